/*
 * Checks TaskHandler and ChannelHandler as callbacks that turn Android results into replies. A
 * captured bitmap becomes PNG bytes or an error. A key event is looked up in a KeyMap and sent on.
 * JSON replies yield a handled flag, channel replies raise ReplyError, and views are matched by
 * class. Results land in the shared received list, and the assertions rely on its indices.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.codec.ReplyError;
import app.codec.ResultCallback;

import app.maps.parcel.KeyInput;

import controllers.InputController;
import controllers.KeyMap;

import data.ByteData;

import events.MapVersions;

import keys.KeyData;

@RunWith(RobolectricTestRunner.class)
public class SnapshotKeysViewsTest {
    private final List<Object> received = new ArrayList<>();

    @Test
    public void snapshotReachesTheCallbackAsPngOrError() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void success(Object result) {
                received.add(result);
            }

            @Override
            public void error(Throwable error) {
                received.add(error);
            }
        };
        // A 2x2 bitmap is enough because only the first four bytes are compared, against the PNG
        // signature.
        new TaskHandler(0, callback).onBitmapCaptured(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        byte[] png = ((ByteData) received.get(0)).data;
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));

        // A null bitmap goes to error instead, with the code "Snapshot failure".
        new TaskHandler(0, callback).onBitmapCaptured(null);
        assertEquals("Snapshot failure", ((ReplyError) received.get(1)).code);
    }

    @Test
    public void keyEventsSendTheMappedKeyData() {
        KeyMap keyMap = new KeyMap();
        KeyInput key = new KeyInput();
        KeyData data = new KeyData();
        keyMap.entries.put(key, data);

        // onKeyEvent returns false in both cases; with a null sender the mapped data is not sent,
        // so received keeps one item.
        assertFalse(new TaskHandler(0, new InputController(received::add, keyMap)).onKeyEvent(key));
        assertEquals(Arrays.asList(data), received);

        assertFalse(new TaskHandler(0, new InputController(null, keyMap)).onKeyEvent(key));
        assertEquals(1, received.size());
    }

    @Test
    public void keyEventRepliesPassTheHandledFlag() throws Exception {
        // The inner handler wraps received::add as MapVersions and the outer one feeds it the
        // handled value, which is false when the key is missing or the reply is null.
        TaskHandler reply = new TaskHandler(0, new TaskHandler(0, (MapVersions) received::add));
        reply.handleReply(new JSONObject("{\"handled\":true}"));
        reply.handleReply(new JSONObject("{\"other\":1}"));
        reply.handleReply(null);
        assertEquals(Arrays.asList(true, false, false), received);
    }

    @Test
    public void channelRepliesRaiseTheirErrors() {
        ChannelHandler channel = new ChannelHandler("maps.camera", 3);
        // A list holding only null counts as success and throws nothing; for a three-item list the
        // second item becomes the error message.
        channel.handleReply(Arrays.asList((Object) null));
        ReplyError error = assertThrows(ReplyError.class,
                () -> channel.handleReply(Arrays.asList("bad-args", "No zoom", "details")));
        assertEquals("No zoom", error.getMessage());
        error = assertThrows(ReplyError.class, () -> channel.handleReply("not a list"));
        assertEquals("channel-error", error.code);
    }

    @Test
    public void viewsMatchTheGivenTypes() {
        Context context = RuntimeEnvironment.getApplication();
        // Matching accepts subclasses: Button extends TextView and matches, while ImageView does
        // not.
        TaskHandler matcher = new TaskHandler(0, new Class<?>[] {TextView.class});
        assertTrue(matcher.matchesViewType(new TextView(context)));
        assertTrue(matcher.matchesViewType(new Button(context)));
        assertFalse(matcher.matchesViewType(new ImageView(context)));
    }
}
