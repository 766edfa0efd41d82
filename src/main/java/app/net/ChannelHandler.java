/*
 * Turns the outcomes of a named channel into results or errors: it queues named operations, checks
 * that a job's string result ends with the channel name, converts replies into thrown ReplyError
 * values, and fails object creation. The name field is the one value every method reads. The kind
 * field picks a branch in create, invoke and handleReply, although in create and handleReply every
 * branch does the same work. invoke expects an OperationQueue and returns the job that enqueue
 * hands back, after asking the queue to process. checkFid follows a job whose result is a string,
 * while handleReply accepts any object and either returns normally or throws.
 */
package app.net;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.codec.ReplyError;

import async.ContinueStep;
import async.Job;
import async.SettableJob;
import async.SuccessStep;

import channel.Reply;

import messaging.Messenger;

import serial.SerialException;

import sync.OperationQueue;
import sync.QueuedOperation;

public final class ChannelHandler implements ObjectFactory, Reply, SuccessStep, ContinueStep {

    /**
     * Branch selector: 17 is tested by invoke, 3 to 15 are listed in handleReply, and 0 and 1 in
     * create. Nothing checks the range, so an unlisted value takes each method's default branch.
     */
    public final int kind;
    /**
     * Becomes the SerialException message, the label carried by every QueuedOperation, the suffix
     * checkFid requires, and part of the channel-error text.
     */
    public final String name;

    /**
     * Never produces an object. The override declares no checked exceptions, so SerialException is
     * unchecked and reaches the caller of create directly.
     */
    @Override
    public Object create() {
        // Every kind fails with the stored message.
        switch (kind) {
            // Kinds 0, 1 and all others are listed separately but throw the identical exception.
            case 0:
                throw new SerialException(name);
            case 1:
                throw new SerialException(name);
            default:
                throw new SerialException(name);
        }
    }
    /**
     * value must be an OperationQueue, or a ClassCastException is thrown before anything is
     * queued. Kind 17 labels the new operation "S" and every other kind labels it "U", both
     * carrying name.
     */
    @Override
    public SettableJob invoke(Object value) {
        switch (kind) {
            case 17: {
                OperationQueue queue = (OperationQueue) value;
                QueuedOperation operation = new QueuedOperation("S", name);
                // The job handed back by enqueue is the one returned, so the caller observes the
                // queued operation's outcome through it.
                SettableJob pending = queue.enqueue(operation);
                // process() is requested only after enqueue, so the new operation is already in
                // the queue when processing is asked for.
                queue.process();
                return pending;
            }

            // Identical to case 17 except for the "U" label.
            default: {
                OperationQueue queue = (OperationQueue) value;
                QueuedOperation operation = new QueuedOperation("U", name);
                SettableJob pending = queue.enqueue(operation);
                queue.process();
                return pending;
            }
        }
    }
    /**
     * Maps a finished job to name or an ExecutionException. A failed job has its own exception
     * wrapped as the cause, and a successful job must carry a String result that ends with name.
     */
    @Override
    public Object checkFid(Job job) throws ExecutionException {
        if (!job.isSuccessful()) {
            throw new ExecutionException(job.getException());
        }
        // A result that is not a String throws ClassCastException here rather than an
        // ExecutionException.
        String result = (String) job.getResult();
        // TextUtils.isEmpty counts both null and "" as empty. With name "abc", the results
        // "projects/x/abc" and "abc" pass, while "abcd" and null throw.
        if (TextUtils.isEmpty(result) || !result.endsWith(name)) {
            throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
        }
        // The value returned is name, not the job's result, so callers receive the suffix that was
        // checked.
        return name;
    }
    /**
     * Returning normally is the only success signal, and both error shapes surface as a thrown
     * ReplyError. Every listed kind and the default run the same steps, so editing one branch
     * alone makes the kinds behave differently.
     */
    @Override
    public void handleReply(Object reply) {
        // A list reply of more than one element describes an error; any other reply means the channel was unreachable.
        switch (kind) {
            case 3: {
                // null is not an instance of List, so a null reply also takes this path. With name
                // "sync", the message reads: Unable to establish connection on channel: 'sync'.
                // The details are an empty string.
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                // An empty or one-element list counts as success, and the method returns without
                // throwing.
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                // getClass() serves only as a null check: a null code throws NullPointerException
                // before the String cast.
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                // details is read from index 2, so this path needs at least three elements, and a
                // null third element is passed on as null details. Example: ["E1", "boom", "ctx"]
                // throws ReplyError("E1", "boom", "ctx").
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            // Cases 4 through 15 repeat case 3 line for line.
            case 4: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 5: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 6: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 7: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 8: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 9: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 10: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 11: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 12: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 13: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 14: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
            case 15: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }

            // Kinds below 3 or above 15 land here and behave exactly like the listed cases.
            default: {
                if (!(reply instanceof List)) {
                    throw new ReplyError("channel-error", "Unable to establish connection on channel: '" + name + "'.", "");
                }
                List list = (List) reply;
                if (list.size() <= 1) {
                    return;
                }
                Object first = list.get(0);
                first.getClass();
                String code = (String) first;
                Object second = list.get(1);
                second.getClass();
                String message = (String) second;
                String details = (String) list.get(2);
                throw new ReplyError(code, message, details);
            }
        }
    }

    /**
     * Stores name and kind with no validation of either.
     */
    public ChannelHandler(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    /**
     * Leaves the instance in the same state as the two-argument constructor: only name and kind
     * are stored.
     */
    public ChannelHandler(Messenger messenger, String name, int kind){
        this.kind = kind;
        this.name = name;
    }
}
