/*
 * Unchecked exception with only a message; CommonOps.failForType throws it.
 */
package serial;

public final class SerialException extends RuntimeException {
    public SerialException(String message) {
        super(message);
    }
}
