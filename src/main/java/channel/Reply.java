package channel;

// Where a reply goes: the caller's, or a handler of this library.
public interface Reply {
    /**
     * Takes one reply object; PendingReply.fail passes a three-item list.
     */
    void handleReply(Object reply);
}
