package app.codec;

/**
 * data is held by reference. kind and both optional values may be null; value is always set.
 */
public final class Mesh {
    public final byte[] data;
    public final TileKind kind;
    public final double value;
    public final Double firstOptional;
    public final Double secondOptional;

    public Mesh(byte[] data, TileKind kind, double value, Double firstOptional, Double secondOptional) {
        this.data = data;
        this.kind = kind;
        this.value = value;
        this.firstOptional = firstOptional;
        this.secondOptional = secondOptional;
    }
}
