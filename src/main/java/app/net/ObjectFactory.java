package app.net;

/**
 * Returns Object, so callers must cast the result.
 */
public interface ObjectFactory {
    Object create();
}
