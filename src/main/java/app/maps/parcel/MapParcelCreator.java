/*
 * Rebuilds map-model and media-session objects from a Parcel, with one Parcelable.Creator class
 * serving many target types and the integer kind, fixed at construction, choosing which type is
 * built. For most map types createFromParcel reads a header with ParcelReader.readHeaderEnd, loops
 * over tagged fields until the data position reaches the returned end, dispatches on each field
 * id, skips ids it does not know, and then calls ensureAtEnd. Media types instead hand the parcel
 * to the type's own parcel constructor or to a framework creator, so their layout is defined
 * there. newArray uses the same kind numbering as createFromParcel, and in both any kind outside 0
 * to 28 falls through to the polygon-style default.
 */
package app.maps.parcel;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import binder.BinderConstants;
import binder.BinderHolder;
import binder.BinderInterface;
import binder.BinderProxy;
import convert.ByteBooleanConverter;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperHelper;
import parcel.ParcelReader;
import tileprovider.TileProviderInterface;
import tileprovider.TileProviderProxy;

/**
 * Nothing in the parcel records which branch to take, so each instance must be built with the kind
 * number matching the type that was written; a mismatched kind decodes the bytes as the wrong
 * type.
 */
public final class MapParcelCreator implements Parcelable.Creator {
    /**
     * Set once by the constructor and only read afterwards; values 0 through 28 select specific
     * types, and every other value, including negatives, selects PolygonStyle.
     */
    public final int kind;

