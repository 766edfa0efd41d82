/*
 * Runs jobs wrapped in TaskHandler against a real EventStore, using the database from the
 * Robolectric application. The store's clock is the shared AtomicLong, so tests can fix
 * timestamps. Each test seeds tables with raw SQL, then runs or completes a handler. It checks the
 * effect through the store's database, a recorded callback or the replies list. JUnit builds a new
 * test object per method, and the store is closed after each test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import async.SettableJob;

import bridge.PendingReply;
import bridge.ResultData;
import bridge.ResultDetails;

import jobs.UploadJob;

import runtime.EventContext;

import storage.EventStore;

import sync.IntentJob;
import sync.LatLngBoundsArgs;
import sync.ReschedulingTask;

@RunWith(RobolectricTestRunner.class)
public class EventStoreJobsTest {
    /**
     * Starts at 1000 and is read by the store through time::get, so setting it changes the store's
     * notion of now without waiting.
     */
    private final AtomicLong time = new AtomicLong(1000);
    private final EventStore store = new EventStore(RuntimeEnvironment.getApplication(), time::get);
    private final List<Object> replies = new ArrayList<>();

    @After
    public void closeStore() {
        store.close();
    }

    /**
     * Returns column 0 of the first row, which suits COUNT(*) or single-row queries; the cursor is
     * closed even when the read throws.
     */
    private long single(String sql) {
        Cursor cursor = store.getDatabase().rawQuery(sql, null);
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void reschedulingHandsOnlyContextsWithEventsToTheScheduler() {
        SQLiteDatabase database = store.getDatabase();
        // Context 1 ('cct', priority 2) gets two events below and context 2 ('idle') gets none, so
        // exactly one scheduler call is expected.
        database.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2), (2, 'idle', 0)");
        database.execSQL("INSERT INTO events (context_id) VALUES (1), (1)");
        List<Object[]> calls = new ArrayList<>();

        // The lambda records every (context, attempt, force) triple the task hands to the
        // scheduler, for the assertions that follow.
        new TaskHandler(0, new ReschedulingTask(store, (context, attempt, force) ->
                calls.add(new Object[] {context, attempt, force}))).run();

        assertEquals(1, calls.size());
        EventContext context = (EventContext) calls.get(0)[0];
        assertEquals("cct", context.backendName);
        assertEquals(2, context.priority);
        // The task passes attempt 1 and force false for this context.
        assertEquals(1, calls.get(0)[1]);
        assertEquals(false, calls.get(0)[2]);
    }

    @Test
    public void metricsResetClearsDropsAndStampsTheClock() {
        // One dropped-event row is seeded, so a count of 0 afterwards proves it was deleted rather
        // than never there.
        store.getDatabase().execSQL("INSERT INTO log_event_dropped VALUES ('source', 1, 3)");
        // Moving the clock lets the stamp 5000 be told apart from the starting value 1000.
        time.set(5000);

        new TaskHandler(2, new UploadJob(store)).run();

        assertEquals(0, single("SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(5000, single("SELECT last_metrics_upload_ms FROM global_log_event_state"));
    }

    @Test
    public void pendingRepliesAnswerWithTheResultOrTheError() {
        ResultData data = new ResultData();
        List<String> list = Arrays.asList("x");
        ResultDetails details = new ResultDetails();
        // Each pair holds a reply argument and the value the completed job carries; the reply
        // list's first element must be that same object.
        Object[][] cases = {{3, data}, {4, list}, {5, details}};
        for (Object[] c : cases) {
            SettableJob job = new SettableJob();
            job.complete(c[1]);
            new TaskHandler(8, new PendingReply((Integer) c[0], replies::add)).onResult(job);
            assertSame(c[1], ((List<?>) replies.remove(0)).get(0));
        }

        SettableJob failed = new SettableJob();
        failed.fail(new IllegalStateException("bad"));
        // A failed job gives a list of the exception's simple class name, its message, and a text
        // containing its toString form.
        new TaskHandler(8, new PendingReply(3, replies::add)).onResult(failed);
        List<?> error = (List<?>) replies.remove(0);
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("bad", error.get(1));
        assertTrue(((String) error.get(2)).contains("java.lang.IllegalStateException: bad"));

        SettableJob done = new SettableJob();
        done.complete("ignored");
        // With 7 the job's value is ignored and the reply is a list holding a single null.
        new TaskHandler(7, new PendingReply(0, replies::add)).onResult(done);
        assertEquals(Arrays.asList((Object) null), replies.remove(0));
    }

    @Test
    public void finishedJobsReleaseTheirWork() throws Exception {
        // With 15 and an Intent, finishing the job must remove the wakeful extra.
        Intent intent = new Intent().putExtra(LatLngBoundsArgs.WAKEFUL_EXTRA, 7);
        new TaskHandler(15, intent).onResult(new SettableJob());
        assertFalse(intent.hasExtra(LatLngBoundsArgs.WAKEFUL_EXTRA));

        IntentJob intentJob = new IntentJob();
        // With 16 the IntentJob's own completion is marked successful.
        new TaskHandler(16, intentJob).onResult(new SettableJob());
        assertTrue(intentJob.completion.isSuccessful());

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean interrupted = new AtomicBoolean();
        // The task signals that it has started and then blocks, so the cancel below hits a running
        // future.
        ScheduledFuture<?> future = executor.schedule(() -> {
            started.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                interrupted.set(true);
            }
        }, 0, TimeUnit.MILLISECONDS);
        started.await();
        // With 3 the future is cancelled while it runs; interrupted staying false shows the cancel
        // did not interrupt the worker thread.
        new TaskHandler(3, future).onResult(new SettableJob());
        release.countDown();
        executor.shutdown();
        // Waiting for termination ensures the task's catch block would have run before interrupted
        // is read.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(future.isCancelled());
        assertFalse(interrupted.get());
    }
}
