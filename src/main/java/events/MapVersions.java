package events;

// Implemented by the library's caller: waits for the framework's answer to a key event.
public interface MapVersions {
    /**
     * Receives whether the framework handled the key event.
     */
    void onHandled(boolean handled);
}
