package app.maps.parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Lists are stored by reference and are not copied.
 */
public final class PolygonStyle {
    public final List<LatLng> vertices;
    public final float lineWidth;
    public final int strokeColor;
    public final float visibilityZone;
    public final boolean visible;
    public final boolean clickable;
    public final boolean geodesic;
    public final MarkerInfo smallMarker;
    public final MarkerInfo largeMarker;
    public final int strokeWidth;
    public final List<PatternItem> pattern;
    public final List<GroundOverlayArgs> overlays;

    /**
     * Swapping strokeColor with strokeWidth, lineWidth with visibilityZone, or the two MarkerInfo
     * arguments still compiles.
     */
    public PolygonStyle(List<LatLng> vertices, float lineWidth, int strokeColor, float visibilityZone, boolean visible, boolean clickable, boolean geodesic, MarkerInfo smallMarker, MarkerInfo largeMarker, int strokeWidth, List<PatternItem> pattern, List<GroundOverlayArgs> overlays) {
        this.vertices = vertices;
        this.lineWidth = lineWidth;
        this.strokeColor = strokeColor;
        this.visibilityZone = visibilityZone;
        this.visible = visible;
        this.clickable = clickable;
        this.geodesic = geodesic;
        this.smallMarker = smallMarker;
        this.largeMarker = largeMarker;
        this.strokeWidth = strokeWidth;
        this.pattern = pattern;
        this.overlays = overlays;
    }
}
