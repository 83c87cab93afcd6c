/*
 * RecyclerView adapter for an episode list, paged through LoadMoreAdapter. It shows a course-count
 * header at position 0, one row per SelectableEpisode, and a final extra row. Episode rows render
 * teacher, time, score, comment, material and play-status views and pass checkbox and row clicks
 * to an OnEpisodeListener, while the header passes on its batch-download click. Edit mode and the
 * selection flags are adapter state pushed into rows on bind, so callers change them and then
 * refresh. Each episode holder created is also kept in viewHolders for callers that need the rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.ke.databinding.FavoriteEpisodeListHeaderBinding;
import com.vallenix.android.ke.databinding.FavoriteEpisodeListItemViewBinding;
import com.vallenix.android.ke.ui.OverflowConstraintLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteEpisodeAdapter extends LoadMoreAdapter<SelectableEpisode, RecyclerView.ViewHolder> {
    /**
     * Edit-mode flag handed to each row on bind; setEditable only stores it, so rows already bound
     * change only after a refresh.
     */
    public boolean editable;
    /**
     * Shown in the header; set through setCourseCount, which also redraws position 0.
     */
    public int courseCount;
    /**
     * Grows by one for each EpisodeViewHolder created and is not pruned here, so it also holds
     * holders that are recycled or off screen.
     */
    public List<EpisodeViewHolder> viewHolders = new ArrayList<>();
    public String trackPage;
    public OnEpisodeListener listener;

    public FavoriteEpisodeAdapter(String trackPage, LoadMoreAdapter.LoadMoreListener loadMoreListener, OnEpisodeListener listener) {
        super(loadMoreListener);
        this.trackPage = trackPage;
        this.listener = listener;
    }

    /**
     * An empty list shows no rows at all, not even the header; otherwise two rows are added, e.g.
     * 3 episodes give 5 rows.
     */
    @Override
    public int getItemCount() {
        //默认头部和尾部
        return getDataSize() == 0 ? 0 : getDataSize() + 2;
    }

    /**
     * Position 0 is type 1, the last position is type -19870812 and everything between is type 0.
     * With 3 episodes: 0 gives 1, positions 1 to 3 give 0, and 4 gives -19870812.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        if (position >= getItemCount() - 1) {
            return -19870812;
        }
        return 0;
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindCount(courseCount);
        } else if (holder instanceof EpisodeViewHolder) {
            ((EpisodeViewHolder) holder).bind(getItem(position - 1), editable);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(parent, listener, trackPage);
        } else {
            EpisodeViewHolder holder = new EpisodeViewHolder(parent, listener);
            viewHolders.add(holder);
            return holder;
        }
    }

    @Override
    public int getDataSize() {
        return super.getDataSize();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Reads indexes 0 to getDataSize()-1 directly, with no header offset, into a new list each
     * call; empty data gives an empty list.
     */
    public ArrayList<Episode> getEpisodes() {
        ArrayList<Episode> episodes = new ArrayList<>();
        if (getDataSize() > 0) {
            for (int i = 0; i < getDataSize(); i++) {
                episodes.add(getItem(i));
            }
        }
        return episodes;
    }

    public List<EpisodeViewHolder> getViewHolders() {
        return viewHolders;
    }

    /**
     * Flags every item, then redraws the whole list so each visible checkbox rebinds to the new
     * flag.
     */
    public void selectAll(boolean selected) {
        for (int i = 0; i < getDataSize(); ++i) {
            getItem(i).selected = selected;
        }
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The Integer is unboxed here, so null throws NullPointerException.
     */
    public void setCourseCount(Integer count) {
        this.courseCount = count;
        notifyItemChanged(0);
    }

    public static class EpisodeViewHolder extends BindingViewHolder<FavoriteEpisodeListItemViewBinding> {
        public SelectableEpisode episode;
        public OverflowConstraintLayout itemLayout;

        public EpisodeViewHolder(@NonNull ViewGroup parent, OnEpisodeListener listener) {
            super(parent, FavoriteEpisodeListItemViewBinding.class);
            // The root view of the item layout must be an OverflowConstraintLayout or this cast
            // fails.
            itemLayout = (OverflowConstraintLayout) itemView;
            // Both handlers read the episode field at click time, so they act on whatever this
            // holder last bound. The position sent is the layout position, which counts the
            // header, so it is one more than the data index.
            binding.checkBox.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEpisodeClick(getLayoutPosition(), episode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.itemContainer.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEpisodeAction(episode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(SelectableEpisode episode, boolean editing) {
            this.episode = episode;
            // A null episode is stored and the method returns before touching any view, so the row
            // keeps whatever it showed before.
            if (episode == null) {
                return;
            }
            EpisodeButtonBinder.bindDownloadStatus(episode.kePrefix, episode, binding.title);
            if (episode.getTeacher() != null) {
                Glide.with(itemView.getContext())
                        .load(UrlEncoder.encode(episode.getTeacher().getAvatar()))
                        .circleCrop()
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.user_avatar_default)
                                .error(R.drawable.user_avatar_default)
                        )
                        .into(binding.teacherAvatar);
                binding.teacherName.setText(episode.getTeacher().getName());
            } else {
                // Clearing cancels any avatar load still pending from an earlier bind of this
                // recycled holder, so that load cannot overwrite the default image.
                Glide.with(itemView.getContext()).clear(binding.teacherAvatar);
                binding.teacherAvatar.setImageResource(R.drawable.user_avatar_default);
                binding.teacherName.setText("");
            }
            // Type 0 shows a start-to-end range, types 1 and 2 show a duration after the 时长
            // prefix, and any other type blanks the field.
            switch (episode.getMediaType()) {
                case 0:
                    binding.time.setText(DateUtils.formatTimeRange(episode.getStartTime(), episode.getEndTime()));
                    break;
                case 2:
                case 1:
                    binding.time.setText(String.format("时长%s", DateUtils.formatMediaDuration(episode.getDuration())));
                    break;
                default:
                    binding.time.setText("");
                    break;
            }
            // Missing stats count as a score of 0.
            float score = episode.getEpisodeStat() != null ? episode.getEpisodeStat().getFiveGradeAvgScore() : 0f;
            // Score views stay hidden while play status is below 3; otherwise the score shows with
            // one decimal, e.g. 4.56 becomes 4.6分.
            if (episode.getPlayStatus() < 3) {
                binding.scoreBar.setVisibility(View.GONE);
                binding.scoreText.setVisibility(View.GONE);
            } else {
                binding.scoreBar.setScore(score);
                binding.scoreBar.setVisibility(View.VISIBLE);
                binding.scoreText.setText(String.format("%.1f分", score));
                binding.scoreText.setVisibility(View.VISIBLE);
            }
            EpisodeButtonBinder.bindCommentButton(episode.kePrefix, episode, binding.commentCount);
            EpisodeButtonBinder.bindMaterialButton(episode.kePrefix, episode, binding.materialDownloadStatus);
            binding.playStatusButton.bindEpisode(episode);
            // Margins follow the watched text that bindEpisode has just set: if it is visible, top
            // is 0 and bottom 5dp; if hidden, both are 10dp. The layout params object is changed
            // in place.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.playStatusButton.getLayoutParams();
            layoutParams.topMargin = binding.playStatusButton.isWatchedTextVisible() ? 0 : DimenUtils.dpToPx(10);
            layoutParams.bottomMargin = binding.playStatusButton.isWatchedTextVisible() ? DimenUtils.dpToPx(5) : DimenUtils.dpToPx(10);
            binding.checkBox.setChecked(episode.selected);
            // Edit mode is applied on every bind, after the checkbox state.
            itemLayout.setSelect(editing);
        }

        /**
         * Only animates the row layout; the episode's selected flag is left unchanged.
         */
        public void setItemSelected(boolean selected) {
            itemLayout.animateSelection(selected);
        }
    }

    public static class HeaderViewHolder extends BindingViewHolder<FavoriteEpisodeListHeaderBinding> {

        public HeaderViewHolder(ViewGroup parent, OnEpisodeListener listener, String trackPage) {
            super(parent, FavoriteEpisodeListHeaderBinding.class);
            // The listener runs before the click is tracked, and tracking happens even when there
            // is no listener.
            binding.batchDownload.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onHeaderClick();
                }
                TrackHelper.trackClick(itemView.getContext(), TrackHelper.BATCH_DOWNLOAD);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Show tracking runs once per header holder, when it is created, not on each bind.
            TrackHelper.trackShow(itemView.getContext(), TrackHelper.BATCH_DOWNLOAD, trackPage);
        }

        public void bindCount(int count) {
            binding.episodeCount.setText(String.format("课程数量（%d节）", count));
        }
    }

    /**
     * The pos in onEpisodeClick is a layout position that counts the header; onEpisodeAction gets
     * no position.
     */
    public interface OnEpisodeListener {
        void onHeaderClick();

        void onEpisodeClick(int pos, SelectableEpisode episode);

        void onEpisodeAction(SelectableEpisode episode);
    }
}
