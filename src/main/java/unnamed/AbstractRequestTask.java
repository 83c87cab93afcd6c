package unnamed;

/**
 * Base for request tasks; subclasses must report through isReady whether the task can run.
 */
public abstract class AbstractRequestTask extends BaseRequestTask {
    public AbstractRequestTask(LifecycleHost owner, RequestCallback callback) {
    }

    public abstract boolean isReady();
}
