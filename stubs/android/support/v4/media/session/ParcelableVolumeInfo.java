// Stand-in for the Android support media library's ParcelableVolumeInfo: holds only what this project calls.
package android.support.v4.media.session;

public final class ParcelableVolumeInfo {
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
}
