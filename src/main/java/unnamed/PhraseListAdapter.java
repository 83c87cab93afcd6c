/*
 * Supplies the row views for a LoadMoreAdapter subclass. The base class holds the items and is
 * given the load-more listener. This class only creates phrase rows and binds each row to its item
 * and to the shared action listener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.im.chat.subpage.phrase.list.PhraseListItemViewHolder;

/**
 * Rows of the phrase list; each row's edit, delete and send buttons go to the action listener.
 */
public class PhraseListAdapter extends LoadMoreAdapter<Phrase, PhraseListItemViewHolder> {
    public final PhraseListItemViewHolder.ItemActionListener actionListener;

    public PhraseListAdapter(LoadMoreListener loadMoreListener, PhraseListItemViewHolder.ItemActionListener actionListener) {
        super(loadMoreListener);
        this.actionListener = actionListener;
    }

    @Override
    public PhraseListItemViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is the same phrase row.
        return new PhraseListItemViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull PhraseListItemViewHolder holder, int position) {
        // The same listener instance goes to every row on every bind. getItem is resolved by the
        // base class for this position.
        holder.bind(getItem(position), actionListener);
    }
}
