package app.codec;

/**
 * firstOptional and secondOptional are boxed and may be null. firstValue and secondValue are
 * primitive and always hold a number.
 */
public final class Cell {
    public final String name;
    public final Id id;
    public final Vec2 point;
    public final Line line;
    public final Double firstOptional;
    public final Double secondOptional;
    public final Point2 offset;
    public final double firstValue;
    public final double secondValue;
    public final long count;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * Several parameters share a type: two Doubles, two doubles and two booleans. Swapped
     * arguments still compile.
     */
    public Cell(String name, Id id, Vec2 point, Line line, Double firstOptional, Double secondOptional, Point2 offset, double firstValue, double secondValue, long count, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.id = id;
        this.point = point;
        this.line = line;
        this.firstOptional = firstOptional;
        this.secondOptional = secondOptional;
        this.offset = offset;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.count = count;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
