package app.codec;

import java.util.List;

/**
 * The two Timestamps, the three flags and the two counts share types; swaps compile.
 */
public final class Record {
    public final String name;
    public final boolean firstFlag;
    public final Timestamp firstTime;
    public final boolean secondFlag;
    public final List<Object> firstItems;
    public final List<Object> secondItems;
    public final boolean thirdFlag;
    public final Timestamp secondTime;
    public final long firstCount;
    public final long secondCount;

    /**
     * Lists are stored by reference and are not copied.
     */
    public Record(String name, boolean firstFlag, Timestamp firstTime, boolean secondFlag, List<Object> firstItems, List<Object> secondItems, boolean thirdFlag, Timestamp secondTime, long firstCount, long secondCount) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.firstTime = firstTime;
        this.secondFlag = secondFlag;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdFlag = thirdFlag;
        this.secondTime = secondTime;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }
}
