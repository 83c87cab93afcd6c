/*
 * getItemViewType maps each feed item to a row type, createItemView builds the matching holder,
 * and bindItemView binds it with the handlers given to the constructor. Positions past the data go
 * to LoadMoreAdapter. contentOf unwraps a RecommendInfo to its article, post or question. The
 * refresh, update, attribute and remove methods use it to find rows by identity or by id after
 * changes made on other pages. Removal edits items in place and then redraws the whole list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.home.feed.data.RecommendBanner;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.moment.home.feed.viewholder.ExamExperienceCollapseViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.ExamExperienceHeaderViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.QuestionViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.RecommendBannerViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.TopicViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoAddCounselorBannerViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoViewHolder;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoAddCounselorBanner;
import com.vallenix.android.moment.question.replier.recommend.RecommendRepliersViewHolder;
import com.vallenix.android.moment.topic.Topic;

import java.util.Iterator;

/**
 * Adapter of the home feed tabs. RecommendInfo items are shown by type (1 article, or the
 * recruitment card for recruitment categories, 3 post, 5 question, 9 recommended repliers); topics,
 * the counselor banner, the announcement and the experience posts' header or entry have their own
 * rows. In the recruitment tab (tab 5) recruitment cards use the light
 * style.
 */
public class RecommendFeedAdapter extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {

    /**
     * Each view type value must stay distinct, since createItemView and bindItemView both switch
     * on these constants.
     */
    public static final int TYPE_ARTICLE = 1990;
    public static final int TYPE_ZHAOKAO = 1989;
    public static final int TYPE_POST = 1991;
    public static final int TYPE_QUESTION = 1993;
    public static final int TYPE_TOPIC = 1994;
    public static final int TYPE_COUNSELOR_BANNER = 1995;
    public static final int TYPE_REPLIERS = 1996;
    public static final int TYPE_ANNOUNCEMENT = 1997;
    public static final int TYPE_EXPERIENCE_HEADER = 1998;
    public static final int TYPE_EXPERIENCE_COLLAPSE = 2000;
    public static final int TYPE_UNKNOWN = 1999;

    /**
     * The tabId that makes ZhaokaoViewHolder bind in its light style; in any other tab its third
     * bind argument is false.
     */
    public static final int TAB_ZHAOKAO = 5;

    public final Fragment fragment;
    public final int tabId;
    public final ArticleActions articleActions;
    public final PostPresenter postPresenter;
    public final LectureFilter lectureActions;
    public final CommentPageConfig questionConfig;
    public final ResultFunction<Integer, Boolean> onExpiredClick;
    public final TopicViewHolder.TopicClickHolder topicClickHolder;

