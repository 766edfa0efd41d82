package app.codec;

/**
 * code is set per constant and survives reordering.
 */
public enum TeamSide {
    HOME(0),
    AWAY(1);

    public final int code;

    TeamSide(int code) {
        this.code = code;
    }
}
