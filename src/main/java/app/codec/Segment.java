package app.codec;

import java.util.List;

/**
 * route and optionalValue may be null. value and count are primitive and always set.
 */
public final class Segment {
    public final String name;
    public final List<Object> items;
    public final Route route;
    public final double value;
    public final long count;
    public final Double optionalValue;

    public Segment(String name, List<Object> items, Route route, double value, long count, Double optionalValue) {
        this.name = name;
        this.items = items;
        this.route = route;
        this.value = value;
        this.count = count;
        this.optionalValue = optionalValue;
    }
}
