/*
 * Stateless defaults for SearchBar.SearchListener; both methods ignore the listener they receive.
 */
package unnamed;

import com.vallenix.android.app.ui.titlebar.SearchBar;

/**
 * Default answers of a search bar listener: clearing the text needs no action, and an empty
 * search is not handled (the bar then asks for a keyword).
 */
public final class SearchHelper {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private SearchHelper() {
    }

    public static void onSearchTextCleared(SearchBar.SearchListener listener) {
    }

    public static boolean handleEmptySearch(SearchBar.SearchListener listener) {
        return false;
    }
}