    public RecommendFeedAdapter(Fragment fragment,
                           int tabId,
                           LoadMoreListener loadMoreListener,
                           ArticleActions articleActions,
                           PostPresenter postPresenter,
                           LectureFilter lectureActions,
                           CommentPageConfig questionConfig,
                           ResultFunction<Integer, Boolean> onExpiredClick,
                           TopicViewHolder.TopicClickHolder topicClickHolder) {
        super(loadMoreListener);
        this.fragment = fragment;
        this.tabId = tabId;
        this.articleActions = articleActions;
        this.postPresenter = postPresenter;
        this.lectureActions = lectureActions;
        this.questionConfig = questionConfig;
        this.onExpiredClick = onExpiredClick;
        this.topicClickHolder = topicClickHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past getDataSize belong to LoadMoreAdapter's own rows and keep its view
        // types.
        if (position >= getDataSize()) {
            return super.getItemViewType(position);
        }
        BaseData data = getItem(position);
        if (data instanceof RecommendInfo) {
            RecommendInfo info = (RecommendInfo) data;
            switch (info.getType()) {
                case 1:
                    Article article = info.getArticle();
                    // A recruitment category wins over the plain article row. A type-1 item with
                    // no article is unknown and gets an empty row.
                    if (article != null && Article.isZhaoKao(article.getCategory())) {
                        return TYPE_ZHAOKAO;
                    }
                    return article != null ? TYPE_ARTICLE : TYPE_UNKNOWN;
                case 3:
                    return TYPE_POST;
                case 5:
                    return TYPE_QUESTION;
                case 9:
                    return TYPE_REPLIERS;
                default:
                    return TYPE_UNKNOWN;
            }
        }
        if (data instanceof RecommendBanner) {
            return TYPE_ANNOUNCEMENT;
        }
        if (data instanceof RecommendWrapper) {
            // isExperienceExpand true gives the header row, and false gives the collapsed entry
            // row.
            return ((RecommendWrapper) data).isExperienceExpand() ? TYPE_EXPERIENCE_HEADER : TYPE_EXPERIENCE_COLLAPSE;
        }
        if (data instanceof Topic) {
            return TYPE_TOPIC;
        }
        if (data instanceof ZhaokaoAddCounselorBanner) {
            return TYPE_COUNSELOR_BANNER;
        }
        return TYPE_UNKNOWN;
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ARTICLE:
                return new ArticleViewHolder(parent);
            case TYPE_ZHAOKAO:
                return new ZhaokaoViewHolder(parent);
            case TYPE_POST:
                return new PostViewHolder(parent);
            case TYPE_QUESTION:
                return new QuestionViewHolder(parent);
            case TYPE_TOPIC:
                return new TopicViewHolder(parent);
            case TYPE_COUNSELOR_BANNER:
                return new ZhaokaoAddCounselorBannerViewHolder(parent);
            case TYPE_REPLIERS:
                return new RecommendRepliersViewHolder(parent);
            case TYPE_ANNOUNCEMENT:
                return new RecommendBannerViewHolder(parent);
            case TYPE_EXPERIENCE_HEADER:
                return new ExamExperienceHeaderViewHolder(parent);
            case TYPE_EXPERIENCE_COLLAPSE:
                return new ExamExperienceCollapseViewHolder(parent);
            default:
                // Items this version cannot show take no space.
                View empty = new View(parent.getContext());
                // Matching the parent's width with a height of 0 keeps a row for the item, so
                // adapter positions still line up with items, but it takes no space.
                empty.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerView.ViewHolder(empty) {
                };
        }
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData data = getItem(position);
        // The type is computed again from the item at this position, so the casts below match the
        // holder created for it. The header and unknown types fall to default and are not bound
        // here.
        switch (getItemViewType(position)) {
            case TYPE_ARTICLE:
                ((ArticleViewHolder) holder).bind(((RecommendInfo) data).getArticle(), articleActions);
                break;
            case TYPE_ZHAOKAO:
                ((ZhaokaoViewHolder) holder).bind(((RecommendInfo) data).getArticle(), articleActions, tabId == TAB_ZHAOKAO);
                break;
            case TYPE_POST:
                ((PostViewHolder) holder).bind(((RecommendInfo) data).getPost(), postPresenter);
                break;
            case TYPE_QUESTION:
                ((QuestionViewHolder) holder).bind(((RecommendInfo) data).getQuestion(), questionConfig);
                break;
            case TYPE_TOPIC:
                ((TopicViewHolder) holder).bind(fragment, (Topic) data, topicClickHolder, null);
                break;
            case TYPE_COUNSELOR_BANNER:
                ((ZhaokaoAddCounselorBannerViewHolder) holder).bind((ZhaokaoAddCounselorBanner) data);
                break;
            case TYPE_REPLIERS:
                ((RecommendRepliersViewHolder) holder).bindUsers(((RecommendInfo) data).getRepliers().getRepliers());
                break;
            case TYPE_ANNOUNCEMENT:
                ((RecommendBannerViewHolder) holder).bind((RecommendBanner) data, position);
                break;
            case TYPE_EXPERIENCE_COLLAPSE:
                ((ExamExperienceCollapseViewHolder) holder).bind();
                break;
            default:
                break;
        }
    }

    /**
     * A linear scan that returns the first index the matcher accepts, or -1. A null result from
     * the matcher counts as no match.
     */
    public final int indexOf(ResultFunction<BaseData, Boolean> matcher) {
        for (int i = 0; i < getDataSize(); i++) {
            if (Boolean.TRUE.equals(matcher.apply(getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * For example, a type-3 info returns its post, a type-9 info returns the info itself, and a
     * Topic or banner is returned unchanged.
     */
    public static Object contentOf(BaseData data) {
        if (!(data instanceof RecommendInfo)) {
            return data;
        }
        RecommendInfo info = (RecommendInfo) data;
        switch (info.getType()) {
            case 1:
                return info.getArticle();
            case 3:
                return info.getPost();
            case 5:
                return info.getQuestion();
            default:
                return info;
        }
    }

    /**
     * Redraws the row that shows this very object.
     */
    public void refreshItem(Object item) {
        // Compares by identity, so only the very instance shown in a row matches, and only the
        // first such row is redrawn. A copy with the same id needs updateItem instead.
        int index = indexOf(data -> contentOf(data) == item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Replaces the article, post or question with the same id by the given one and redraws it.
     */
    public void updateItem(Object item) {
        if (item == null) {
            return;
        }
        // Unlike refreshItem, every RecommendInfo row holding content with the same id is replaced
        // and redrawn, not just the first.
        for (int i = 0; i < getDataSize(); i++) {
            BaseData data = getItem(i);
            if (!(data instanceof RecommendInfo)) {
                continue;
            }
            RecommendInfo info = (RecommendInfo) data;
            Object content = contentOf(info);
            // The item's class and the row's content class must agree. For example, an Article
            // with id 7 replaces the article in every type-1 row with id 7, and never touches post
            // or question rows.
            if (item instanceof Article && content instanceof Article && ((Article) content).getId() == ((Article) item).getId()) {
                info.setArticle((Article) item);
            } else if (item instanceof Post && content instanceof Post && ((Post) content).getId() == ((Post) item).getId()) {
                info.setPost((Post) item);
            } else if (item instanceof Question && content instanceof Question && ((Question) content).getId() == ((Question) item).getId()) {
                info.setQuestion((Question) item);
            } else {
                continue;
            }
            notifyItemChanged(i);
        }
    }

    /**
     * Applies like, favorite and comment counts returned by a detail page (type 1 article, 3 post,
     * 5 question).
     */
    public void updateAttribute(Attribute attribute) {
        // The shown objects are changed in place, not replaced, and only rows whose type and id
        // both match are redrawn. For example, type 3 with id 42 updates just post 42. A question
        // takes the like flag and counts but no favorite flag. Because contentOf also returns
        // non-RecommendInfo items, those are checked as well.
        for (int i = 0; i < getDataSize(); i++) {
            Object content = contentOf(getItem(i));
            if (attribute.getType() == 1 && content instanceof Article && ((Article) content).getId() == attribute.getId()) {
                Article article = (Article) content;
                article.setLike(attribute.isLike());
                article.setFavor(attribute.isFavorite());
                article.setLikeNum(attribute.getLikeNum());
                article.setCommentNum(attribute.getCommentNum());
            } else if (attribute.getType() == 3 && content instanceof Post && ((Post) content).getId() == attribute.getId()) {
                Post post = (Post) content;
                post.setLiked(attribute.isLike());
                post.setFavored(attribute.isFavorite());
                post.setLikeNum(attribute.getLikeNum());
                post.setCommentNum(attribute.getCommentNum());
            } else if (attribute.getType() == 5 && content instanceof Question && ((Question) content).getId() == attribute.getId()) {
                Question question = (Question) content;
                question.setIsLiked(attribute.isLike());
                question.setLikeNum(attribute.getLikeNum());
                question.setCommentNum(attribute.getCommentNum());
            } else {
                continue;
            }
            notifyItemChanged(i);
        }
    }

    public void removeArticle(Article article) {
        // Removes every row whose article has this id, not only the first.
        removeMatching(data -> {
            Object content = contentOf(data);
            return content instanceof Article && ((Article) content).getId() == article.getId();
        });
    }

    public void removePost(Post post) {
        // Removes every row whose post has this id.
        removeMatching(data -> {
            Object content = contentOf(data);
            return content instanceof Post && ((Post) content).getId() == post.getId();
        });
    }

    public void removeQuestion(Question question) {
        // Removes every row whose question has this id.
        removeMatching(data -> {
            Object content = contentOf(data);
            return content instanceof Question && ((Question) content).getId() == question.getId();
        });
    }

    /**
     * Removes every post by the user with this id (after the user was blocked).
     */
    public void removeById(long userId) {
        removeMatching(data -> {
            Object content = contentOf(data);
            // Only posts are matched, so articles and questions by the same user stay. Posts
            // without user info are also kept.
            return content instanceof Post && ((Post) content).getUserInfo() != null
                    && ((Post) content).getUserInfo().getUserId() == userId;
        });
    }

    public final void removeMatching(ResultFunction<BaseData, Boolean> matcher) {
        // With no item list yet there is nothing to remove, and no change is reported.
        if (items == null) {
            return;
        }
        boolean changed = false;
        Iterator<BaseData> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (Boolean.TRUE.equals(matcher.apply(iterator.next()))) {
                // Removing through the iterator lets the loop drop several rows without skipping
                // items or failing with a concurrent modification.
                iterator.remove();
                changed = true;
            }
        }
        if (changed) {
            // One full redraw covers any number of removals, because the positions of the removed
            // rows are not tracked.
            notifyDataSetChanged();
        }
    }
}
