/*
 * Single-method callback through which a failure is handed over as an Exception.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}
