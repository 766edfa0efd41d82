package app.codec;

/**
 * The counts are not checked against data.length, and the array is kept by reference.
 */
public final class Blob {
    public final long firstCount;
    public final long secondCount;
    public final byte[] data;

    public Blob(long firstCount, long secondCount, byte[] data) {
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.data = data;
    }
}
