/*
 * Gathers several unrelated callbacks behind one class: each instance holds a kind and an untyped
 * payload, and each interface method casts payload to the type it needs. create calls a
 * no-argument constructor or allocates a class. run either reschedules stored events or clears
 * dropped-event records, and onResult finishes a pending reply, an intent, a completion or a
 * scheduled future. send posts a gzip-compressed JSON batch over HTTP and folds the status,
 * redirect target and server wait time into an HttpResult. The remaining methods match views by
 * class, encode a captured bitmap as PNG, forward key events and report whether a key event was
 * handled.
 */
package app.net;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.EventSink;
import app.codec.ReplyError;
import app.codec.ResultCallback;

import app.maps.parcel.KeyInput;

import async.CompletionListener;
import async.Job;

import backend.UploadClient;

import bridge.PendingReply;
import bridge.ResultData;
import bridge.ResultDetails;

import callbacks.CallbackUtil;

import channel.Reply;

import common.CommonOps;

import controllers.InputController;

import data.ByteData;

import encoding.EncoderHolder;

import errors.EncodeException;

import events.MapVersions;

import handlers.EventHandler;

import jobs.UploadJob;

import json.EncoderConfig;
import json.ObjectJsonWriter;

import keys.KeyData;

import locking.GuardedAction;

import logs.LogUtil;

import matching.Matcher;

import models.BatchRequest;
import models.BatchResponse;

import providers.ValueProvider;

import reflection.ReflectionUtil;

import runtime.EventContext;
import runtime.EventInput;
import runtime.Scheduler;

import storage.EventStore;

import sync.IntentJob;
import sync.LatLngBoundsArgs;
import sync.ReschedulingTask;

import transport.HttpResult;

import tuples.ValueTriple;

public final class TaskHandler implements ObjectFactory, GuardedAction, Matcher, Reply, ValueProvider, CompletionListener, EventHandler {

    /**
     * Picks the branch only in create, run and onResult; every other method ignores it.
     */
    public final int kind;
    /**
     * Its runtime type must suit whichever method and kind read it, since a mismatch shows up only
     * as a ClassCastException at the cast.
     */
    public final Object payload;

    public TaskHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 0 treats payload as a no-argument Constructor. Every other kind treats it as a Class
     * and hands it to Allocator.
     */
    @Override
    public final Object create() {
        switch (kind) {
            case 0: {
                Constructor constructor = (Constructor) this.payload;
                try {
                    // Constructor.newInstance accepts a null argument array as an empty argument
                    // list for a constructor with no parameters.
                    return constructor.newInstance((Object[]) null);
                } catch (InstantiationException instEx) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", instEx);
                } catch (InvocationTargetException targetEx) {
                    // The cause is passed on rather than the InvocationTargetException wrapper, so
                    // the constructor's own exception is what gets reported. The null below is
                    // returned only if failWithCause returns.
                    CommonOps.failWithCause("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", targetEx.getCause());
                    return null;
                } catch (IllegalAccessException accessEx) {
                    CommonOps.failWithCause("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", accessEx);
                    return null;
                }
            }

            default: {
                Class payloadType = (Class) payload;
                try {
                    return Allocator.INSTANCE.allocate(payloadType);
                } catch (Exception anyEx) {
                    // Any failure from the allocator, checked or unchecked, is rewrapped with the
                    // class named in the message.
                    throw new RuntimeException("Unable to create instance of " + payloadType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", anyEx);
                }
            }
        }
    }

