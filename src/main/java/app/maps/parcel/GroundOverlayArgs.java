package app.maps.parcel;

import android.os.Parcelable;

public final class GroundOverlayArgs {
    /**
     * Passes 15, a number distinct from the other creators here.
     */
    public static final Parcelable.Creator<GroundOverlayArgs> CREATOR = new MapParcelCreator(15);

    public final CircleOptions options;
    public final double radius;

    public GroundOverlayArgs(CircleOptions options, double radius) {
        this.options = options;
        this.radius = radius;
    }
}
