/*
 * Holds the extra key sync.wakeful; finish removes that extra from an Intent.
 */
package sync;

import android.content.Intent;

public final class LatLngBoundsArgs {
    public static final String WAKEFUL_EXTRA = "sync.wakeful";

    // Ends the intent's wakeful work.
    public static void finish(Intent intent) {
        intent.removeExtra(WAKEFUL_EXTRA);
    }
}
