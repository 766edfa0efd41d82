package app.codec;

/**
 * Same shape as Vec2 but a separate type, so the compiler keeps the two apart.
 */
public final class Point2 {
    public final double x;
    public final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
