package app.maps.parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * All fields are mutable and start at Java defaults, so visible starts false and image null.
 */
public final class GroundOverlayOptions {
    public BitmapDescriptorHolder image;
    public LatLng location;
    public float width;
    public float height;
    public LatLngBounds bounds;
    public float bearing;
    public float transparency;
    public boolean visible;
    public float zIndex;
    public float xAnchor;
    public float yAnchor;
    public boolean clickable;
}
