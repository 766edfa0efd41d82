/*
 * Holds the EventStore it works on, set at construction.
 */
package jobs;

import storage.EventStore;

public final class UploadJob {
    public final EventStore store;

    public UploadJob(EventStore store) {
        this.store = store;
    }
}
