/*
 * Callbacks for a change of state and for the chosen tag lists.
 */
package unnamed;

import java.util.List;

public interface SelectionListener {
    void onStateChanged(boolean st);

    void onTagsSelected(List<String> subfileName, List<String> corpusName, List<String> services);
}
