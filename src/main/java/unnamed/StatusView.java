/*
 * A view that shows an episode's download status, updated through one callback.
 */
package unnamed;

import com.vallenix.taskqueue.request.Status;

/**
 * Shows an episode's download status.
 */
public interface StatusView {

    void onDownloadStatusChanged(Status status);

    /**
     * A default method that forwards to onDownloadStatusChanged, so implementing classes only need
     * to write that one method.
     */
    default void setStatus(Status status) {
        onDownloadStatusChanged(status);
    }
}
