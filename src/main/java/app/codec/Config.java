package app.codec;

import java.util.List;

/**
 * Both lists are stored by reference and are not copied, so the caller's later changes are visible
 * here.
 */
public final class Config {
    public final String name;
    public final boolean firstFlag;
    public final Timestamp time;
    public final boolean secondFlag;
    public final ItemKind kind;
    public final List<Object> firstItems;
    public final List<Object> secondItems;
    public final Bound firstBound;
    public final Bound secondBound;
    public final boolean thirdFlag;
    public final long firstCount;
    public final long secondCount;

    /**
     * The two Bounds, the three flags and the two counts share types. Passing them in the wrong
     * order still compiles.
     */
    public Config(String name, boolean firstFlag, Timestamp time, boolean secondFlag, ItemKind kind, List<Object> firstItems, List<Object> secondItems, Bound firstBound, Bound secondBound, boolean thirdFlag, long firstCount, long secondCount) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.time = time;
        this.secondFlag = secondFlag;
        this.kind = kind;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.firstBound = firstBound;
        this.secondBound = secondBound;
        this.thirdFlag = thirdFlag;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }
}
