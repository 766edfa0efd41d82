/*
 * Holds the EventStore and the caller's Scheduler it works with, both set at construction.
 */
package sync;

import runtime.Scheduler;

import storage.EventStore;

public final class ReschedulingTask {
    public final EventStore store;
    public final Scheduler scheduler;

    public ReschedulingTask(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
