package app.codec;

/**
 * code is set per constant and survives reordering.
 */
public enum ScoreSource {
    GOAL(0),
    PENALTY(1);

    public final int code;

    ScoreSource(int code) {
        this.code = code;
    }
}
