package app.codec;

import java.util.List;

/**
 * The eight lists are untyped and held by reference. Element types are only checked where the
 * lists are read.
 */
public final class Grid {
    public final Pose pose;
    public final Frame frame;
    public final List<Object> firstItems;
    public final List<Object> secondItems;
    public final List<Object> thirdItems;
    public final List<Object> fourthItems;
    public final List<Object> fifthItems;
    public final List<Object> sixthItems;
    public final List<Object> seventhItems;
    public final List<Object> eighthItems;

    /**
     * Lists are taken in field order, first through eighth.
     */
    public Grid(Pose pose, Frame frame, List<Object> firstItems, List<Object> secondItems, List<Object> thirdItems, List<Object> fourthItems, List<Object> fifthItems, List<Object> sixthItems, List<Object> seventhItems, List<Object> eighthItems) {
        this.pose = pose;
        this.frame = frame;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;
        this.fourthItems = fourthItems;
        this.fifthItems = fifthItems;
        this.sixthItems = sixthItems;
        this.seventhItems = seventhItems;
        this.eighthItems = eighthItems;
    }
}
