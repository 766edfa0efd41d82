package app.codec;

/**
 * kind and both optional values may be null. value is primitive and always set.
 */
public final class Group {
    public final String name;
    public final TileKind kind;
    public final double value;
    public final Double firstOptional;
    public final Double secondOptional;

    public Group(String name, TileKind kind, double value, Double firstOptional, Double secondOptional) {
        this.name = name;
        this.kind = kind;
        this.value = value;
        this.firstOptional = firstOptional;
        this.secondOptional = secondOptional;
    }
}
