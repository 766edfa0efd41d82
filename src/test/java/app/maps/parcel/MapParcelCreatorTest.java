/*
 * Builds parcels by hand in the tagged-field layout that ParcelReader reads, using small writers
 * that back-patch sizes, then checks what the map Parcelable creators and the MapParcelCreator
 * kinds produce. The cases cover unknown fields and slack bytes, unwrapped ObjectWrapper binders,
 * ints turned into nullable Booleans, nested objects and typed lists, binders resolved to local
 * interfaces or proxies, media extras, malformed headers, and the array class made for each kind.
 */
package app.maps.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.view.View;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import binder.BinderHolder;
import binder.BinderInterface;
import binder.BinderProxy;
import dynamic.ObjectWrapper;
import tileprovider.TileProviderProxy;

@RunWith(RobolectricTestRunner.class)
public class MapParcelCreatorTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own parcel and writes
     * from position 0.
     */
    private final Parcel p = Parcel.obtain();

    // opens a field (or, with id 20293, an object) whose size end() fills in after the 0xFFFF mark
    private int begin(int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        // Returns the position just after the placeholder, where the payload starts; end() uses it
        // both to find the placeholder and to measure the payload.
        return p.dataPosition();
    }

    /**
     * Overwrites the placeholder 4 bytes before start with the payload length, then returns to the
     * write position. For example, begin at 0 returns 8; a 12-byte payload leaves the position at
     * 20, so 12 is written at 4.
     */
    private void end(int start) {
        int pos = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(pos - start);
        p.setDataPosition(pos);
    }

    /**
     * 4 << 16 puts size 4 in the high half and the id in the low half, so id 8 gives the header
     * 0x00040008.
     */
    private void putInt(int id, int value) {
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    private void putFloat(int id, float value) {
        p.writeInt(4 << 16 | id);
        p.writeFloat(value);
    }

    private void putString(int id, String value) {
        int field = begin(id);
        p.writeString(value);
        end(field);
    }

    private void putBinder(int id, IBinder value) {
        int field = begin(id);
        p.writeStrongBinder(value);
        end(field);
    }

    /**
     * Writes a LatLng as an object holding two 8-byte double fields, ids 2 and 3.
     */
    private void latLng(double latitude, double longitude) {
        int object = begin(20293);
        p.writeInt(8 << 16 | 2);
        p.writeDouble(latitude);
        p.writeInt(8 << 16 | 3);
        p.writeDouble(longitude);
        end(object);
    }

    /**
     * Rewinds so the read starts at the first header the test wrote.
     */
    private Object read(Parcelable.Creator<?> creator) {
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }

    /**
     * Field 9 is not one CameraPosition reads, so the reader must pass over it by its size. The
     * slack int inside field 2 is skipped only if the reader jumps to the field's end after the
     * LatLng.
     */
    @Test
    public void cameraPositionSkipsUnknownField() {
        int object = begin(20293);
        int field = begin(2);
        latLng(51.5, -0.1);
        p.writeInt(0x7FFF0001); // slack in the field: read as a header, it would skip past the end
        end(field);
        putString(9, "unknown");
        putFloat(3, 10f);
        putFloat(4, 30f);
        putFloat(5, 90f);
        end(object);

        CameraPosition camera = (CameraPosition) read(CameraPosition.CREATOR);
        assertEquals(51.5, camera.target.latitude, 0);
        assertEquals(-0.1, camera.target.longitude, 0);
        assertEquals(10f, camera.zoom, 0);
        assertEquals(30f, camera.tilt, 0);
        assertEquals(90f, camera.bearing, 0);
    }

    /**
     * Kind 26 builds MarkerOptions. The icon binder must come back inside marker.icon as the same
     * wrapper, while the view's wrapper is unwrapped to the View itself.
     */
    @Test
    public void markerOptionsUnwrapIconAndView() {
        View view = new View(RuntimeEnvironment.getApplication());
        ObjectWrapper icon = new ObjectWrapper("icon");
        int object = begin(20293);
        int field = begin(2);
        latLng(1, 2);
        end(field);
        putString(3, "title");
        putBinder(5, icon);
        putFloat(6, 0.25f);
        putFloat(7, 0.75f);
        // Ints 1, 0 and 1 in fields 8 to 10 are expected as visible true, draggable false and flat
        // true.
        putInt(8, 1);
        putInt(9, 0);
        putInt(10, 1);
        putBinder(18, new ObjectWrapper(view));
        end(object);

        MarkerOptions marker = (MarkerOptions) read(new MapParcelCreator(26));
        assertEquals("title", marker.title);
        assertEquals(2, marker.position.longitude, 0);
        assertEquals(0.25f, marker.anchorU, 0);
        assertEquals(0.75f, marker.anchorV, 0);
        assertTrue(marker.visible);
        assertFalse(marker.draggable);
        assertTrue(marker.flat);
        assertSame(icon, marker.icon.wrapper);
        assertSame(view, marker.view);
    }

    /**
     * Kind 11 builds GoogleMapOptions. The values 1, 0 and -1 are expected as TRUE, FALSE and
     * null, the same mapping ByteBooleanConverter applies, and field 20 is expected as the Integer
     * 7.
     */
    @Test
    public void mapOptionsTurnBytesIntoBooleans() {
        int object = begin(20293);
        putInt(2, 1);
        putInt(3, 0);
        putInt(6, -1);
        putInt(20, 7);
        putString(21, "map-id");
        end(object);

        GoogleMapOptions options = (GoogleMapOptions) read(new MapParcelCreator(11));
        assertEquals(Boolean.TRUE, options.zOrderOnTop);
        assertEquals(Boolean.FALSE, options.useViewLifecycleInFragment);
        assertNull(options.compassEnabled);
        assertEquals(Integer.valueOf(7), options.paddingLeft);
        assertEquals("map-id", options.mapId);
    }

    /**
     * Kind 99 builds PolygonStyle from a LatLng list, two nested marker objects, a pattern list,
     * an overlay list and an int.
     */
    @Test
    public void polygonStyleReadsNestedLists() {
        int object = begin(20293);
        int field = begin(2);
        // Typed-list payload: a count of 2, then a 1 before each item to mark it present.
        p.writeInt(2);
        p.writeInt(1);
        latLng(1, 2);
        p.writeInt(1);
        latLng(3, 4);
        // Slack after the list, which the reader passes over only by jumping to the field's end.
        p.writeInt(0x7FFF0001);
        end(field);

        // Fields 9 and 10 each hold one nested object, which the test expects as the small and the
        // large marker.
        field = begin(9);
        int marker = begin(20293);
        putInt(2, 1);
        end(marker);
        end(field);
        field = begin(10);
        marker = begin(20293);
        putInt(2, 2);
        putFloat(4, 45f);
        end(marker);
        end(field);

        field = begin(12);
        p.writeInt(2);
        p.writeInt(1);
        int item = begin(20293);
        putInt(2, 1);
        putFloat(3, 5f);
        end(item);
        p.writeInt(1);
        item = begin(20293);
        putInt(2, 2);
        p.writeInt(3); // gap of size 0: null
        end(item);
        end(field);

        field = begin(13);
        p.writeInt(1);
        p.writeInt(1);
        item = begin(20293);
        // The overlay item nests a circle object in its field 2, and the circle nests a projection
        // object in its field 6, so sizes must resolve correctly at three depths.
        int circleField = begin(2);
        int circle = begin(20293);
        putFloat(2, 8f);
        int projectionField = begin(6);
        int projection = begin(20293);
        putInt(2, 99);
        end(projection);
        end(projectionField);
        end(circle);
        end(circleField);
        // A fixed 8-byte double header written by hand: field 3 of the overlay item, expected as
        // its radius of 4.5.
        p.writeInt(8 << 16 | 3);
        p.writeDouble(4.5);
        end(item);
        end(field);
        putInt(11, 3);
        end(object);

        PolygonStyle style = (PolygonStyle) read(new MapParcelCreator(99));
        assertEquals(3, style.vertices.get(1).latitude, 0);
        assertEquals(1, style.smallMarker.type);
        assertEquals(2, style.largeMarker.type);
        assertEquals(45f, style.largeMarker.rotation, 0);
        assertEquals(5f, style.pattern.get(0).gap, 0);
        assertEquals(2, style.pattern.get(1).type);
        assertNull(style.pattern.get(1).gap);
        GroundOverlayArgs overlay = style.overlays.get(0);
        assertEquals(4.5, overlay.radius, 0);
        assertEquals(8f, overlay.options.radius, 0);
        assertNotNull(overlay.options.projectionInfo);
        assertEquals(3, style.strokeWidth);
    }

    /**
     * A Binder with an attached BinderInterface should resolve to that local object. A plain
     * Binder has no local interface, so it must be wrapped in a proxy.
     */
    @Test
    public void bindersBecomeLocalInterfaceOrProxy() {
        BinderInterface local = () -> null;
        Binder owner = new Binder();
        owner.attachInterface(local, BinderInterface.DESCRIPTOR);
        Binder plain = new Binder();
        int object = begin(20293);
        putBinder(2, plain);
        end(object);
        // The two bare binders follow the object without rewinding, so the first read must stop
        // exactly at its object's end for the later reads to find them.
        p.writeStrongBinder(owner);
        p.writeStrongBinder(plain);

        StreetViewArgs args = (StreetViewArgs) read(new MapParcelCreator(17));
        assertSame(plain, ((TileProviderProxy) args.tileProvider).remote);
        // Each createFromParcel call on kind 10 is expected to take one strong binder into a
        // BinderHolder.
        MapParcelCreator holders = new MapParcelCreator(10);
        assertSame(local, ((BinderHolder) holders.createFromParcel(p)).binderInterface);
        BinderProxy proxy = (BinderProxy) ((BinderHolder) holders.createFromParcel(p)).binderInterface;
        assertSame(plain, proxy.remote);
    }

    /**
     * Writes a framework MediaDescription with only an id and extras. Kind 2 must find the URI
     * under the extras key and keep the framework object.
     */
    @Test
    public void mediaDescriptionTakesUriFromExtras() {
        Uri uri = Uri.parse("content://media/1");
        Bundle extras = new Bundle();
        extras.putParcelable("android.support.v4.media.description.MEDIA_URI", uri);
        new MediaDescription.Builder().setMediaId("id").setExtras(extras).build().writeToParcel(p, 0);

        MediaDescriptionCompat description = (MediaDescriptionCompat) read(new MapParcelCreator(2));
        assertEquals(uri, description.mediaUri);
        assertEquals("id", ((MediaDescription) description.frameworkDescription).getMediaId());
    }

    /**
     * Four bad objects are written back to back, and a read starting at each one must throw
     * BadParcelableException.
     */
    @Test
    public void malformedObjectsThrow() {
        int object = begin(20293); // a 4-byte field given 8 bytes
        p.writeInt(8 << 16 | 2);
        p.writeDouble(1);
        end(object);
        // Records where each later case begins, for the loop below.
        int overrun = p.dataPosition();
        p.writeInt(4 << 16 | 20293); // an 8-byte field in a 4-byte object
        putInt(2, 1);
        int wrongId = p.dataPosition();
        // 20294 is one past the object mark and has size 0 in its high half, so the object-header
        // check rejects it.
        p.writeInt(20294);
        int pastData = p.dataPosition();
        p.writeInt(400 << 16 | 20293); // ends past the data, where skipping its field would land
        p.writeInt(396 << 16 | 9);

        // Each pass moves to a recorded start and reads from there; the read must fail on that
        // object's own header, size or fields.
        for (int start : new int[] {0, overrun, wrongId, pastData}) {
            p.setDataPosition(start);
            assertThrows(BadParcelableException.class, () -> PatternItem.CREATOR.createFromParcel(p));
        }
    }

    /**
     * newArray must return an array of the class each kind builds: PolylineStyle for 0,
     * CameraPosition for 13 and PolygonStyle for 99.
     */
    @Test
    public void newArrayUsesKindClass() {
        assertEquals(PolylineStyle[].class, new MapParcelCreator(0).newArray(3).getClass());
        assertEquals(CameraPosition[].class, new MapParcelCreator(13).newArray(3).getClass());
        assertEquals(PolygonStyle[].class, new MapParcelCreator(99).newArray(3).getClass());
    }
}