    public MapParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current data position and leaves the position just
     * past it, so callers reading several values in sequence can continue from there. The result
     * is typed Object, so callers cast it to the type their kind implies.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Declared outside the switch but written and read only by the MarkerInfo branch (kind
        // 19); all other branches leave it at 0 and never use it.
        int markerType = 0;

        switch (kind) {
            case 0: { // PolylineStyle
                // The returned value is an absolute parcel position, used as the loop bound
                // against dataPosition() below, so every field read in the loop must advance the
                // position for the loop to end.
                int endPos = ParcelReader.readHeaderEnd(parcel);
                // Allocated before the loop so the constructor receives an empty list rather than
                // null when field 3 is absent; field 3 appends its elements into this same list.
                ArrayList<PatternItem> styleList = new ArrayList<>();
                float width = 0.0f;
                int color = 0, jointType = 0, startCap = 0;
                float miterLimit = 0.0f;
                boolean isVisible = false, isClickable = false, isGeodesic = false;
                List<LatLng> points = null;
                List<PatternItem> pattern = null;

                while (parcel.dataPosition() < endPos) {
                    // The full header int is read here and handed unchanged to each ParcelReader
                    // helper, while the switch looks only at its low 16 bits through the char
                    // cast; for example a header of 0x00080004 casts to id 4.
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: points = ParcelReader.createTypedList(parcel, fieldId, LatLng.CREATOR); break;
                        case 3: {
                            // Uses this class's loader so readList can resolve Parcelable element
                            // classes packaged with the app instead of relying on the default
                            // loader.
                            ClassLoader cl = MapParcelCreator.class.getClassLoader();
                            int len = ParcelReader.readSize(parcel, fieldId);
                            int pos = parcel.dataPosition();
                            // A zero length reads nothing and leaves styleList empty. Otherwise
                            // the position is forced to pos + len after readList, so the loop
                            // resumes exactly at the next field header whatever amount readList
                            // itself consumed; for example len 24 at pos 200 resumes at 224.
                            if (len != 0) {
                                parcel.readList(styleList, cl);
                                parcel.setDataPosition(pos + len);
                            }
                            break;
                        }
                        case 4: width = ParcelReader.readFloat(parcel, fieldId); break;
                        case 5: color = ParcelReader.readInt(parcel, fieldId); break;
                        case 6: jointType = ParcelReader.readInt(parcel, fieldId); break;
                        case 7: miterLimit = ParcelReader.readFloat(parcel, fieldId); break;
                        case 8: isVisible = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 9: isClickable = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 10: isGeodesic = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 11: startCap = ParcelReader.readInt(parcel, fieldId); break;
                        case 12: pattern = ParcelReader.createTypedList(parcel, fieldId, PatternItem.CREATOR); break;
                        // Skipping unknown ids lets parcels that carry extra fields still decode;
                        // the same default appears in every tagged branch below.
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                // The loop exits as soon as the position reaches or passes endPos, so a field that
                // read beyond the end is left for this check to deal with.
                ParcelReader.ensureAtEnd(parcel, endPos);
                // Arguments follow the constructor's order rather than field id order: styleList
                // from field 3 is second, and startCap from field 11 comes after isGeodesic from
                // field 10.
                return new PolylineStyle(points, styleList, width, color, jointType, miterLimit,
                        isVisible, isClickable, isGeodesic, startCap, pattern);
            }

            // Kinds 1, 3, 5 and 9 pass the parcel straight to the type's own parcel constructor,
            // so no header or field tags are read in this class for them.
            case 1: return new MediaBrowserCompat$MediaItem(parcel);

            case 2: { // MediaDescriptionCompat
                // The framework creator parses the bytes; this branch only copies its getters into
                // a MediaDescriptionCompat, and returns null when the creator yields null.
                MediaDescription mediaDesc = MediaDescription.CREATOR.createFromParcel(parcel);
                if (mediaDesc != null) {
                    String id = mediaDesc.getMediaId();
                    CharSequence title = mediaDesc.getTitle();
                    CharSequence subtitle = mediaDesc.getSubtitle();
                    CharSequence desc = mediaDesc.getDescription();
                    Bitmap icon = mediaDesc.getIconBitmap();
                    Uri iconUri = mediaDesc.getIconUri();
                    Bundle extras = mediaDesc.getExtras();

                    Uri mediaUri = null;
                    if (extras != null) {
                        // The loader must be set before getParcelable, because a Bundle read from
                        // a parcel is unparcelled lazily on first access and needs it to resolve
                        // the stored Uri class.
                        extras.setClassLoader(MediaDescriptionCompat.class.getClassLoader());
                        mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    // When the extras carried a media URI, the two marker keys are removed. If the
                    // bundle held exactly the URI key and the null-bundle flag (size 2), nothing
                    // of the sender's own remains, so extras becomes null; for example {MEDIA_URI,
                    // NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI, "k"} gives {"k"}.
                    if (mediaUri != null) {
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // A URI found in the extras takes priority; only when none was found does the
                    // framework object's own getMediaUri() supply the last argument.
                    MediaDescriptionCompat compat = new MediaDescriptionCompat(
                            id, title, subtitle, desc, icon, iconUri, extras,
                            mediaUri != null ? mediaUri : mediaDesc.getMediaUri());
                    // The decoded framework object is kept on the compat instance next to the
                    // copied fields.
                    compat.frameworkDescription = mediaDesc;
                    return compat;
                }
                return null;
            }

            case 3: return new MediaMetadataCompat(parcel);

            case 4: { // RatingCompat
                // The wire order is type first and rating second, while the constructor takes
                // rating before type, so these two reads must not be swapped.
                int type = parcel.readInt();
                float rating = parcel.readFloat();
                return new RatingCompat(rating, type);
            }

            case 5: return new MediaSessionCompat$QueueItem(parcel);

            case 6: { // ResultReceiverWrapper
                // The wrapper holds only the framework ResultReceiver, which its own creator
                // decodes from the same parcel position.
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                wrapper.resultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            }

            // A null class loader makes readParcelable resolve the nested Parcelable with the
            // default loader; the decoded object is passed as-is to the Token constructor.
            case 7: return new MediaSessionCompat$Token(parcel.readParcelable(null));

            case 8: { // ParcelableVolumeInfo
                // Five ints are read in a fixed sequence and stored into f, h, i, j and g in that
                // order, so the writer must emit them in the same sequence for each value to land
                // in its field.
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                info.f = parcel.readInt();
                info.h = parcel.readInt();
                info.i = parcel.readInt();
                info.j = parcel.readInt();
                info.g = parcel.readInt();
                return info;
            }

            case 9: return new PlaybackStateCompat(parcel);

            case 10: { // BinderHolder
                BinderHolder holder = new BinderHolder();
                // A null binder yields a holder whose binderInterface is null; no proxy is made in
                // that case.
                IBinder binder = parcel.readStrongBinder();
                // reading the static field makes sure BinderConstants is initialized
                int transactionCode = BinderConstants.TRANSACTION_CODE;
                BinderInterface iface;
                if (binder == null) {
                    iface = null;
                } else {
                    // If the binder belongs to this process and its local object implements
                    // BinderInterface, that object is used directly; otherwise the raw binder is
                    // wrapped in a BinderProxy, which holds it in its remote field.
                    IInterface local = binder.queryLocalInterface(BinderInterface.DESCRIPTOR);
                    if (local instanceof BinderInterface) {
                        iface = (BinderInterface) local;
                    } else {
                        BinderProxy proxy = new BinderProxy();
                        proxy.remote = binder;
                        iface = proxy;
                    }
                }
                holder.binderInterface = iface;
                return holder;
            }

            case 11: { // GoogleMapOptions
                // Locals keep values for fields the parcel lacks: parcelableFlags and mapType 0,
                // the object fields null.
                int parcelableFlags = 0;
                int mapType = 0;
                CameraPosition cameraPosition = null;
                Float minZoom = null, maxZoom = null;
                LatLngBounds latLngBounds = null;
                Integer paddingLeft = null;
                String mapId = null;
                // Every flag starts at -1, marking a flag the parcel did not carry;
                // ByteBooleanConverter later turns each byte, including this -1, into the option's
                // value.
                byte zOrderOnTop = -1, useViewLifecycleInFragment = -1, compassEnabled = -1,
                        zoomControlsEnabled = -1, scrollGesturesEnabled = -1, zoomGesturesEnabled = -1,
                        tiltGesturesEnabled = -1, rotateGesturesEnabled = -1, minZoomPreference = -1,
                        maxZoomPreference = -1, latLngBoundsEnabled = -1, scrollDuringRotateOrZoom = -1;

                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    // Ids 13 and 22 have no case here, so they are skipped by the default branch
                    // like any unknown id.
                    switch ((char) fieldId) {
                        case 2: zOrderOnTop = ParcelReader.readByte(parcel, fieldId); break;
                        case 3: useViewLifecycleInFragment = ParcelReader.readByte(parcel, fieldId); break;
                        case 4: mapType = ParcelReader.readInt(parcel, fieldId); break;
                        case 5: cameraPosition = ParcelReader.createParcelable(parcel, fieldId, CameraPosition.CREATOR); break;
                        case 6: compassEnabled = ParcelReader.readByte(parcel, fieldId); break;
                        case 7: zoomControlsEnabled = ParcelReader.readByte(parcel, fieldId); break;
                        case 8: scrollGesturesEnabled = ParcelReader.readByte(parcel, fieldId); break;
                        case 9: zoomGesturesEnabled = ParcelReader.readByte(parcel, fieldId); break;
                        case 10: tiltGesturesEnabled = ParcelReader.readByte(parcel, fieldId); break;
                        case 11: rotateGesturesEnabled = ParcelReader.readByte(parcel, fieldId); break;
                        case 12: minZoomPreference = ParcelReader.readByte(parcel, fieldId); break;
                        case 14: maxZoomPreference = ParcelReader.readByte(parcel, fieldId); break;
                        case 15: latLngBoundsEnabled = ParcelReader.readByte(parcel, fieldId); break;
                        case 16: minZoom = ParcelReader.readFloatObject(parcel, fieldId); break;
                        case 17: maxZoom = ParcelReader.readFloatObject(parcel, fieldId); break;
                        case 18: latLngBounds = ParcelReader.createParcelable(parcel, fieldId, LatLngBounds.CREATOR); break;
                        case 19: scrollDuringRotateOrZoom = ParcelReader.readByte(parcel, fieldId); break;
                        case 20: {
                            // Field 20 is a nullable Integer read by hand: a zero length gives
                            // null, otherwise checkSize validates the length before the int is
                            // read; for example length 0 gives null and length 4 reads one int.
                            int len = ParcelReader.readSize(parcel, fieldId);
                            if (len == 0) {
                                paddingLeft = null;
                            } else {
                                ParcelReader.checkSize(parcel, len);
                                paddingLeft = parcel.readInt();
                            }
                            break;
                        }
                        case 21: mapId = ParcelReader.createString(parcel, fieldId); break;
                        case 23: parcelableFlags = ParcelReader.readInt(parcel, fieldId); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);

                GoogleMapOptions options = new GoogleMapOptions();
                // The fresh options are first reset to unset values, then every field is
                // overwritten from the locals below, so a missing field ends with the local
                // default; for example mapType goes from -1 to 0 when field 4 is absent.
                options.mapType = -1; options.minZoom = null; options.maxZoom = null; options.latLngBounds = null; options.paddingLeft = null; options.mapId = null;
                options.zOrderOnTop = ByteBooleanConverter.toBoolean(zOrderOnTop);
                options.useViewLifecycleInFragment = ByteBooleanConverter.toBoolean(useViewLifecycleInFragment);
                options.mapType = mapType;
                options.cameraPosition = cameraPosition;
                options.compassEnabled = ByteBooleanConverter.toBoolean(compassEnabled);
                options.zoomControlsEnabled = ByteBooleanConverter.toBoolean(zoomControlsEnabled);
                options.scrollGesturesEnabled = ByteBooleanConverter.toBoolean(scrollGesturesEnabled);
                options.zoomGesturesEnabled = ByteBooleanConverter.toBoolean(zoomGesturesEnabled);
                options.tiltGesturesEnabled = ByteBooleanConverter.toBoolean(tiltGesturesEnabled);
                options.rotateGesturesEnabled = ByteBooleanConverter.toBoolean(rotateGesturesEnabled);
                options.minZoomPreference = ByteBooleanConverter.toBoolean(minZoomPreference);
                options.maxZoomPreference = ByteBooleanConverter.toBoolean(maxZoomPreference);
                options.latLngBoundsEnabled = ByteBooleanConverter.toBoolean(latLngBoundsEnabled);
                options.minZoom = minZoom;
                options.maxZoom = maxZoom;
                options.latLngBounds = latLngBounds;
                options.scrollDuringRotateOrZoom = ByteBooleanConverter.toBoolean(scrollDuringRotateOrZoom);
                options.paddingLeft = paddingLeft;
                options.mapId = mapId;
                options.parcelableFlags = parcelableFlags;
                return options;
            }

            // ParcelImpl reads its own payload through its parcel constructor; no header is read
            // here.
            case 12:
                return new ParcelImpl(parcel);

            // Zoom, tilt and bearing default to 0 and target to null when their fields are absent.
            case 13: { // CameraPosition
                LatLng target = null;
                float zoom = 0.0f, bearing = 0.0f, tilt = 0.0f;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: target = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 3: zoom = ParcelReader.readFloat(parcel, fieldId); break;
                        // Field 4 is tilt and field 5 is bearing, and the constructor below takes
                        // tilt before bearing in the same order.
                        case 4: tilt = ParcelReader.readFloat(parcel, fieldId); break;
                        case 5: bearing = ParcelReader.readFloat(parcel, fieldId); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new CameraPosition(target, zoom, tilt, bearing);
            }

            case 14: { // CircleOptions
                // Every field is optional; the constructor gets zero, false or null for any id the
                // parcel lacks.
                ProjectionInfo projectionInfo = null;
                float radius = 0.0f;
                int fillColor = 0, strokeColor = 0;
                boolean visible = false;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: radius = ParcelReader.readFloat(parcel, fieldId); break;
                        case 3: fillColor = ParcelReader.readInt(parcel, fieldId); break;
                        case 4: strokeColor = ParcelReader.readInt(parcel, fieldId); break;
                        case 5: visible = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 6: projectionInfo = ParcelReader.createParcelable(parcel, fieldId, ProjectionInfo.CREATOR); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new CircleOptions(radius, fillColor, strokeColor, visible, projectionInfo);
            }

            case 15: { // GroundOverlayArgs
                CircleOptions options = null;
                double radius = 0.0;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        // The nested CircleOptions is decoded with CircleOptions.CREATOR, so its
                        // own tagged layout lies inside this field.
                        case 2: options = ParcelReader.createParcelable(parcel, fieldId, CircleOptions.CREATOR); break;
                        case 3:
                            // There is no double helper in use here, so the field size is checked
                            // against the 8 bytes of a double before readDouble runs directly on
                            // the parcel.
                            ParcelReader.checkFieldSize(parcel, fieldId, 8);
                            radius = parcel.readDouble();
                            break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new GroundOverlayArgs(options, radius);
            }

            case 16: { // TileOverlayArgs
                byte[] data = null;
                int width = 0, height = 0;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: width = ParcelReader.readInt(parcel, fieldId); break;
                        case 3: height = ParcelReader.readInt(parcel, fieldId); break;
                        // Same length-then-reposition pattern as the style list in kind 0: a zero
                        // length stores null rather than an empty array, and a non-zero length
                        // jumps to pos + len after createByteArray.
                        case 4: {
                            int len = ParcelReader.readSize(parcel, fieldId);
                            int pos = parcel.dataPosition();
                            if (len != 0) {
                                data = parcel.createByteArray();
                                parcel.setDataPosition(pos + len);
                            } else {
                                data = null;
                            }
                            break;
                        }
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new TileOverlayArgs(data, width, height);
            }

            case 17: { // StreetViewArgs
                boolean visible = false;
                // isValid defaults to true, so a parcel without field 5 still yields a valid
                // object, while visible, height and fov default to false and 0.
                boolean isValid = true;
                float height = 0.0f, fov = 0.0f;
                IBinder paramsBinder = null;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: paramsBinder = ParcelReader.readBinder(parcel, fieldId); break;
                        case 3: visible = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 4: height = ParcelReader.readFloat(parcel, fieldId); break;
                        case 5: isValid = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 6: fov = ParcelReader.readFloat(parcel, fieldId); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);

                // These presets are overwritten unconditionally below by the parcel values or the
                // local defaults, so only the locals decide the final fields.
                StreetViewArgs args = new StreetViewArgs(0);
                args.visible = true;
                args.isValid = true;
                args.fov = 0.0f;
                // reading the static field makes sure MapVersions is initialized
                int minVer = MapVersions.VERSION;

                // The tile provider stays null when field 2 is absent.
                TileProviderInterface tileProvider = null;
                if (paramsBinder != null) {
                    IInterface local = paramsBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    // An in-process object implementing TileProviderInterface is used directly;
                    // otherwise a TileProviderProxy wraps the binder with the descriptor string
                    // and the value 2.
                    tileProvider = (local instanceof TileProviderInterface) ?
                            (TileProviderInterface) local :
                            new TileProviderProxy(paramsBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 2);
                }
                args.tileProvider = tileProvider;
                args.visible = visible;
                args.isValid = isValid;
                args.fov = fov;
                args.height = height;
                return args;
            }

            case 18: { // LatLngBoundsArgs
                // All five values are optional parcelables and stay null when their ids are
                // missing; no defaults are filled in.
                LatLng position = null, infoPosition = null, location = null, lookDirection = null;
                LatLngBounds overlayBounds = null;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: position = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 3: infoPosition = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 4: location = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 5: lookDirection = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 6: overlayBounds = ParcelReader.createParcelable(parcel, fieldId, LatLngBounds.CREATOR); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new LatLngBoundsArgs(position, infoPosition, location, lookDirection, overlayBounds);
            }

            case 19: { // MarkerInfo
                IBinder iconBinder = null;
                Float rotation = null;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        // Writes the method-level markerType, which is 0 when field 2 is absent.
                        case 2: markerType = ParcelReader.readInt(parcel, fieldId); break;
                        case 3: iconBinder = ParcelReader.readBinder(parcel, fieldId); break;
                        case 4: rotation = ParcelReader.readFloatObject(parcel, fieldId); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                BitmapDescriptorHolder descriptor;
                // The icon holder is built only when field 3 supplied a binder; the binder is
                // first turned into an ObjectWrapper by ObjectWrapperHelper.asInterface.
                if (iconBinder == null) {
                    descriptor = null;
                } else {
                    ObjectWrapper wrapper = ObjectWrapperHelper.asInterface(iconBinder);
                    descriptor = new BitmapDescriptorHolder(wrapper);
                }
                // Rotation is a nullable Float, so an absent field 4 passes null rather than 0.
                return new MarkerInfo(markerType, descriptor, rotation);
            }

            case 20: { // TileOptions
                LatLng center = null;
                double radius = 0.0;
                float strokeWidth = 0.0f, zIndex = 0.0f;
                int strokeColor = 0, fillColor = 0;
                boolean clickable = false, geodesic = false;
                List<PatternItem> pattern = null;
                // Any field absent from the parcel keeps its local default of zero, false or null.
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: center = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 3:
                            // Same pattern as kind 15: the 8-byte size is checked before the raw
                            // double read.
                            ParcelReader.checkFieldSize(parcel, fieldId, 8);
                            radius = parcel.readDouble();
                            break;
                        case 4: strokeWidth = ParcelReader.readFloat(parcel, fieldId); break;
                        case 5: strokeColor = ParcelReader.readInt(parcel, fieldId); break;
                        case 6: fillColor = ParcelReader.readInt(parcel, fieldId); break;
                        case 7: zIndex = ParcelReader.readFloat(parcel, fieldId); break;
                        case 8: clickable = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 9: geodesic = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 10: pattern = ParcelReader.createTypedList(parcel, fieldId, PatternItem.CREATOR); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);

                // Fields are assigned one by one after the loop because this type is filled
                // through its fields rather than a constructor taking them.
                TileOptions options = new TileOptions();
                options.center = center;
                options.radius = radius;
                options.strokeWidth = strokeWidth;
                options.strokeColor = strokeColor;
                options.fillColor = fillColor;
                options.zIndex = zIndex;
                options.clickable = clickable;
                options.geodesic = geodesic;
                options.pattern = pattern;
                return options;
            }

            case 21: { // PolygonOptions
                String id = null;
                IBinder fillBinder = null;
                int fillColor = 0, strokeColor = 0;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: id = ParcelReader.createString(parcel, fieldId); break;
                        case 3: fillBinder = ParcelReader.readBinder(parcel, fieldId); break;
                        case 4: strokeColor = ParcelReader.readInt(parcel, fieldId); break;
                        case 5: fillColor = ParcelReader.readInt(parcel, fieldId); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                // Ids other than 2 to 5 were skipped, so only id, fill binder and the two colours
                // reach the result.
                ParcelReader.ensureAtEnd(parcel, endPos);

                PolygonOptions options = new PolygonOptions();
                // These presets are replaced below by the parcel colours, which are 0 when fields
                // 4 or 5 are absent.
                options.strokeColor = -5041134;
                options.fillColor = Color.BLACK;
                options.id = id;
                // The fill bitmap holder is created only when field 3 supplied a binder, and set
                // to null otherwise.
                if (fillBinder != null) {
                    ObjectWrapper wrapper = ObjectWrapperHelper.asInterface(fillBinder);
                    options.bitmap = new BitmapDescriptorHolder(wrapper);
                } else {
                    options.bitmap = null;
                }
                options.strokeColor = strokeColor;
                options.fillColor = fillColor;
                return options;
            }

            case 22: { // GroundOverlayOptions
                IBinder bitmapBinder = null;
                LatLng location = null;
                float width = 0.0f, height = 0.0f, bearing = 0.0f;
                LatLngBounds bounds = null;
                float transparency = 0.0f, xAnchor = 0.0f, yAnchor = 0.0f, zIndex = 0.0f;
                boolean visible = false, clickable = false;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: bitmapBinder = ParcelReader.readBinder(parcel, fieldId); break;
                        case 3: location = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 4: width = ParcelReader.readFloat(parcel, fieldId); break;
                        case 5: height = ParcelReader.readFloat(parcel, fieldId); break;
                        case 6: bounds = ParcelReader.createParcelable(parcel, fieldId, LatLngBounds.CREATOR); break;
                        case 7: bearing = ParcelReader.readFloat(parcel, fieldId); break;
                        case 8: transparency = ParcelReader.readFloat(parcel, fieldId); break;
                        case 9: visible = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 10: zIndex = ParcelReader.readFloat(parcel, fieldId); break;
                        case 11: xAnchor = ParcelReader.readFloat(parcel, fieldId); break;
                        case 12: yAnchor = ParcelReader.readFloat(parcel, fieldId); break;
                        case 13: clickable = ParcelReader.readBoolean(parcel, fieldId); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);

                // These presets are replaced unconditionally by the locals below, so a missing
                // field ends with the local default (for example visible false and anchors 0), not
                // the preset.
                GroundOverlayOptions options = new GroundOverlayOptions();
                options.visible = true;
                options.zIndex = 0.0f;
                options.xAnchor = 0.5f;
                options.yAnchor = 0.5f;
                options.clickable = false;

                // Unlike the marker and polygon branches, this builds the image holder whatever
                // bitmapBinder holds, including null when field 2 is absent.
                ObjectWrapper wrapper = ObjectWrapperHelper.asInterface(bitmapBinder);
                options.image = new BitmapDescriptorHolder(wrapper);
                options.location = location;
                options.width = width;
                options.height = height;
                options.bounds = bounds;
                options.bearing = bearing;
                options.transparency = transparency;
                options.visible = visible;
                options.zIndex = zIndex;
                options.xAnchor = xAnchor;
                options.yAnchor = yAnchor;
                options.clickable = clickable;
                return options;
            }

            case 23: { // LatLngBounds
                LatLng southwest = null, northeast = null;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        // Field 2 feeds the first constructor argument and field 3 the second;
                        // either stays null if absent.
                        case 2: southwest = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 3: northeast = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new LatLngBounds(southwest, northeast);
            }

            case 24: { // LatLng
                double latitude = 0.0, longitude = 0.0;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        // Each coordinate field must be exactly the 8 bytes of a double before
                        // readDouble runs; absent fields give 0.0.
                        case 2: ParcelReader.checkFieldSize(parcel, fieldId, 8); latitude = parcel.readDouble(); break;
                        case 3: ParcelReader.checkFieldSize(parcel, fieldId, 8); longitude = parcel.readDouble(); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new LatLng(latitude, longitude);
            }

            case 25: { // IndoorLevelInfo
                String locale = null;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    // Only one id is known here, so a single comparison replaces the switch used
                    // elsewhere, and every other id is skipped.
                    if ((char) fieldId == 2) {
                        locale = ParcelReader.createString(parcel, fieldId);
                    } else {
                        ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new IndoorLevelInfo(locale);
            }

            case 26: { // MarkerOptions
                LatLng position = null;
                String title = null, snippet = null;
                IBinder iconBinder = null;
                // Locals hold the values used when a field is missing: infoWindowAnchorV 1.0,
                // alpha 0.5, and zero, false or null for everything else, including anchorU and
                // anchorV.
                float anchorU = 0.0f, anchorV = 0.0f, infoWindowAnchorU = 0.0f, infoWindowAnchorV = 1.0f;
                float alpha = 0.5f, zIndex = 0.0f, rotation = 0.0f;
                boolean flat = false, visible = false, draggable = false;
                IBinder viewBinder = null;
                String tag = null;
                int rotateAnimation = 0, animationOffset = 0;

                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    // Id 16 has no case and is skipped by the default branch.
                    switch ((char) fieldId) {
                        case 2: position = ParcelReader.createParcelable(parcel, fieldId, LatLng.CREATOR); break;
                        case 3: title = ParcelReader.createString(parcel, fieldId); break;
                        case 4: snippet = ParcelReader.createString(parcel, fieldId); break;
                        case 5: iconBinder = ParcelReader.readBinder(parcel, fieldId); break;
                        case 6: anchorU = ParcelReader.readFloat(parcel, fieldId); break;
                        case 7: anchorV = ParcelReader.readFloat(parcel, fieldId); break;
                        case 8: visible = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 9: draggable = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 10: flat = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 11: rotation = ParcelReader.readFloat(parcel, fieldId); break;
                        case 12: alpha = ParcelReader.readFloat(parcel, fieldId); break;
                        case 13: infoWindowAnchorU = ParcelReader.readFloat(parcel, fieldId); break;
                        case 14: infoWindowAnchorV = ParcelReader.readFloat(parcel, fieldId); break;
                        case 15: zIndex = ParcelReader.readFloat(parcel, fieldId); break;
                        case 17: animationOffset = ParcelReader.readInt(parcel, fieldId); break;
                        case 18: viewBinder = ParcelReader.readBinder(parcel, fieldId); break;
                        case 19: rotateAnimation = ParcelReader.readInt(parcel, fieldId); break;
                        case 20: tag = ParcelReader.createString(parcel, fieldId); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);

                // These presets are all overwritten below by the locals, so for example anchorU
                // ends at 0 rather than 0.5 when field 6 is absent.
                MarkerOptions options = new MarkerOptions(0);
                options.anchorU = 0.5f;
                options.anchorV = 1.0f;
                options.draggable = true;
                options.flat = false;
                options.rotation = 0.0f;
                options.alpha = 0.5f;
                options.infoWindowAnchorU = 0.0f;
                options.infoWindowAnchorV = 1.0f;
                options.animationOffset = 0;
                options.position = position;
                options.title = title;
                options.snippet = snippet;
                // The icon holder is created only when field 5 supplied a binder; otherwise icon
                // is null.
                if (iconBinder != null) {
                    ObjectWrapper wrapper = ObjectWrapperHelper.asInterface(iconBinder);
                    options.icon = new BitmapDescriptorHolder(wrapper);
                } else {
                    options.icon = null;
                }
                options.anchorU = anchorU;
                options.anchorV = anchorV;
                options.visible = visible;
                options.draggable = draggable;
                options.flat = flat;
                options.rotation = rotation;
                options.alpha = alpha;
                options.infoWindowAnchorU = infoWindowAnchorU;
                options.infoWindowAnchorV = infoWindowAnchorV;
                options.zIndex = zIndex;
                options.rotateAnimation = rotateAnimation;
                options.animationOffset = animationOffset;

                // The view binder goes through asInterface even when null; a null wrapper yields a
                // null view, otherwise the unwrapped object is cast to View.
                ObjectWrapper viewWrapper = ObjectWrapperHelper.asInterface(viewBinder);
                options.view = viewWrapper == null ? null : (View) ObjectWrapperHelper.unwrap(viewWrapper);
                options.tag = tag;
                return options;
            }

            case 27: { // PatternItem
                // Gap is a nullable Float, so an absent field 3 passes null to the constructor
                // while type defaults to 0.
                Float gap = null;
                int type = 0;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: type = ParcelReader.readInt(parcel, fieldId); break;
                        case 3: gap = ParcelReader.readFloatObject(parcel, fieldId); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new PatternItem(type, gap);
            }

            case 28: { // VisibleRegionInfo
                int width = 0, height = 0;
                PolygonOptions options = null;
                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: width = ParcelReader.readInt(parcel, fieldId); break;
                        case 3: height = ParcelReader.readInt(parcel, fieldId); break;
                        // Field 4 nests a PolygonOptions decoded by its own CREATOR, so its tagged
                        // layout lies inside this field.
                        case 4: options = ParcelReader.createParcelable(parcel, fieldId, PolygonOptions.CREATOR); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new VisibleRegionInfo(width, height, options);
            }

            // Reached for every kind not listed above, negative or above 28 alike, and it decodes
            // a polygon style.
            default: { // PolygonStyle
                List<LatLng> vertices = null;
                float lineWidth = 0.0f, visibilityZone = 0.0f;
                int strokeColor = 0, strokeWidth = 0;
                boolean visible = false, clickable = false, geodesic = false;
                MarkerInfo smallMarker = null, largeMarker = null;
                List<PatternItem> pattern = null;
                List<GroundOverlayArgs> overlays = null;

                int endPos = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < endPos) {
                    int fieldId = parcel.readInt();
                    switch ((char) fieldId) {
                        case 2: vertices = ParcelReader.createTypedList(parcel, fieldId, LatLng.CREATOR); break;
                        case 3: lineWidth = ParcelReader.readFloat(parcel, fieldId); break;
                        case 4: strokeColor = ParcelReader.readInt(parcel, fieldId); break;
                        case 5: visibilityZone = ParcelReader.readFloat(parcel, fieldId); break;
                        case 6: visible = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 7: clickable = ParcelReader.readBoolean(parcel, fieldId); break;
                        case 8: geodesic = ParcelReader.readBoolean(parcel, fieldId); break;
                        // Fields 9 and 10 both decode a nested MarkerInfo through the same
                        // creator, one per argument slot.
                        case 9: smallMarker = ParcelReader.createParcelable(parcel, fieldId, MarkerInfo.CREATOR); break;
                        case 10: largeMarker = ParcelReader.createParcelable(parcel, fieldId, MarkerInfo.CREATOR); break;
                        case 11: strokeWidth = ParcelReader.readInt(parcel, fieldId); break;
                        case 12: pattern = ParcelReader.createTypedList(parcel, fieldId, PatternItem.CREATOR); break;
                        // Field 13 decodes a typed list of GroundOverlayArgs, each element using
                        // its own nested tagged layout.
                        case 13: overlays = ParcelReader.createTypedList(parcel, fieldId, GroundOverlayArgs.CREATOR); break;
                        default: ParcelReader.skipField(parcel, fieldId);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, endPos);
                return new PolygonStyle(vertices, lineWidth, strokeColor, visibilityZone, visible,
                        clickable, geodesic, smallMarker, largeMarker, strokeWidth, pattern, overlays);
            }
        }
    }

    /**
     * Must use the same kind numbering as createFromParcel so arrays have the element type that
     * branch produces; the default again covers every unlisted kind with PolygonStyle.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: return new PolylineStyle[size];
            case 1: return new MediaBrowserCompat$MediaItem[size];
            case 2: return new MediaDescriptionCompat[size];
            case 3: return new MediaMetadataCompat[size];
            case 4: return new RatingCompat[size];
            case 5: return new MediaSessionCompat$QueueItem[size];
            case 6: return new MediaSessionCompat$ResultReceiverWrapper[size];
            case 7: return new MediaSessionCompat$Token[size];
            case 8: return new ParcelableVolumeInfo[size];
            case 9: return new PlaybackStateCompat[size];
            case 10: return new BinderHolder[size];
            case 11: return new GoogleMapOptions[size];
            case 12: return new ParcelImpl[size];
            case 13: return new CameraPosition[size];
            case 14: return new CircleOptions[size];
            case 15: return new GroundOverlayArgs[size];
            case 16: return new TileOverlayArgs[size];
            case 17: return new StreetViewArgs[size];
            case 18: return new LatLngBoundsArgs[size];
            case 19: return new MarkerInfo[size];
            case 20: return new TileOptions[size];
            case 21: return new PolygonOptions[size];
            case 22: return new GroundOverlayOptions[size];
            case 23: return new LatLngBounds[size];
            case 24: return new LatLng[size];
            case 25: return new IndoorLevelInfo[size];
            case 26: return new MarkerOptions[size];
            case 27: return new PatternItem[size];
            case 28: return new VisibleRegionInfo[size];
            default: return new PolygonStyle[size];
        }
    }
}
