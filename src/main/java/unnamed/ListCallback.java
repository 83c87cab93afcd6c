/*
 * Receives a batch of results as a list of the given element type.
 */
package unnamed;

import java.util.List;

public interface ListCallback<T> {
    void onItems(List<T> items);
}
