/*
 * Lists a user's favorite items of mixed kinds in a load-more list, with each item's type code
 * choosing its card. The type picks the view holder and, through idOf, says which nested object
 * holds the id. That lets a row be found by type and id after a detail page reports a change. The
 * remove and update calls find the row with indexOf, then either drop it or rebind it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.QuestionViewHolder;
import com.vallenix.android.moment.invisible.Invisible;
import com.vallenix.android.moment.invisible.InvisibleViewHolder;
import com.vallenix.android.moment.post.homepage.favorite.Favorite;

/**
 * A user's liked or favorite items: articles (type 1), posts (3), questions (5) and items no
 * longer visible (100), each in its feed card.
 */
public class FavoriteAdapter extends LoadMoreAdapter<Favorite, RecyclerView.ViewHolder> {
    /**
     * These codes are compared with Favorite.getType and Attribute.getType, and they also serve as
     * the view types.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_POST = 3;
    public static final int TYPE_QUESTION = 5;
    public static final int TYPE_INVISIBLE = 100;

    public final ArticleActions articleActions;
    public final PostPresenter postActions;
    public final CommentPageConfig questionActions;
    public final InvisibleActions invisibleActions;

    public FavoriteAdapter(LoadMoreListener loadMoreListener, ArticleActions articleActions, PostPresenter postActions,
                           CommentPageConfig questionActions, InvisibleActions invisibleActions) {
        super(loadMoreListener);
        this.articleActions = articleActions;
        this.postActions = postActions;
        this.questionActions = questionActions;
        this.invisibleActions = invisibleActions;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data are left to the base class, which handles the rows after the
        // items.
        if (position < getDataSize()) {
            return getItem(position).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ARTICLE:
                return new ArticleViewHolder(parent);
            case TYPE_POST:
                return new PostViewHolder(parent);
            case TYPE_QUESTION:
                return new QuestionViewHolder(parent);
            // Any type other than 1, 3 or 5 gets the invisible card, so an unknown type shows as
            // that card rather than failing.
            default:
                return new InvisibleViewHolder(parent);
        }
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        Favorite favorite = getItem(position);
        // Dispatches on the holder's class, which was chosen from the same type code, so each
        // holder gets its matching nested object.
        if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) holder).bind(favorite.getArticle(), articleActions);
        } else if (holder instanceof PostViewHolder) {
            ((PostViewHolder) holder).bind(favorite.getPost(), postActions);
        } else if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).bind(favorite.getQuestion(), questionActions);
        } else if (holder instanceof InvisibleViewHolder) {
            ((InvisibleViewHolder) holder).bindInvisible(favorite.getInvisible(), invisibleActions, true);
        }
    }

    /**
     * Linear scan; returns -1 when the list is absent or no item matches both the type and the id.
     * Matching on type as well keeps equal ids of different kinds apart.
     */
    public int indexOf(int type, long id) {
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            Favorite favorite = items.get(i);
            if (favorite.getType() == type && idOf(favorite) == id) {
                return i;
            }
        }
        return -1;
    }

    public static long idOf(Favorite favorite) {
        switch (favorite.getType()) {
            case TYPE_ARTICLE:
                return favorite.getArticle().getId();
            case TYPE_POST:
                return favorite.getPost().getId();
            case TYPE_QUESTION:
                return favorite.getQuestion().getId();
            // Invisible items expose the id as a field, not through a getter.
            case TYPE_INVISIBLE:
                return favorite.getInvisible().id;
        }
        // Unknown types give -1, which only a search for id -1 could match.
        return -1;
    }

    public final void removeAt(int index) {
        // Lets callers pass an indexOf result straight in: an item that is not listed is ignored.
        if (index < 0) {
            return;
        }
        items.remove(index);
        // Redraws the whole list rather than signalling a single removal.
        notifyDataSetChanged();
    }

    /**
     * Removes the item a detail page reported back (its type and id).
     */
    public void remove(Attribute attribute) {
        removeAt(indexOf(attribute.getType(), attribute.getId()));
    }

    public void remove(Article article) {
        removeAt(indexOf(TYPE_ARTICLE, article.getId()));
    }

    public void remove(Post post) {
        removeAt(indexOf(TYPE_POST, post.getId()));
    }

    public void remove(Invisible invisible) {
        removeAt(indexOf(TYPE_INVISIBLE, invisible.id));
    }

    /**
     * Rebinds the row so its card redraws from the held item; does nothing when the article is not
     * listed.
     */
    public void update(Article article) {
        int index = indexOf(TYPE_ARTICLE, article.getId());
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void refresh(Post post) {
        int index = indexOf(TYPE_POST, post.getId());
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
