/*
 * Feeds a RecyclerView with a mix of Article and Post items on top of a load-more base adapter. It
 * picks a view type per item, then builds and binds the matching holder with the article or post
 * action handler. setData keeps the supplied ListTriple so later calls can edit its firstList in
 * place (toggle a favourite flag, remove a post, or swap in a new article or post) and then
 * refresh only the affected row. These edits use an index in firstList directly as the adapter
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;

public class FeedAdapter
extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {
    public final PostPresenter postActions;
    public final ArticleActions articleActions;
    public ListTriple<BaseData> feedData;

    public FeedAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, ArticleActions articleActions, PostPresenter postPresenter) {
        super(loadMoreListener);
        this.postActions = postPresenter;
        this.articleActions = articleActions;
    }

    /**
     * The last position (getItemCount()-1 and beyond) always takes the base class's type; other
     * positions get 1 for an Article, 3 for a Post, and the base type otherwise.
     */
    @Override
    public int getItemViewType(int n) {
        if (n >= this.getItemCount() - 1) {
            return super.getItemViewType(n);
        }
        if (this.getItem(n) instanceof Article) {
            return 1;
        }
        if (this.getItem(n) instanceof Post) {
            return 3;
        }
        return super.getItemViewType(n);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder b02, int n) {
        if (b02 instanceof PostViewHolder) {
            ((PostViewHolder)b02).bind((Post)this.getItem(n), this.postActions);
        } else if (b02 instanceof ArticleViewHolder) {
            ((ArticleViewHolder)b02).bind((Article)this.getItem(n), this.articleActions);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup viewGroup, int n) {
        if (n != 1) {
            if (n != 3) {
                // Empty placeholder for unsupported view types
                return new RecyclerView.ViewHolder(new View(viewGroup.getContext())){};
            }
            return new PostViewHolder(viewGroup);
        }
        return new ArticleViewHolder(viewGroup);
    }

    @Override
    public void setData(ListTriple<BaseData> listTriple) {
        super.setData(listTriple);
        this.feedData = listTriple;
    }

    /**
     * Scans firstList for the first Article or Post whose id equals l, sets its favour flag to bl,
     * refreshes that one row and stops; no data or no match changes nothing.
     */
    public void updateFavor(long l, boolean bl) {
        if (this.feedData != null && !CollectionUtils2.isEmpty(this.feedData.firstList)) {
            for (int i = 0; i < this.feedData.firstList.size(); ++i) {
                BaseData baseData = this.feedData.firstList.get(i);
                if (baseData instanceof Article && ((Article)baseData).getId() == l) {
                    ((Article)baseData).setFavor(bl);
                    this.notifyItemChanged(i);
                    return;
                }
                if (!(baseData instanceof Post) || ((Post)baseData).getId() != l) continue;
                ((Post)baseData).setFavored(bl);
                this.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * indexOf matches by equals; a post not in the list is ignored, otherwise it is removed and
     * its row is removed at that same index.
     */
    public void removePost(Post post) {
        if (this.feedData != null && !CollectionUtils2.isEmpty(this.feedData.firstList)) {
            int n = this.feedData.firstList.indexOf(post);
            if (n < 0) {
                return;
            }
            this.feedData.firstList.remove(n);
            this.notifyItemRemoved(n);
        }
    }

    /**
     * Finds the stored article equal to the given one; a null argument, no data or no match
     * returns without change.
     */
    public void replaceArticle(Article article) {
        if (this.feedData != null) {
            if (article == null) {
                return;
            }
            int n = this.feedData.firstList.indexOf(article);
            if (n < 0) {
                return;
            }
            // Swap the stored item for the given one at the same position
            this.feedData.firstList.add(n, article);
            // Inserting at n pushed the old item to n+1, so removing n+1 drops it: [A,B,C] with B'
            // at 1 becomes [A,B',B,C], then [A,B',C].
            this.feedData.firstList.remove(n + 1);
            this.notifyItemChanged(n);
        }
    }

    /**
     * Same in-place swap as replaceArticle, for a Post located by equals.
     */
    public void replacePost(Post post) {
        if (this.feedData != null) {
            if (post == null) {
                return;
            }
            int n = this.feedData.firstList.indexOf(post);
            if (n < 0) {
                return;
            }
            // Swap the stored item for the given one at the same position
            this.feedData.firstList.add(n, post);
            this.feedData.firstList.remove(n + 1);
            this.notifyItemChanged(n);
        }
    }
}
