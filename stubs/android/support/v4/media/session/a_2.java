// Stand-in for the Android support media library's a_2: holds only what this project calls.
package android.support.v4.media.session;

public final class a_2 {
}
