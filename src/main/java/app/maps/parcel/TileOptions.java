package app.maps.parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * pattern starts null, not as an empty list.
 */
public final class TileOptions {
    public LatLng center;
    public double radius;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float zIndex;
    public boolean clickable;
    public boolean geodesic;
    public List<PatternItem> pattern;
}
