// Stand-in for the Android support media library's MediaSessionCompat.QueueItem: holds only what this project calls.
package android.support.v4.media.session;

import android.os.Parcel;

public final class MediaSessionCompat$QueueItem {
    public final long queueId;

    public MediaSessionCompat$QueueItem(Parcel parcel) {
        // Reads only the id long, unlike the library, which reads a description before it.
        this.queueId = parcel.readLong();
    }
}
