/*
 * Callback for a result-producing operation that may finish or be cancelled.
 */
package unnamed;

public interface CompletionListener {

    void onResult(ResultEvent resultEvent);

    void onComplete();

    void onCancel();
}
