/*
 * Holds a SettableJob created along with each IntentJob.
 */
package sync;

import async.SettableJob;

public final class IntentJob {
    public final SettableJob completion = new SettableJob();
}
