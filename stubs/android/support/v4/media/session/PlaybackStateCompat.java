// Stand-in for the Android support media library's PlaybackStateCompat: holds only what this project calls.
package android.support.v4.media.session;

import android.os.Parcel;

public final class PlaybackStateCompat {
    public final int state;

    /**
     * Reads only the state int, unlike the library, which goes on to read position, speed and
     * more.
     */
    public PlaybackStateCompat(Parcel parcel) {
        this.state = parcel.readInt();
    }
}
