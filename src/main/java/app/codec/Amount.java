package app.codec;

/**
 * Holds one primitive double, so NaN and infinities are kept as given.
 */
public final class Amount {
    public final double value;

    public Amount(double value) {
        this.value = value;
    }
}
