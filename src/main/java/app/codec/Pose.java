package app.codec;

public final class Pose {
    public final double firstValue;
    public final Vec2 point;
    public final double secondValue;
    public final double thirdValue;

    /**
     * The point comes second, between the first double and the last two.
     */
    public Pose(double firstValue, Vec2 point, double secondValue, double thirdValue) {
        this.firstValue = firstValue;
        this.point = point;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
