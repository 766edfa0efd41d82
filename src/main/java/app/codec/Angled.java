package app.codec;

/**
 * Neither field is checked, so offset may be null.
 */
public final class Angled {
    public final double angle;
    public final Point2 offset;

    public Angled(double angle, Point2 offset) {
        this.angle = angle;
        this.offset = offset;
    }
}
