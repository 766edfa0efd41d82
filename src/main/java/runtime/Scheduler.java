package runtime;

// Implemented by the library's caller: decides how work runs.
public interface Scheduler {
    /**
     * Receives the context, an attempt number and a force flag.
     */
    void schedule(EventContext context, int attempt, boolean force);
}
