/*
 * Adapter for a load-more list of users. LoadMoreAdapter keeps the items and the paging; this
 * class makes one ReplierViewHolder per row and binds the user at that position.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.question.replier.ReplierViewHolder;

/**
 * Paged list of repliers, each bound through ReplierViewHolder.
 */
public class TagReplierAdapter extends LoadMoreAdapter<UserInfo, ReplierViewHolder> {

    public TagReplierAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    @Override
    public void bindItemView(@NonNull ReplierViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public ReplierViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new ReplierViewHolder(parent);
    }
}
