package app.codec;

/**
 * Does not override equals, so Tokens compare by identity.
 */
public final class Token {
    public final Object value;

    public Token(Object value) {
        this.value = value;
    }
}
