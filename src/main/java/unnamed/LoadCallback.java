/*
 * Callback set for a load's start, progress, success, error and finish.
 */
package unnamed;

public interface LoadCallback {
    void onLoadStarted();

    void onError(Throwable t);

    void onFinish();

    void onProgress(int progress);

    void onLoadSucceeded();
}
