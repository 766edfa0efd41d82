package async;

/**
 * Calling both complete and fail leaves isSuccessful false, since exception stays set.
 */
public final class SettableJob extends Job {
    public void complete(Object result) {
        this.result = result;
        finished = true;
    }

    public void fail(Exception exception) {
        this.exception = exception;
        finished = true;
    }
}
