package app.codec;

/**
 * scale is unchecked, so zero or negative values are kept.
 */
public final class PairWithScale {
    public final Line line;
    public final double scale;

    public PairWithScale(Line line, double scale) {
        this.line = line;
        this.scale = scale;
    }
}
