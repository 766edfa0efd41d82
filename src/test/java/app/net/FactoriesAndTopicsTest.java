/*
 * Checks object factories and the topic and token helpers of ChannelHandler. The unassigned fields
 * units and names exist only so fieldType can pass their generic types to EnumCollectionFactory. A
 * raw Set gives a SerialException. TaskHandler is tried with a public no-arg Constructor and with
 * a bare Class; the Marked case shows the Class path allocates without running a constructor.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import async.SettableJob;

import serial.SerialException;

import sync.OperationQueue;

@RunWith(RobolectricTestRunner.class)
public class FactoriesAndTopicsTest {
    Set<TimeUnit> units;
    Map<TimeUnit, String> names;

    /**
     * Its constructor always throws, to check how a reflective creation failure is reported.
     */
    public static final class Throwing {
        public Throwing() {
            throw new IllegalStateException("boom");
        }
    }

    /**
     * constructed is set only inside the constructor, so reading false proves the instance was
     * made without calling it.
     */
    static final class Marked {
        final boolean constructed;

        Marked(boolean value) {
            constructed = true;
        }
    }

    private static Type fieldType(String name) throws Exception {
        return FactoriesAndTopicsTest.class.getDeclaredField(name).getGenericType();
    }

    @Test
    public void enumCollectionsFollowTheDeclaredType() throws Exception {
        // 0 builds an EnumSet and 1 an EnumMap from the declared generic types; adding SECONDS
        // checks the set accepts TimeUnit values.
        Set<TimeUnit> set = (Set<TimeUnit>) new EnumCollectionFactory(fieldType("units"), 0).create();
        assertTrue(set instanceof EnumSet && set.isEmpty());
        set.add(TimeUnit.SECONDS);
        Object map = new EnumCollectionFactory(fieldType("names"), 1).create();
        assertTrue(map instanceof EnumMap && ((Map<?, ?>) map).isEmpty());

        SerialException raw = assertThrows(SerialException.class, () -> new EnumCollectionFactory(Set.class, 0).create());
        assertTrue(raw.getMessage().startsWith("Invalid EnumSet type: "));
    }

    @Test
    public void taskHandlerMakesInstancesWithAndWithoutConstructors() throws Exception {
        assertEquals(StringBuilder.class, new TaskHandler(0, StringBuilder.class.getConstructor()).create().getClass());
        // The IllegalStateException thrown by the constructor reaches the caller as the cause of a
        // RuntimeException.
        RuntimeException failed = assertThrows(RuntimeException.class,
                () -> new TaskHandler(0, Throwing.class.getConstructor()).create());
        assertTrue(failed.getCause() instanceof IllegalStateException);

        Marked marked = (Marked) new TaskHandler(1, Marked.class).create();
        assertFalse(marked.constructed);
    }

    @Test
    public void channelHandlerFactoryFailsWithItsMessage() {
        // The handler's string becomes the exception message unchanged.
        SerialException error = assertThrows(SerialException.class, () -> new ChannelHandler("no factory", 0).create());
        assertEquals("no factory", error.getMessage());
    }

    @Test
    public void topicsAreSubscribedAndUnsubscribed() {
        OperationQueue queue = new OperationQueue();
        // With 17 the handler's string is subscribed as a topic on the queue, and with 18 it is
        // unsubscribed; both jobs report success.
        SettableJob subscribed = new ChannelHandler("news", 17).invoke(queue);
        assertTrue(subscribed.isSuccessful());
        assertTrue(queue.topics.contains("news"));

        SettableJob unsubscribed = new ChannelHandler("news", 18).invoke(queue);
        assertTrue(unsubscribed.isSuccessful());
        assertFalse(queue.topics.contains("news"));
    }

    @Test
    public void checkFidAcceptsOnlyAMatchingSuccessfulResult() throws Exception {
        // A job completed with "token:fid-1" yields "fid-1". A result naming another fid throws
        // ExecutionException. A failed job also throws ExecutionException, with the original cause
        // kept.
        ChannelHandler handler = new ChannelHandler("fid-1", 0);
        SettableJob matching = new SettableJob();
        matching.complete("token:fid-1");
        assertEquals("fid-1", handler.checkFid(matching));

        SettableJob other = new SettableJob();
        other.complete("token:fid-2");
        assertThrows(ExecutionException.class, () -> handler.checkFid(other));

        SettableJob failed = new SettableJob();
        Exception cause = new IllegalStateException("offline");
        failed.fail(cause);
        assertSame(cause, assertThrows(ExecutionException.class, () -> handler.checkFid(failed)).getCause());
    }
}
