/*
 * Logs under tags formed by prefixing a name with "TransportRuntime.", so tag("Uploader") gives
 * "TransportRuntime.Uploader". Each method checks Log.isLoggable first, so a disabled level skips
 * formatting and logging.
 */
package logs;

import android.util.Log;

public final class LogUtil {

    public static String tag(String name) {
        return "TransportRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
