package async;

import java.util.concurrent.ExecutionException;

public interface ContinueStep {
    /**
     * Throws the checked ExecutionException, which callers must handle.
     */
    Object checkFid(Job job) throws ExecutionException;
}
