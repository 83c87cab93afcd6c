/*
 * Listener for one outcome: a selected result, a cancellation, or an error event.
 */
package unnamed;

public interface ResultCallback {
    void onSelected(ResultEvent result);
    void onCancel();
    void onError(ErrorEvent error);
}
