// Stand-in for the Android support media library's MediaBrowserCompat.MediaItem: holds only what this project calls.
package android.support.v4.media;

import android.os.Parcel;

public final class MediaBrowserCompat$MediaItem {
    public final int flags;

    public MediaBrowserCompat$MediaItem(Parcel parcel) {
        // Reads only the flags int, unlike the library, which then reads a description from the
        // parcel.
        this.flags = parcel.readInt();
    }
}
