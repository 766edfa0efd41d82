/*
 * Pairs a kind code and a Reply target with a growing list of values. fail sends the Reply a
 * three-item list: the error's simple class name, its message, which may be null, and its stack
 * trace text.
 */
package bridge;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import channel.Reply;

public final class PendingReply {
    public final int kind;
    public final Reply reply;
    public final ArrayList<Object> values = new ArrayList<>();

    public PendingReply(int kind, Reply reply) {
        this.kind = kind;
        this.reply = reply;
    }

    public void fail(Exception error) {
        reply.handleReply(Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), Log.getStackTraceString(error)));
    }
}
