package app.maps.parcel;

import android.os.Parcelable;

/**
 * The mutable fields start null or 0 until set.
 */
public final class PolygonOptions {
    public static final Parcelable.Creator<PolygonOptions> CREATOR = new MapParcelCreator(21);

    public String id;
    public BitmapDescriptorHolder bitmap;
    public int strokeColor;
    public int fillColor;
}
