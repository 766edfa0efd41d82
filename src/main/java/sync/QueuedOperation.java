/*
 * Pairs an operation code string with a topic name; OperationQueue reads both.
 */
package sync;

public final class QueuedOperation {
    public final String operation;
    public final String topic;

    public QueuedOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
