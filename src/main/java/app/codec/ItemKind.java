package app.codec;

/**
 * Read code rather than ordinal(); code keeps its value if constants are reordered.
 */
public enum ItemKind {
    WEAPON(0),
    SHIELD(1);

    public final int code;

    ItemKind(int code) {
        this.code = code;
    }
}
