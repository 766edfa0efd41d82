package app.maps.parcel;

import android.os.Parcelable;

public final class CircleOptions {
    /**
     * Each parcel class here passes a different number to MapParcelCreator: 14, 15, 19, 21 and 27.
     */
    public static final Parcelable.Creator<CircleOptions> CREATOR = new MapParcelCreator(14);

    public final float radius;
    public final int fillColor;
    public final int strokeColor;
    public final boolean visible;
    public final ProjectionInfo projectionInfo;

    /**
     * fillColor and strokeColor are both ints, so swapping them compiles.
     */
    public CircleOptions(float radius, int fillColor, int strokeColor, boolean visible, ProjectionInfo projectionInfo) {
        this.radius = radius;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.visible = visible;
        this.projectionInfo = projectionInfo;
    }
}
