package app.codec;

/**
 * code stays attached to each constant if constants are reordered, unlike ordinal().
 */
public enum GameState {
    RUNNING(0),
    PAUSED(1);

    public final int code;

    GameState(int code) {
        this.code = code;
    }
}
