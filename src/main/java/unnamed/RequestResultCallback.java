/*
 * Callback that receives a RequestResult together with the key of its request.
 */
package unnamed;

public interface RequestResultCallback {

    /**
     * requestKey identifies which request this result belongs to.
     */
    void onResult(String requestKey, RequestResult result);
}
