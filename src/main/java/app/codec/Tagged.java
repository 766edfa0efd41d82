package app.codec;

/**
 * name and offset may be null; value is always set.
 */
public final class Tagged {
    public final String name;
    public final double value;
    public final Point2 offset;

    public Tagged(String name, double value, Point2 offset) {
        this.name = name;
        this.value = value;
        this.offset = offset;
    }
}
