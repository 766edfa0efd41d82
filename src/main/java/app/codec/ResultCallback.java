package app.codec;

// Implemented by the library's caller: receives a snapshot.
public interface ResultCallback {
    /**
     * result arrives as Object, so the receiver must cast it.
     */
    void success(Object result);

    void error(Throwable error);
}
