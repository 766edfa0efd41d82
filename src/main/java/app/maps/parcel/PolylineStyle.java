package app.maps.parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * styleList and pattern share the type List<PatternItem>. color, jointType and startCap are all
 * ints.
 */
public final class PolylineStyle {
    public final List<LatLng> points;
    public final List<PatternItem> styleList;
    public final float width;
    public final int color;
    public final int jointType;
    public final float miterLimit;
    public final boolean isVisible;
    public final boolean isClickable;
    public final boolean isGeodesic;
    public final int startCap;
    public final List<PatternItem> pattern;

    /**
     * styleList comes second and pattern last; mixing them up compiles.
     */
    public PolylineStyle(List<LatLng> points, List<PatternItem> styleList, float width, int color, int jointType, float miterLimit, boolean isVisible, boolean isClickable, boolean isGeodesic, int startCap, List<PatternItem> pattern) {
        this.points = points;
        this.styleList = styleList;
        this.width = width;
        this.color = color;
        this.jointType = jointType;
        this.miterLimit = miterLimit;
        this.isVisible = isVisible;
        this.isClickable = isClickable;
        this.isGeodesic = isGeodesic;
        this.startCap = startCap;
        this.pattern = pattern;
    }
}
