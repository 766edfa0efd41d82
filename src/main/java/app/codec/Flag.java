package app.codec;

/**
 * Uses a primitive boolean, so unlike Frame's Boolean flags it is never null.
 */
public final class Flag {
    public final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }
}
