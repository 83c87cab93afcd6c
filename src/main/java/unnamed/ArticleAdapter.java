/*
 * Binds Article rows for the load-more paging base class, handing the shared actions object to
 * every holder it binds. removeArticle drops one article from the underlying list and redraws the
 * whole list.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;

public class ArticleAdapter extends LoadMoreAdapter<Article, ArticleViewHolder> {
    public final ArticleActions actions;

    public ArticleAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, ArticleActions actions) {
        super(loadMoreListener);
        this.actions = actions;
    }

    @Override
    public void bindItemView(@NonNull ArticleViewHolder vh, int position) {
        vh.bind(getItem(position), actions);
    }

    @Override
    public ArticleViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(parent);
    }

    public void removeArticle(Article article) {
        if (article == null || items == null) {
            return;
        }
        // indexOf matches by equals. Nothing happens when the article is null, no list is set yet,
        // or no equal article is found.
        int index = items.indexOf(article);
        if (index < 0) {
            return;
        }
        items.remove(index);
        notifyDataSetChanged();
    }
}
