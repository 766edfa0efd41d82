/*
 * Unchecked exception with only a message, thrown by ObjectJsonWriter.add when no encoder matches
 * a value.
 */
package errors;

public final class EncodeException extends RuntimeException {

    public EncodeException(String message) {
        super(message);
    }
}
