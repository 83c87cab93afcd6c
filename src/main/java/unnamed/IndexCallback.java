/*
 * Callback with a single method that receives an integer index.
 */
package unnamed;

public interface IndexCallback {
    void onIndex(int index);
}
