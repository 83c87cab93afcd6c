/*
 * Receives either an error or one loaded list of items for a page.
 */
package unnamed;

import java.util.List;

public interface PageCallback<T> {
    void onError(Throwable error);

    void onSuccess(List<T> list);
}
