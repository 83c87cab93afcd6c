/*
 * Adapts episode comments for a RecyclerView with load-more support, where one specific
 * placeholder instance in the data stands for a rating-summary header. getItemViewType tags that
 * instance as 1997 and other items as 1998. createItemView builds a stat holder for 1997, and
 * bindItemView dispatches on the holder's class. updateStat folds a newly posted comment's score
 * into the episode's stat object in place.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.paging.LoadState;

public class EpisodeCommentAdapter extends LoadMoreAdapter<EpisodeComment, RecyclerView.ViewHolder> {

    /**
     * Matched by reference with ==, so only this exact instance selects the header, never an
     * equal-looking empty comment.
     */
    public static final EpisodeComment PLACEHOLDER_COMMENT = new EpisodeComment();

    public final BaseEpisode pEpisode;

    public EpisodeCommentAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, BaseEpisode episode) {
        super(loadMoreListener);
        this.pEpisode = episode;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the data size are left to the base class.
        if (position < getDataSize()) {
            return getItem(position) == PLACEHOLDER_COMMENT ? 1997 : 1998;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int position, LoadState loadState) {
        super.bindLoadMoreView(holder, position, loadState);
        // Runs after the base binding, so the zero size set here is applied last.
        ViewUtils.setViewSize(holder.itemView, 0, 0);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The stat holder's flag is getDataSize() > 1. For example, the placeholder plus one
        // comment gives 2, so true.
        if (holder instanceof EpisodeCommentStatHolder) {
            ((EpisodeCommentStatHolder) holder).bind(pEpisode, getDataSize() > 1);
        } else if (holder instanceof EpisodeCommentViewHolder) {
            ((EpisodeCommentViewHolder) holder).bind(getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // Every other view type, including 1998, gets a comment holder.
        if (viewType == 1997) {
            return new EpisodeCommentStatHolder(parent);
        }
        return new EpisodeCommentViewHolder(parent);
    }

    public void updateStat(EpisodeComment episodeComment) {
        // Does nothing when the comment, the episode or its stat is null.
        if (episodeComment != null && (pEpisode != null) && pEpisode.getEpisodeStat() != null) {
            EpisodeCommentStat stat = pEpisode.getEpisodeStat();
            float score = episodeComment.getFiveGradeScore();
            // 根据新评论更新本地评分统计
            stat.setFiveGradeAvgScore(
                    (stat.getFiveGradeAvgScore() * stat.getCount() + score) / (stat.getCount() + 1)
            );
            // The count is raised only after the average used the old count. Example: an average
            // of 4.0 over 3 with a new score of 5 gives (12 + 5) / 4 = 4.25 and a count of 4.
            stat.setCount(stat.getCount() + 1);
            // Threshold buckets: 4.5 counts as four-star, and anything under 2, including 0,
            // counts as one-star.
            if (score >= 5) {
                stat.setFiveStarCount(stat.getFiveStarCount() + 1);
            } else if (score >= 4) {
                stat.setFourStarCount(stat.getFourStarCount() + 1);
            } else if (score >= 3) {
                stat.setThreeStarCount(stat.getThreeStarCount() + 1);
            } else if (score >= 2) {
                stat.setTwoStarCount(stat.getTwoStarCount() + 1);
            } else {
                stat.setOneStarCount(stat.getOneStarCount() + 1);
            }
        }
    }
}
