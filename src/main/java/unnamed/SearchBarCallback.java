/*
 * Forwards search bar events for a SearchSubtypeActivity. Submitting text starts that activity
 * with the host, the view model and the query, while text changes fall through to the listener
 * interface's default handling.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.subtype.SearchSubtypeActivity;
import com.vallenix.android.im.search.subtype.SearchSubtypeViewModel;

public final class SearchBarCallback implements SearchBar.SearchListener {
    public final SearchSubtypeActivity host;
    public final SearchSubtypeViewModel viewModel;

    public SearchBarCallback(SearchSubtypeActivity host, SearchSubtypeViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSearch(String text) {
        SearchSubtypeActivity.start(host, viewModel, text);
    }

    @Override
    public void onTextChange(@NonNull String text) {
        SearchBar.SearchListener.super.onTextChange(text);
    }
}
