/*
 * Shows a paged list of users in reply rows. Each row is a NewReplierViewHolder given the user at
 * its position, while paging is left to LoadMoreAdapter with the given load-more listener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.question.replier.all.NewReplierViewHolder;

public class ReplierAdapter extends LoadMoreAdapter<UserInfo, NewReplierViewHolder> {

    public ReplierAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    @Override
    public void bindItemView(@NonNull NewReplierViewHolder holder, int position) {
        holder.bindUser(getItem(position));
    }

    @Override
    public NewReplierViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new NewReplierViewHolder(parent);
    }
}
