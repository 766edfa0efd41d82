package app.codec;

/**
 * Wraps a single Line, which may be null.
 */
public final class LineHolder {
    public final Line line;

    public LineHolder(Line line) {
        this.line = line;
    }
}
