package async;

public interface CompletionListener {
    /**
     * Receives the Job itself and should check isSuccessful before getResult.
     */
    void onResult(Job job);
}
