package app.maps.parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * All four LatLng fields share one type.
 */
public final class LatLngBoundsArgs {
    public final LatLng position;
    public final LatLng infoPosition;
    public final LatLng location;
    public final LatLng lookDirection;
    public final LatLngBounds overlayBounds;

    /**
     * Keep the order position, infoPosition, location, lookDirection; swaps compile.
     */
    public LatLngBoundsArgs(LatLng position, LatLng infoPosition, LatLng location, LatLng lookDirection, LatLngBounds overlayBounds) {
        this.position = position;
        this.infoPosition = infoPosition;
        this.location = location;
        this.lookDirection = lookDirection;
        this.overlayBounds = overlayBounds;
    }
}
