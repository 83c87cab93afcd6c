/*
 * Binds the rating header of an episode's comment list: title and teacher, rating count, average
 * score text and bar, and a nested five-row list of per-star percentages. bind reads the episode's
 * stat once and passes it to a new ScoreStatAdapter, whose rows are StarItemHolder instances. The
 * header fills its parent when comments are hidden and the empty tip shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;

/**
 * 评论头部
 */
public class EpisodeCommentStatHolder extends RecyclerView.ViewHolder {

    public EpisodeCommentStatHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_episode_comment_stat_view, parent, false));
    }

    /**
     * A null episode leaves the recycled view showing its previous contents. A missing stat falls
     * back to a fresh EpisodeCommentStat, so the calls below never get null.
     */
    public void bind(BaseEpisode episode, boolean showComments) {
        if (episode == null) return;
        EpisodeCommentStat stat = (episode.getEpisodeStat() == null ?
                new EpisodeCommentStat() : episode.getEpisodeStat());

        ViewHelper2 vhHelper = new ViewHelper2(itemView);
        vhHelper.setVisible(R.id.episode_empty_comment_tip, !showComments);
        vhHelper.setText(R.id.header_lecture_teacher, episode.getTitle() + " - " + (episode.getTeacher() != null ? episode.getTeacher().getName() : ""));
        // With a count of 12 the text reads 12个评分; a zero or negative count shows the no-ratings
        // message instead.
        vhHelper.setText(R.id.comment_score_number, stat.getCount() > 0 ?
                "" + String.format("%s个评分", stat.getCount()) : "目前还没人评分");

        // With ratings, the average is shown large and dark to one decimal place, so 4.26 becomes
        // 4.3; otherwise smaller grey placeholder text appears.
        vhHelper.apply(R.id.comment_avg_score, (TextView v) -> {
            v.setTextSize(stat.getCount() > 0 ? 44 : 21);
            v.setTextColor(stat.getCount() > 0 ? 0xFF141414 : 0xFF8A9095);
            v.setText(stat.getCount() > 0 ? String.format("%.1f", stat.getFiveGradeAvgScore()) : "尚无评分");
        });

        vhHelper.apply(R.id.comment_avg_score_bar, (RatingBar v) -> {
            // Negative averages are clamped to zero before they reach the rating bar.
            v.setScore(Math.max(0, stat.getFiveGradeAvgScore()));
        });
        vhHelper.apply(R.id.score_stat_list, (RecyclerView rv) -> {
            // A new layout manager and adapter are set on every bind, so the inner list reflects
            // the stat passed in this call.
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            for (int i = 0; i < rv.getItemDecorationCount(); i++) {
                rv.removeItemDecorationAt(i);
            }
            rv.addItemDecoration(new StatItemDecoration(this));
            rv.setAdapter(new ScoreStatAdapter(stat));
        });

        vhHelper.apply(R.id.stat_view_root, v -> {
            // Posting defers the resize until after bind returns. -1 and -2 equal the MATCH_PARENT
            // and WRAP_CONTENT layout constants, so the header fills its parent only while the
            // empty tip is visible.
            v.post(() -> {
                ViewUtils.setViewSize(itemView, -1, !showComments ? -1 : -2);
            });
        });
    }

    public static class StarItemHolder extends RecyclerView.ViewHolder {
        public StarItemHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ke_episode_comment_stat_star_item, parent, false));
        }

        public final void draw(int stars, int starsPercent) {
            LinearLayout diplayStarContainer = itemView.findViewById(R.id.display_star_list);
            // Holders are reused, so clearing first keeps each rebind from appending more icons.
            diplayStarContainer.removeAllViews();
            for (int i = 0; i < stars; i++) {
                ImageView iv = new ImageView(diplayStarContainer.getContext());
                iv.setImageResource(R.drawable.ke_star_off_new);
                int starWidth = DensityUtils.dp2px(10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(starWidth, starWidth);
                // Every icon except the last gets a 1dp left margin; five stars give four gaps.
                params.leftMargin = i == stars - 1 ? 0 : DensityUtils.dp2px(1);
                diplayStarContainer.addView(iv, params);
            }
            ProgressBar bar = itemView.findViewById(R.id.star_progress_bar);
            bar.setProgress(starsPercent);
        }
    }

    public static class ScoreStatAdapter extends RecyclerView.Adapter<StarItemHolder> {
        public final EpisodeCommentStat stat;

        public ScoreStatAdapter(EpisodeCommentStat stat) {
            this.stat = stat;
        }

        @Override
        public void onBindViewHolder(@NonNull StarItemHolder holder, int position) {
            // rows run from five stars down to one
            int stars = 5 - position;
            holder.draw(stars, starPercent(stars));
        }

        /**
         * Rounds item/count as a percentage: 3 of 8 is 37.5, rounded to 38. A zero count divides
         * by 1 instead, so no ratings yields 0 rather than a division error.
         */
        public final int percentOf(int item, int count) {
            return Math.round(item / (count == 0 ? 1 : (float) count) * 100);
        }

        /**
         * Maps a star level to its share of the total; levels outside 1 to 5 return 0.
         */
        public final int starPercent(int stars) {
            int count = stat.getCount();
            switch (stars) {
                case 1:
                    return percentOf(stat.getOneStarCount(), count);
                case 2:
                    return percentOf(stat.getTwoStarCount(), count);
                case 3:
                    return percentOf(stat.getThreeStarCount(), count);
                case 4:
                    return percentOf(stat.getFourStarCount(), count);
                case 5:
                    return percentOf(stat.getFiveStarCount(), count);
                default:
                    return 0;
            }
        }

        @NonNull
        @Override
        public StarItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StarItemHolder(parent);
        }

        @Override
        public int getItemCount() {
            // Fixed at five rows, matching the five-down-to-one mapping in onBindViewHolder.
            return 5;
        }
    }
}
