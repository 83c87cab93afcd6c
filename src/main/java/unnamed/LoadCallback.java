package unnamed;

public interface LoadCallback {
    /**
     * Lifecycle callbacks for a load.
     */
    void onCancel2();

    void onError(Throwable t);

    void onFinish();

    /**
     * Reports load progress as an int.
     */
    void onProgress(int progress);

    void onStart2();
}
