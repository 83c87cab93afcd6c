/*
 * RecyclerView adapter for a topic feed, built on LoadMoreAdapter and holding BaseData items in
 * dataList.firstList. Shared sentinel objects from BaseLoader and TopicContentPager mark the
 * detail, header, divider and section-header rows and are found by identity; RecommendInfo rows
 * are told apart by getType. getItemViewType picks a code, createItemView builds the holder for
 * that code, and bindItemView casts the holder back and binds it with topic or one of the three
 * helpers, so the three methods must agree on every code. The edit methods change firstList in
 * place and send matching notifications, treating list indexes as adapter positions, and do
 * nothing until setData has run.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.LectureViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoViewHolder;
import com.vallenix.android.moment.topic.Topic;

public class TopicFeedAdapter extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {

    public Topic topic;
    public final PostPresenter postHelper;
    public final ArticleActions articleHelper;
    public final LectureActionCallbacks lectureHelper;

    /**
     * Same object given to setData; edits go to its firstList directly.
     */
    public ListTriple<BaseData> dataList;

    public TopicFeedAdapter(LoadMoreListener config, PostPresenter postHelper, ArticleActions articleHelper, LectureActionCallbacks lectureHelper) {
        super(config);
        this.postHelper = postHelper;
        this.articleHelper = articleHelper;
        this.lectureHelper = lectureHelper;
    }

    public void removeArticle(final Article article) {
        removeFirstMatch(new ResultFunction<RecommendInfo, Boolean>() {
            @Override
            public Boolean apply(RecommendInfo recommendInfo) {
                // Matches only type-1 items whose article id equals the given article's; only the
                // first match is removed.
                return recommendInfo.getType() == 1 && recommendInfo.getArticle().getId() == article.getId();
            }
        });
    }

    public void replaceItem(final BaseData update) {
        if (this.dataList != null && update != null) {
            // indexOf uses equals, so update may be a new instance equal to the stored one; when
            // no item matches, nothing changes.
            int index = this.dataList.firstList.indexOf(update);
            if (index < 0) {
                return;
            }

            // Insert-then-remove swaps in place: [A,B,C] with B' equal to B gives [A,B',B,C], then
            // [A,B',C].
            this.dataList.firstList.add(index, update);
            this.dataList.firstList.remove(index + 1);
            notifyItemChanged(index);
        }
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
        // A full refresh, because the detail and header rows bind topic and have no fixed position
        // to notify.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The final position is left to the base class and never reaches getItem here.
        if (position >= getItemCount() - 1) {
            return (super.getItemViewType(position));
        }
        BaseData data = getItem(position);
        // Identity checks, so only the shared sentinel instances get these codes, not equal
        // copies.
        if (data == BaseLoader.topicDetail) {
            return 100;
        }
        if (data == BaseLoader.topicHeader) {
            return 101;
        }
        if (data == BaseLoader.divider) {
            return 102;
        }
        if (data == TopicContentPager.hotHeader) {
            return 103;
        }
        if (data == TopicContentPager.objectHeader) {
            return 104;
        }
        if (data instanceof RecommendInfo) {
            RecommendInfo recommendInfo = (RecommendInfo) data;
            int type = recommendInfo.getType();
            // Type 1 maps to 1989 when Article.isZhaoKao accepts the article's category and to
            // 1990 otherwise, including a null article; types 3 and 14 map to 1991 and 2004, and
            // any other type falls back to the base class.
            if (type == 1) {
                Article article = recommendInfo.getArticle();
                if (article != null) {
                    if (Article.isZhaoKao(article.getCategory())) {
                        return 1989;
                    }
                }
                return 1990;
            } else if (type == 3) {
                return 1991;
            } else if (type == 14) {
                return 2004;
            }
        }
        return (super.getItemViewType(position));
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed so each cast matches the holder createItemView built; codes 102,
        // 103 and 104 need no binding and reach the default.
        int type = getItemViewType(position);
        switch (type) {
            case 1989:
                ((ZhaokaoViewHolder) holder).bind(((RecommendInfo) getItem(position)).getArticle(), articleHelper, false);
                break;
            case 1990:
                ((ArticleViewHolder) holder).bind(((RecommendInfo) getItem(position)).getArticle(), articleHelper);
                break;
            case 1991:
                ((PostViewHolder) holder).bind(((RecommendInfo) getItem(position)).getPost(), postHelper);
                break;
            case 100:
                ((TopicDetailViewHolder) holder).bind(topic);
                break;
            case 101:
                ((TopicHeaderViewHolder) holder).bind(topic);
                break;
            case 2004:
                ((LectureViewHolder) holder).bind(((RecommendInfo) getItem(position)).getLecture(), lectureHelper);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int type) {
        // An unknown type returns null.
        RecyclerView.ViewHolder viewHolder = null;

        switch (type) {
            case 1989:
                viewHolder = new ZhaokaoViewHolder(parent);
                break;
            case 1990:
                viewHolder = new ArticleViewHolder(parent);
                break;
            case 1991:
                viewHolder = createPostViewHolder(parent);
                break;
            case 100:
                viewHolder = createTopicHeaderViewHolder(parent);
                break;
            case 101:
                viewHolder = new TopicHeaderViewHolder(parent);
                break;
            case 2004:
                viewHolder = new LectureViewHolder(parent);
                break;
            case 102: {
                // Divider row: full width, 10dp tall via DensityUtils.dp2px, in the moment_divider
                // color. The anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                View divider = new View(parent.getContext());
                divider.setBackgroundColor(parent.getResources().getColor(R.color.moment_divider));
                divider.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(10.0f)));
                viewHolder = new RecyclerView.ViewHolder(divider) {
                };
            }
            break;
            case 103: {
                viewHolder = new HotHeaderViewHolder(parent);
            }
            break;
            case 104: {
                viewHolder = new CommonHeaderViewHolder(parent);
            }
            break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void setData(ListTriple<BaseData> data) {
        // The base class gets the data first, then the same object is kept for in-place edits.
        super.setData(data);
        this.dataList = data;
    }

    public void addPost(Post post) {
        if (post == null) {
            return;
        }
        if (this.dataList != null && this.dataList.firstList != null) {
            // New posts go to the top, or just after the first two rows when a topic is set; a
            // null post or missing data changes nothing.
            int index = topic == null ? 0 : 2;
            RecommendInfo recommendInfo = new RecommendInfo();
            recommendInfo.setPost(post);
            dataList.firstList.add(index, recommendInfo);
            notifyItemInserted(index);
        }
    }

    public final void removeFirstMatch(ResultFunction<RecommendInfo, Boolean> filter) {
        if (this.dataList == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(this.dataList.firstList) || filter == null) {
            return;
        }

        // The for-each gives no index, so it is looked up again; the loop breaks right after the
        // removal, so the iterator never advances over the modified list.
        for (BaseData item : this.dataList.firstList) {
            if (!(item instanceof RecommendInfo)) {
                continue;
            }
            final RecommendInfo info = (RecommendInfo) item;
            if (filter.apply(info)) {
                int index = dataList.firstList.indexOf(item);
                if (index < 0) {
                    return;
                }
                dataList.firstList.remove(index);
                notifyItemRemoved(index);
                break;
            }
        }
    }

    /**
     * Overridable factory; createItemView uses it for type 1991.
     */
    public PostViewHolder createPostViewHolder(ViewGroup parent) {
        return new PostViewHolder(parent);
    }

    /**
     * Overridable factory; createItemView uses it for type 100, which bindItemView casts to
     * TopicDetailViewHolder.
     */
    public TopicDetailViewHolder createTopicHeaderViewHolder(ViewGroup parent) {
        return new TopicDetailViewHolder(parent);
    }

    public class HotHeaderViewHolder extends RecyclerView.ViewHolder {

        public HotHeaderViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_topic_detail_hot_header, parent, false));
        }
    }

    public class CommonHeaderViewHolder extends RecyclerView.ViewHolder {

        public CommonHeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_topic_detail_common_header, parent, false));
        }
    }
}
