package app.codec;

// Implemented by the library's caller: where key data goes.
public interface EventSink {
    /**
     * Takes any Object, so the message type is not checked at compile time.
     */
    void send(Object message);
}
