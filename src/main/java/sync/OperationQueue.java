/*
 * Queues topic operations, each paired with a SettableJob, and applies them in order when process
 * runs. The resulting topic set is kept in memory.
 */
package sync;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import async.SettableJob;

// No messaging server runs here: the queue keeps the subscribed topics itself.
public final class OperationQueue {
    public final Set<String> topics = new HashSet<>();
    private final Queue<QueuedOperation> operations = new ArrayDeque<>();
    private final Queue<SettableJob> jobs = new ArrayDeque<>();

    /**
     * operations and jobs grow together, so the nth job belongs to the nth operation.
     */
    public SettableJob enqueue(QueuedOperation operation) {
        SettableJob job = new SettableJob();
        operations.add(operation);
        jobs.add(job);
        return job;
    }

    /**
     * Drains both queues in FIFO order: operation "S" adds its topic and any other removes it, so
     * repeats leave the set unchanged. Each job completes with null once its operation is applied.
     */
    public void process() {
        while (!operations.isEmpty()) {
            QueuedOperation operation = operations.remove();
            if (operation.operation.equals("S")) {
                topics.add(operation.topic);
            } else {
                topics.remove(operation.topic);
            }
            jobs.remove().complete(null);
        }
    }
}
