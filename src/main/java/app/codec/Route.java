package app.codec;

import java.util.List;

/**
 * Lists are held by reference, and count is not checked against their sizes.
 */
public final class Route {
    public final List<Object> firstItems;
    public final List<Object> secondItems;
    public final long count;

    public Route(List<Object> firstItems, List<Object> secondItems, long count) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.count = count;
    }
}
