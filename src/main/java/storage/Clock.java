package storage;

// Implemented by whoever creates the store: System::currentTimeMillis or a test's clock.
public interface Clock {
    /**
     * Milliseconds; EventStore stores the first reading as last_metrics_upload_ms.
     */
    long now();
}
