package app.codec;

/**
 * Does not override equals or hashCode, so two Ids with the same value are distinct keys.
 */
public final class Id {
    public final Object value;

    public Id(Object value) {
        this.value = value;
    }
}
