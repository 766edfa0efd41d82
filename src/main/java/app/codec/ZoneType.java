package app.codec;

/**
 * code is set per constant and is independent of ordinal().
 */
public enum ZoneType {
    SAFE(0),
    DANGER(1);

    public final int code;

    ZoneType(int code) {
        this.code = code;
    }
}
