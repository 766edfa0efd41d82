package app.codec;

/**
 * min and max may each be null and are not compared.
 */
public final class Range2 {
    public final Double min;
    public final Double max;

    public Range2(Double min, Double max) {
        this.min = min;
        this.max = max;
    }
}
