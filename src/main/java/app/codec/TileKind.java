package app.codec;

/**
 * code is set per constant and does not follow ordinal().
 */
public enum TileKind {
    GRASS(0),
    WATER(1);

    public final int code;

    TileKind(int code) {
        this.code = code;
    }
}
