package app.codec;

/**
 * optionalText, phase, id, link and point may be null. The primitive fields always hold a value.
 */
public final class Profile {
    public final double firstValue;
    public final Point2 offset;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Id id;
    public final Link link;
    public final Vec2 point;
    public final double secondValue;
    public final boolean fourthFlag;
    public final double thirdValue;
    public final String text;
    public final String optionalText;
    public final MatchPhase phase;

    /**
     * The doubles, the booleans and the two strings each form groups whose members can be swapped
     * without a compile error.
     */
    public Profile(double firstValue, Point2 offset, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Id id, Link link, Vec2 point, double secondValue, boolean fourthFlag, double thirdValue, String text, String optionalText, MatchPhase phase) {
        this.firstValue = firstValue;
        this.offset = offset;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.id = id;
        this.link = link;
        this.point = point;
        this.secondValue = secondValue;
        this.fourthFlag = fourthFlag;
        this.thirdValue = thirdValue;
        this.text = text;
        this.optionalText = optionalText;
        this.phase = phase;
    }
}
