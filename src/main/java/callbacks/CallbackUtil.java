/*
 * Forwards a ReplyError to the error method of a ResultCallback.
 */
package callbacks;

import app.codec.ReplyError;
import app.codec.ResultCallback;

public final class CallbackUtil {
    public static void fail(ResultCallback callback, ReplyError error) {
        callback.error(error);
    }
}
