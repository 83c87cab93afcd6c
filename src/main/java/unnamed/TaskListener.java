package unnamed;

/**
 * Callbacks for a task: one for its result holder and one for completion.
 */
public interface TaskListener {
    void onComplete();

    void onResult(ThrowableHolder resultData);
}
