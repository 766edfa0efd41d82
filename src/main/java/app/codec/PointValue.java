package app.codec;

/**
 * value is primitive and always present; point may be null.
 */
public final class PointValue {
    public final Vec2 point;
    public final double value;

    public PointValue(Vec2 point, double value) {
        this.point = point;
        this.value = value;
    }
}
