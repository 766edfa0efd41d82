package app.codec;

import java.util.List;

/**
 * items is stored by reference and is not copied.
 */
public final class Path {
    public final String name;
    public final Vec2 point;
    public final Line line;
    public final List<Object> items;

    public Path(String name, Vec2 point, Line line, List<Object> items) {
        this.name = name;
        this.point = point;
        this.line = line;
        this.items = items;
    }
}
