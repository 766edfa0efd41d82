package app.codec;

/**
 * code is fixed per constant and does not change with declaration order.
 */
public enum MatchPhase {
    FIRST_HALF(0),
    SECOND_HALF(1);

    public final int code;

    MatchPhase(int code) {
        this.code = code;
    }
}
