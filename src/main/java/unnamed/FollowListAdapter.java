/*
 * Binds follow items into UserFollowsViewHolder rows on top of LoadMoreAdapter, which also
 * supplies the load-more footer. The two predicates given at construction are passed unchanged to
 * every row bind. The footer's no-more hint is blanked for short lists.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.fansfollow.fans.follow.UserFollowsViewHolder;
import com.vallenix.android.moment.post.homepage.fansfollow.fans.follow.data.FollowItem;
import com.vallenix.android.paging.LoadState;

public class FollowListAdapter extends LoadMoreAdapter<FollowItem, UserFollowsViewHolder> {
    public final ResultFunction<FollowItem, Boolean> followPredicate;
    public final ResultFunction<FollowItem, Boolean> followedPredicate;

    /**
     * 关注列表的适配器.
     */
    public FollowListAdapter(LoadMoreAdapter.LoadMoreListener listener,
                             ResultFunction<FollowItem, Boolean> followPredicate,
                             ResultFunction<FollowItem, Boolean> followedPredicate) {
        super(listener);
        this.followPredicate = followPredicate;
        this.followedPredicate = followedPredicate;
    }

    @Override
    public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int position, LoadState state) {
        super.bindLoadMoreView(holder, position, state);
        // Uses getItemCount as LoadMoreAdapter counts it. With a count of 6 the hint text is
        // cleared; with 10 or more the text set by the superclass call above stays.
        if (getItemCount() < 10) {
            ((TextView)holder.itemView.findViewById(R.id.paging_no_more_hint)).setText(null);
        }
    }

    @Override
    public void bindItemView(@NonNull UserFollowsViewHolder holder, int position) {
        // Every row receives the same two predicate instances, so their behaviour is shared by all
        // rows.
        holder.bind(getItem(position), followPredicate, followedPredicate);
    }

    @Override
    public UserFollowsViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new UserFollowsViewHolder(parent);
    }
}