    /**
     * The default branch covers every kind except 2; placing it before case 2 does not change
     * which branch matches.
     */
    @Override
    public Object run() {
        switch (kind) {

            default: {
                ReschedulingTask rescheduler = (ReschedulingTask) payload;
                // Each event context returned by the store query is scheduled once, with the
                // arguments 1 and false. An empty result schedules nothing.
                Iterable iter = (Iterable) rescheduler.store.query(new CommonOps(28));
                for (EventContext eventContext : (Iterable<EventContext>) iter) {
                    Scheduler scheduler = rescheduler.scheduler;
                    scheduler.schedule(eventContext, 1, false);
                }
                return null;
            }
            case 2: {
                UploadJob uploadJob = (UploadJob) payload;
                EventStore store = uploadJob.store;
                SQLiteDatabase database = store.getDatabase();
                // Both statements share one transaction, and setTransactionSuccessful is reached
                // only if both execute. If either throws, endTransaction in the finally block
                // rolls back rather than committing only one of the changes.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock reading is concatenated into the SQL as a number, so
                    // last_metrics_upload_ms records when the dropped-event rows were cleared.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute();

                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    /**
     * Returns true as soon as view is an instance of any class in the payload array. An empty
     * array or a null view gives false, since isInstance(null) is false.
     */
    @Override
    public boolean matchesViewType(View view) {
        for (Class<?> clazz : (Class<?>[]) payload) {
            if (clazz.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Kinds 7 and 8 pass a successful job to the pending reply and a failed one to its fail
     * method. Kinds 15, 16 and the default ignore the job's outcome and act only on payload.
     */
    @Override
    public void onResult(Job job) {
        switch (kind) {
            case 8: {
                PendingReply task = (PendingReply) payload;
                if (job.isSuccessful()) {
                    switch (task.kind) {
                        case 3: {
                            Object result = job.getResult();
                            ResultData resultData = (ResultData) result;
                            ArrayList<Object> arrayList = task.values;
                            // The result is inserted at index 0 of the task's own values list,
                            // shifting the other entries right, and that same list is sent as the
                            // reply. Example: values [a, b] with result r become [r, a, b], and a
                            // second call would insert again into the grown list.
                            arrayList.add(0, resultData);
                            task.reply.handleReply(arrayList);
                            break;
                        }
                        case 4: {
                            Object result = job.getResult();
                            // Task kind 3 casts the result to ResultData, kind 4 to List, and any
                            // other kind to ResultDetails. A result of another type throws
                            // ClassCastException before any reply is sent.
                            List resultList = (List) result;
                            ArrayList<Object> arrayList = task.values;
                            arrayList.add(0, resultList);
                            task.reply.handleReply(arrayList);
                            break;
                        }
                        default: {
                            Object result = job.getResult();
                            ResultDetails resultDetails = (ResultDetails) result;
                            ArrayList<Object> arrayList = task.values;
                            arrayList.add(0, resultDetails);
                            task.reply.handleReply(arrayList);
                            break;
                        }
                    }
                } else {
                    task.fail(job.getException());
                }
                return;
            }

            case 7: {
                PendingReply mTask = (PendingReply) payload;
                if (job.isSuccessful()) {
                    switch (mTask.kind) {
                        case 0: {
                            ArrayList<Object> arrayList = mTask.values;
                            // The job's result is not read; null is placed first whatever the task
                            // kind.
                            arrayList.add(0, null);
                            mTask.reply.handleReply(arrayList);
                            break;
                        }
                        case 1: {
                            ArrayList<Object> arrayList = mTask.values;
                            arrayList.add(0, null);
                            mTask.reply.handleReply(arrayList);
                            break;
                        }
                        default: {
                            ArrayList<Object> arrayList = mTask.values;
                            arrayList.add(0, null);
                            mTask.reply.handleReply(arrayList);
                            break;
                        }
                    }
                } else {
                    mTask.fail(job.getException());
                }
                return;
            }

            case 15: {
                LatLngBoundsArgs.finish((Intent) payload);
                return;
            }

            case 16: {
                IntentJob intentJob = (IntentJob) payload;
                // Completes with null whether the job succeeded or failed, since its status is
                // never checked.
                intentJob.completion.complete(null);
                return;
            }

            default: {
                ScheduledFuture future = (ScheduledFuture) payload;
                // cancel(false) lets an execution that is already running finish, but no further
                // runs start.
                future.cancel(false);
                return;
            }
        }
    }

    /**
     * request.first is the BatchRequest body, second is the target URL and third is an optional
     * API key. Failures while writing the body are turned into status codes, but IOExceptions from
     * getResponseCode or from reading the reply propagate to the caller.
     */
    public HttpResult send(ValueTriple request) throws IOException {
        HttpResult response;
        String gzipEncoding = "gzip";
        String contentEncodingHeader = "Content-Encoding";

        {
            URL url = (URL) request.second;
            String tag = LogUtil.tag("CctTransportBackend");
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // UploadClient payload.
            int connectMs = 30000;
            httpConn.setConnectTimeout(connectMs);
            httpConn.setReadTimeout(((UploadClient) payload).readTimeoutMs);
            {
                httpConn.setDoOutput(true);
                // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                // status check below and is returned together with its Location.
                httpConn.setInstanceFollowRedirects(false);
                httpConn.setRequestMethod("POST");
                httpConn.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
                httpConn.setRequestProperty(contentEncodingHeader, gzipEncoding);
                httpConn.setRequestProperty("Content-Type", "application/json");
                httpConn.setRequestProperty("Accept-Encoding", gzipEncoding);
                String apiKey = (String) request.third;

                if (apiKey != null) {
                    httpConn.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                OutputStream outStream = null;
                // Only failures while opening the connection or writing the body map to 500/400 here.
                try {
                    outStream = httpConn.getOutputStream();
                    try {
                        GZIPOutputStream gzipOutput = new GZIPOutputStream(outStream);
                        try {
                            EncoderHolder encoderHolder = ((UploadClient) payload).encoder;
                            BatchRequest batchRequest = (BatchRequest) request.first;
                            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutput));
                            EncoderConfig encoderConfig = encoderHolder.config;
                            ObjectJsonWriter jsonWriter = new ObjectJsonWriter(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNulls);
                            jsonWriter.add(batchRequest);
                            jsonWriter.finish();
                            // flush() pushes the buffered characters into the gzip stream. The
                            // close after this block then writes the gzip trailer, so the request
                            // body is complete only after both have run.
                            jsonWriter.writer.flush();
                        } catch (Throwable encodeFailure) {
                            try {
                                gzipOutput.close();
                            } catch (Throwable closeFailure) {
                                // A failure while closing is attached as suppressed, so the
                                // original encoding failure is the one rethrown.
                                encodeFailure.addSuppressed(closeFailure);
                            }
                            throw encodeFailure;
                        }
                        gzipOutput.close();
                    } catch (Throwable writeFailure) {
                        if (outStream != null) {
                            try {
                                outStream.close();
                            } catch (Throwable closeFailure) {
                                writeFailure.addSuppressed(closeFailure);
                            }
                        }
                        throw writeFailure;
                    }
                    if (outStream != null) {
                        outStream.close();
                    }
                } catch (EncodeException encodingEx) {
                    LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodingEx);
                    return new HttpResult(400, null, 0L);
                } catch (ConnectException | UnknownHostException connectEx) {
                    LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", connectEx);
                    return new HttpResult(500, null, 0L);
                } catch (IOException ioEx) {
                    LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", ioEx);
                    return new HttpResult(400, null, 0L);
                }
                int responseCode = httpConn.getResponseCode();
                String statusTag = LogUtil.tag("CctTransportBackend");
                if (Log.isLoggable(statusTag, Log.INFO)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode));
                }
                String contentType = httpConn.getHeaderField("Content-Type");
                LogUtil.debug("CctTransportBackend", "Content-Type: %s", contentType);
                String encodingHeader = httpConn.getHeaderField(contentEncodingHeader);
                LogUtil.debug("CctTransportBackend", "Content-Encoding: %s", encodingHeader);
                // Example: a 307 returns HttpResult(307, the URL from its Location header, 0). A
                // 308 is not listed, so it falls to the non-200 branch with a null URL.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    String redirectUrl = httpConn.getHeaderField("Location");
                    URL redirectUrlObj = new URL(redirectUrl);
                    return new HttpResult(responseCode, redirectUrlObj, 0L);
                }
                // Any other non-200 status, including other 2xx codes, returns with no URL and a
                // zero wait time, and the body is never read.
                if (responseCode != 200) {
                    return new HttpResult(responseCode, null, 0L);
                }
                InputStream inStream = httpConn.getInputStream();
                try {
                    String contentEncoding = httpConn.getHeaderField(contentEncodingHeader);
                    // The comparison is exact and case-sensitive. Only a header equal to "gzip"
                    // selects decompression; anything else, including a missing header, reads the
                    // body as it is.
                    if (gzipEncoding.equals(contentEncoding)) {
                        InputStream gzipIn = new GZIPInputStream(inStream);
                        HttpResult responseResult;
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(gzipIn));
                            BatchResponse result = BatchResponse.parse(reader);
                            // waitMillis from the parsed response fills the third HttpResult
                            // field; no other path sets a non-zero value there.
                            long duration = result.waitMillis;
                            responseResult = new HttpResult(responseCode, null, duration);
                        } catch (Throwable readFailure) {
                            try {
                                gzipIn.close();
                            } catch (Throwable closeFailure) {
                                readFailure.addSuppressed(closeFailure);
                            }
                            throw readFailure;
                        }
                        gzipIn.close();
                        response = responseResult;
                    } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
                        BatchResponse result = BatchResponse.parse(reader);
                        long duration = result.waitMillis;
                        response = new HttpResult(responseCode, null, duration);
                    }
                    // In the gzip branch the underlying stream was already closed through gzipIn,
                    // which closes the stream it wraps, so this close mainly serves the plain
                    // branch.
                    if (inStream != null) {
                        inStream.close();
                    }
                    return response;
                } catch (Throwable responseFailure) {
                    if (inStream != null) {
                        try {
                            inStream.close();
                        } catch (Throwable closeFailure) {
                            responseFailure.addSuppressed(closeFailure);
                        }
                    }
                    throw responseFailure;
                }
            }
        }
    }

    /**
     * A non-null bitmap is compressed to PNG and the bytes go to the callback as ByteData. A null
     * bitmap reports a ReplyError with code "Snapshot failure" and a null third value.
     */
    public void onBitmapCaptured(Bitmap bitmap) {
        ResultCallback callback = (ResultCallback) payload;
        if (bitmap != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            // PNG is lossless, so the quality value has no effect on the output.
            int quality = 100;

            bitmap.compress(format, quality, output);
            byte[] imageBytes = output.toByteArray();
            // recycle() runs after toByteArray() has already copied the bytes out. The bitmap must
            // not be read or drawn after this call.
            bitmap.recycle();

            ByteData imageData = new ByteData(imageBytes);
            callback.success(imageData);
        } else {
            String errorCode = "Snapshot failure";
            String errorMsg = "Unable to take snapshot";
            Object errorExtra = null;
            CallbackUtil.fail(callback, new ReplyError(errorCode, errorMsg, errorExtra));
        }
    }

    @Override
    public Object getPayload(EventInput message) {
        return payload;
    }
    /**
     * The key data is looked up in the controller's key map and sent only when an event sink is
     * attached. false is returned in every case, including when data was sent.
     */
    @Override
    public boolean onKeyEvent(KeyInput keyEvent) {
        InputController inputMgr = (InputController) payload;
        EventSink eventSink = inputMgr.eventSink;
        if (eventSink != null) {
            KeyData keyFields = inputMgr.keyMap.entries.get(keyEvent);
            eventSink.send(keyFields);
        }
        return false;
    }

    @Override
    public void handleReply(Object message) {
        // Stays false when the message is null or its "handled" field cannot be read, so a
        // malformed reply is reported as not handled.
        boolean eventHandled = false;
        // The payload is another handler whose own payload receives the result.
        TaskHandler taskHandler = (TaskHandler) payload;
        if (message != null) {
            try {
                // A message that is not a JSONObject throws ClassCastException, which the
                // JSONException handler does not catch.
                JSONObject jsonMessage = (JSONObject) message;
                eventHandled = jsonMessage.getBoolean("handled");
            } catch (JSONException jsonEx) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + jsonEx);
            }
        }
        // The nested payload must be a MapVersions. onHandled is called once per reply with the
        // flag read above.
        MapVersions versions = (MapVersions) taskHandler.payload;
        versions.onHandled(eventHandled);
    }
}
