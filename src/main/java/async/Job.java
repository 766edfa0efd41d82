package async;

public class Job {
    public boolean finished;
    public Object result;
    public Exception exception;

    /**
     * A finished job with an exception is not successful.
     */
    public boolean isSuccessful() {
        return finished && exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
