/*
 * Feed adapter for posts built on LoadMoreAdapter, binding each item to a PostViewHolder along
 * with the presenter. It keeps the last ListTriple given to setData so that updatePost can change
 * a post in place. prependPost and removePost instead edit the base class's items list directly
 * and redraw the whole list.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;

public class PostAdapter extends LoadMoreAdapter<Post, PostViewHolder> {

    public ListTriple<Post> dataHolder;
    public final PostPresenter actionListener;

    public PostAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, final PostPresenter actionListener) {
        super(loadMoreListener);
        this.actionListener = actionListener;
    }

    @Override
    public void setData(ListTriple<Post> data) {
        super.setData(data);
        // Stored after the base call, so updatePost searches this holder's firstList and not
        // items.
        this.dataHolder = data;
    }

    @Override
    public void bindItemView(@NonNull PostViewHolder holder, int position) {
        holder.bind(getItem(position), actionListener);
    }

    @Override
    public PostViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public PostViewHolder createViewHolder(ViewGroup parent) {
        return new PostViewHolder(parent);
    }

    /**
     * 更新 dataHolder 里的指定帖子信息
     */
    public void updatePost(Post changedPost) {
        if (changedPost == null) {
            return;
        }

        if (dataHolder == null || CollectionUtils2.isEmpty(dataHolder.firstList)) {
            return;
        }

        // The lookup relies on Post.equals. The stored object is updated through copyState, and
        // that same index is used as the adapter position to refresh.
        int index = dataHolder.firstList.indexOf(changedPost);
        if (index < 0) {
            return;
        }

        Post oldPost = dataHolder.firstList.get(index);
        oldPost.copyState(changedPost);
        notifyItemChanged(index);
    }

    /**
     * 新发的帖子放在列表最前
     */
    public void prependPost(Post post) {
        if (post == null) {
            return;
        }
        // Creates the list on first use, so prepending into an adapter with no data still works.
        if (items == null) {
            items = new java.util.ArrayList<>();
        }
        items.add(0, post);
        // A full refresh, because inserting at 0 shifts every existing position.
        notifyDataSetChanged();
    }

    public void removePost(Post post) {
        if (post == null || items == null) {
            return;
        }
        // Removes only the first element equal to the given post, and does nothing when there is
        // no match.
        int index = items.indexOf(post);
        if (index < 0) {
            return;
        }
        items.remove(index);
        notifyDataSetChanged();
    }

}
