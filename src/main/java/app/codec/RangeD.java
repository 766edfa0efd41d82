package app.codec;

/**
 * Both ends are primitive, always present, and not checked for order.
 */
public final class RangeD {
    public final double start;
    public final double end;

    public RangeD(double start, double end) {
        this.start = start;
        this.end = end;
    }
}
