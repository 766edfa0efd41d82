package app.codec;

/**
 * code is set per constant and is unaffected by reordering.
 */
public enum PlayerRole {
    ATTACKER(0),
    DEFENDER(1);

    public final int code;

    PlayerRole(int code) {
        this.code = code;
    }
}
