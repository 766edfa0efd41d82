package app.codec;

/**
 * weight is unchecked, so zero or negative values are kept.
 */
public final class Weighted {
    public final Vec2 point;
    public final double weight;

    public Weighted(Vec2 point, double weight) {
        this.point = point;
        this.weight = weight;
    }
}
