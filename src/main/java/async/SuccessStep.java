package async;

public interface SuccessStep {
    /**
     * Returns a Job, so one step can start further async work.
     */
    Job invoke(Object value);
}
