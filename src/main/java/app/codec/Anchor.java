package app.codec;

/**
 * value is a boxed Double and may be null; unboxing a null throws NullPointerException.
 */
public final class Anchor {
    public final ZoneType type;
    public final Double value;

    public Anchor(ZoneType type, Double value) {
        this.type = type;
        this.value = value;
    }
}
