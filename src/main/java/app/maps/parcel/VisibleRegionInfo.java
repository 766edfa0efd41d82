package app.maps.parcel;

/**
 * options may be null; width and height are unchecked.
 */
public final class VisibleRegionInfo {
    public final int width;
    public final int height;
    public final PolygonOptions options;

    public VisibleRegionInfo(int width, int height, PolygonOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }
}
