package app.codec;

/**
 * Every flag is a boxed Boolean, so it has three states: true, false and null. Using one in an if
 * or with && unboxes it and throws NullPointerException on null.
 */
public final class Frame {
    public final Boolean firstFlag;
    public final LineHolder lineHolder;
    public final PlayerRole role;
    public final Range2 range;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;
    public final Boolean fourthFlag;
    public final Boolean fifthFlag;
    public final Boolean sixthFlag;
    public final Boolean seventhFlag;
    public final Boolean eighthFlag;
    public final Boolean ninthFlag;
    public final Boolean tenthFlag;
    public final Box4 box;
    public final Boolean eleventhFlag;
    public final Boolean twelfthFlag;
    public final Boolean thirteenthFlag;
    public final Boolean fourteenthFlag;
    public final ScoreSource source;
    public final String firstText;
    public final String secondText;

    /**
     * The Boolean parameters come in long runs, so swapped arguments compile without error. Keep
     * the declared order.
     */
    public Frame(Boolean firstFlag, LineHolder lineHolder, PlayerRole role, Range2 range, Boolean secondFlag, Boolean thirdFlag, Boolean fourthFlag, Boolean fifthFlag, Boolean sixthFlag, Boolean seventhFlag, Boolean eighthFlag, Boolean ninthFlag, Boolean tenthFlag, Box4 box, Boolean eleventhFlag, Boolean twelfthFlag, Boolean thirteenthFlag, Boolean fourteenthFlag, ScoreSource source, String firstText, String secondText) {
        this.firstFlag = firstFlag;
        this.lineHolder = lineHolder;
        this.role = role;
        this.range = range;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.ninthFlag = ninthFlag;
        this.tenthFlag = tenthFlag;
        this.box = box;
        this.eleventhFlag = eleventhFlag;
        this.twelfthFlag = twelfthFlag;
        this.thirteenthFlag = thirteenthFlag;
        this.fourteenthFlag = fourteenthFlag;
        this.source = source;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
