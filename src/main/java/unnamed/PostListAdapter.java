/*
 * Adapter for a paged list of posts that binds each post to a PostViewHolder together with the
 * shared presenter. It keeps the ListTriple from setData, so removePost and updatePost can find a
 * post in its first list and notify only the affected row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter extends LoadMoreAdapter<Post, PostViewHolder> {
    public final PostPresenter presenter;
    /**
     * Set only through setData and null until the first call; every helper below treats null as an
     * empty list.
     */
    public ListTriple<Post> dataSource;

    public PostListAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, PostPresenter presenter) {
        super(loadMoreListener);
        this.presenter = presenter;
    }

    @Override
    public void setData(ListTriple<Post> data) {
        super.setData(data);
        dataSource = data;
    }

    @Override
    public void bindItemView(@NonNull PostViewHolder holder, int position) {
        holder.bind(getItem(position), presenter);
    }

    @Override
    public PostViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new PostViewHolder(parent);
    }

    public List<Post> getPosts() {
        if (dataSource != null && dataSource.firstList != null) {
            return dataSource.firstList;
        }
        // A fresh empty list is returned when there is no data, so changes made to it never reach
        // the adapter.
        return new ArrayList<>();
    }

    public void removePost(Post post) {
        if (dataSource == null || CollectionUtils2.isEmpty(dataSource.firstList)) {
            return;
        }
        // indexOf compares with Post.equals; an absent post gives -1 and is ignored.
        int index = dataSource.firstList.indexOf(post);
        if (index < 0) {
            return;
        }
        dataSource.firstList.remove(index);
        // Removing the last post triggers a full refresh instead of a single-row removal.
        if (CollectionUtils2.isNotEmpty(dataSource.firstList)) {
            notifyItemRemoved(index);
        } else {
            notifyDataSetChanged();
        }
    }

    // 将新状态复制到列表中相同的帖子上
    public void updatePost(Post post) {
        if (post == null) {
            return;
        }
        if (dataSource == null || CollectionUtils2.isEmpty(dataSource.firstList)) {
            return;
        }
        int index = dataSource.firstList.indexOf(post);
        if (index < 0) {
            return;
        }
        // The listed instance is kept and only its state is copied over, so the row rebinds the
        // same object.
        dataSource.firstList.get(index).copyState(post);
        this.notifyItemChanged(index);
    }

}
