package app.codec;

/**
 * The array is kept by reference, so changes the caller makes later show here too.
 */
public final class Bytes {
    public final byte[] data;
    public final Point2 offset;

    public Bytes(byte[] data, Point2 offset) {
        this.data = data;
        this.offset = offset;
    }
}
