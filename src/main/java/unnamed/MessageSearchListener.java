/*
 * Connects a search bar to a message page. Each submitted query is passed, with the stored adapter
 * and view model, to MessagePage.searchKeyword.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.im.search.chat.MessagePage;
import com.vallenix.android.im.search.common.SearchBar;

public final class MessageSearchListener implements SearchBar.SearchListener {

    public final MessagePage.MessageAdapter messagePageHost;
    public final MessagePage.SearchMessageViewModel searchViewModel;

    public MessageSearchListener(
            MessagePage.MessageAdapter messagePageHost,
            MessagePage.SearchMessageViewModel searchViewModel) {
        this.messagePageHost = messagePageHost;
        this.searchViewModel = searchViewModel;
    }

    @Override
    public final void onSearch(final String input) {
        MessagePage.searchKeyword(messagePageHost, searchViewModel, input);
    }

    @Override
    public void onTextChange(@NonNull String text) {
        // Text changes are not forwarded to the message page; only the interface's default
        // handling runs.
        SearchBar.SearchListener.super.onTextChange(text);
    }
}
