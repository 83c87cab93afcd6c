/*
 * Callback interface that hands one boolean result to its listener.
 */
package unnamed;

public interface BooleanCallback {
    void onResult(boolean result);
}
