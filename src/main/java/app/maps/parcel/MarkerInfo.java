package app.maps.parcel;

import android.os.Parcelable;

public final class MarkerInfo {
    /**
     * rotation is a boxed Float and may be null, unlike type.
     */
    public static final Parcelable.Creator<MarkerInfo> CREATOR = new MapParcelCreator(19);

    public final int type;
    public final BitmapDescriptorHolder descriptor;
    public final Float rotation;

    public MarkerInfo(int type, BitmapDescriptorHolder descriptor, Float rotation) {
        this.type = type;
        this.descriptor = descriptor;
        this.rotation = rotation;
    }
}
