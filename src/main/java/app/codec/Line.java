package app.codec;

/**
 * Vec2 has only final fields, so one Vec2 can be shared between lines.
 */
public final class Line {
    public final Vec2 start;
    public final Vec2 end;

    public Line(Vec2 start, Vec2 end) {
        this.start = start;
        this.end = end;
    }
}
