package app.codec;

/**
 * Wraps a single Vec2, which may be null.
 */
public final class PointHolder {
    public final Vec2 point;

    public PointHolder(Vec2 point) {
        this.point = point;
    }
}
