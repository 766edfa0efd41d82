package app.codec;

/**
 * Two flags and two counts alternate with other fields.
 */
public final class Metric {
    public final String name;
    public final boolean firstFlag;
    public final double value;
    public final long firstCount;
    public final boolean secondFlag;
    public final long secondCount;

    /**
     * Keep the argument order exactly as declared; the shared types let swaps compile.
     */
    public Metric(String name, boolean firstFlag, double value, long firstCount, boolean secondFlag, long secondCount) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.value = value;
        this.firstCount = firstCount;
        this.secondFlag = secondFlag;
        this.secondCount = secondCount;
    }
}
