/*
 * Lists repliers' user info in a load-more list, creating a ReplierViewHolder per row and binding
 * it to the UserInfo at its position; paging goes to the LoadMoreAdapter base through the listener
 * passed in.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.question.replier.ReplierViewHolder;

public class ReplierAdapter2 extends LoadMoreAdapter<UserInfo, ReplierViewHolder> {
    public ReplierAdapter2(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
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
