package app.codec;

/**
 * Unchecked, so it can be thrown without being declared. code and details travel beside the
 * message.
 */
public final class ReplyError extends RuntimeException {
    public final String code;
    public final Object details;

    public ReplyError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
