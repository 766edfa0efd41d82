package app.codec;

/**
 * start and end are not checked, so start may exceed end.
 */
public final class Interval {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final double start;
    public final double end;

    public Interval(boolean firstFlag, boolean secondFlag, double start, double end) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.start = start;
        this.end = end;
    }
}
