/*
 * Reports a routing outcome as either success or a RouterException.
 */
package unnamed;

import com.vallenix.android.router.RouterException;

public interface RouterCallback {
    void onSuccess();
    void onError(RouterException e);
}
