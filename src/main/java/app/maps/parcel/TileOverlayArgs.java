package app.maps.parcel;

/**
 * width and height are not checked against data.length.
 */
public final class TileOverlayArgs {
    public final byte[] data;
    public final int width;
    public final int height;

    public TileOverlayArgs(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
