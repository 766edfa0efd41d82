// Stand-in for the Android support media library's ReflectionSupport: holds only what this project calls.
package android.support.v4.media.session;

public final class ReflectionSupport {
}
