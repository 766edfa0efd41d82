package app.codec;

/**
 * Two Timestamps and two doubles each share a type.
 */
public final class Settings {
    public final boolean firstFlag;
    public final Timestamp firstTime;
    public final Timestamp secondTime;
    public final boolean secondFlag;
    public final long count;
    public final double firstValue;
    public final Vec2 point;
    public final double secondValue;
    public final String text;

    /**
     * Swapping arguments within a group still compiles.
     */
    public Settings(boolean firstFlag, Timestamp firstTime, Timestamp secondTime, boolean secondFlag, long count, double firstValue, Vec2 point, double secondValue, String text) {
        this.firstFlag = firstFlag;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.secondFlag = secondFlag;
        this.count = count;
        this.firstValue = firstValue;
        this.point = point;
        this.secondValue = secondValue;
        this.text = text;
    }
}
