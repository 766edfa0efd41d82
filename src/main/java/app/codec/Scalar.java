package app.codec;

/**
 * value is boxed, so null is allowed.
 */
public final class Scalar {
    public final Double value;

    public Scalar(Double value) {
        this.value = value;
    }
}
