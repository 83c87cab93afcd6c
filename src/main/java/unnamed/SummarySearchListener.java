/*
 * Search bar listener that passes each submitted keyword to the summary activity's loadSummary.
 * Text changes go to the interface's default handling unchanged, so typing alone never calls the
 * activity.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.home.SearchSummaryActivity;

public final class SummarySearchListener implements SearchBar.SearchListener {

    public final SearchSummaryActivity activity;

    public SummarySearchListener(SearchSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearch(String keyword) {
        activity.loadSummary(keyword);
    }

    @Override
    public void onTextChange(@NonNull String text) {
        SearchBar.SearchListener.super.onTextChange(text);
    }
}
