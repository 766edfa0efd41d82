package app.maps.parcel;

import android.os.Parcelable;

/**
 * gap is a boxed Float and may be null.
 */
public final class PatternItem {
    public static final Parcelable.Creator<PatternItem> CREATOR = new MapParcelCreator(27);

    public final int type;
    public final Float gap;

    public PatternItem(int type, Float gap) {
        this.type = type;
        this.gap = gap;
    }
}
