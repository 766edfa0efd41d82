// Stand-in for the Android support media library's MediaSessionCompat.ResultReceiverWrapper: holds only what this project calls.
package android.support.v4.media.session;

import android.os.ResultReceiver;

public final class MediaSessionCompat$ResultReceiverWrapper {
    public ResultReceiver resultReceiver;
}
