/*
 * Shows a timetable of course episodes in a RecyclerView, one row per ContentEpisode. setEpisodes
 * replaces the backing list, and updateWatchProgress patches one episode's watch record in place
 * and refreshes that row. Each holder stores its bound ContentEpisode in contentPanel's tag and
 * the computed WatchStatus in playButton's tag. The click listeners installed once in the
 * constructor read those tags, so a row must be bound before its clicks can act. statusFor turns
 * an episode's start time and watch record into a label, a colour and a not-started flag that
 * blocks playback.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.ContentEpisode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class EpisodeTimetableAdapter extends RecyclerView.Adapter<EpisodeTimetableAdapter.EpisodeViewHolder> {
    /**
     * Owned by the adapter; setEpisodes copies callers' lists into it instead of keeping them.
     */
    public final List<ContentEpisode> episodes = new ArrayList<>();

    /**
     * A null argument leaves the list empty. The whole data set is reported as changed because any
     * row may differ.
     */
    public void setEpisodes(List<ContentEpisode> episodes) {
        this.episodes.clear();
        if (episodes != null) {
            this.episodes.addAll(episodes);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        holder.bind(episodes.get(position));
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ke_calendar_timetable_detail_item, parent, false);
        return new EpisodeViewHolder(view);
    }

    public void updateWatchProgress(long episodeId, int watchedLength, double watchedPercent) {
        if (CollectionUtils2.isEmpty(episodes)) {
            return;
        }
        // Only the first episode with a matching id is updated; break ends the scan.
        for (int i = 0; i < episodes.size(); i++) {
            BaseEpisode episode = episodes.get(i).getEpisode();
            if (episode != null && episode.getId() == episodeId) {
                BaseEpisode.EpisodeWatch episodeWatch = episode.getEpisodeWatch();
                // Creates a watch record when none exists, so the next bind shows progress instead
                // of "not watched".
                if (episodeWatch == null) {
                    episodeWatch = new BaseEpisode.EpisodeWatch();
                }
                episodeWatch.setWatchedLength(watchedLength);
                episodeWatch.setWatchedPercent(watchedPercent);
                episode.setEpisodeWatch(episodeWatch);
                // Rebinds just the changed row.
                notifyItemChanged(i);
                break;
            }
        }
    }

    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public View contentPanel;
        public TextView startTimeView;
        public TextView endTimeView;
        public TextView nameView;
        public TextView descriptionView;
        public TextView playingProgressView;
        public View playButton;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            contentPanel = itemView.findViewById(R.id.contentPanel);
            startTimeView = itemView.findViewById(R.id.startTime);
            endTimeView = itemView.findViewById(R.id.endTime);
            nameView = itemView.findViewById(R.id.name);
            descriptionView = itemView.findViewById(R.id.description);
            playingProgressView = itemView.findViewById(R.id.playingProgress);
            playButton = itemView.findViewById(R.id.play_btn);

            // Logs the event, then tries to open the content by its type. When that returns false,
            // performClick runs the panel's click listener, so the same playback rules apply.
            descriptionView.setOnClickListener(view -> {
                ContentEpisode episode = (ContentEpisode) contentPanel.getTag();
                StatisticsLogger.trackWithId(40011404L);
                // fall back to the panel's click when the content can't be opened
                if (!RouteLauncher.openLectureByContentType(view.getContext(), episode.getKePrefix(),
                        episode.getContentType(), episode.getContentId())) {
                    contentPanel.performClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Checks run in a fixed order, and every exit calls trackViewOnClick. A jump URL wins
            // first, then the not-started status (type 1) gives a "course has not started yet"
            // toast. A missing inner episode stops silently, and no replay support gives a "this
            // lesson does not support replay" toast. Otherwise the player opens.
            contentPanel.setOnClickListener(view -> {
                ContentEpisode episode = (ContentEpisode) contentPanel.getTag();
                if (!TextUtils.isEmpty(episode.getJumpUrl())) {
                    Router.getInstance().navigateByPath(contentPanel.getContext(), episode.getJumpUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Set by bind. A null tag is treated like a startable episode.
                WatchStatus watchStatus = (WatchStatus) playButton.getTag();
                if ((watchStatus != null) && (watchStatus.type == 1)) {
                    ViewStateHelper.toast("课程尚未开始");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Episode innerEpisode = episode.getEpisode();
                if (innerEpisode == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (!innerEpisode.isCanSupportReplay()) {
                    ViewStateHelper.toast("该课时不支持回放");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // -1 is passed when no watch record exists.
                int watchedLength = innerEpisode.getEpisodeWatch() == null
                        ? -1 : innerEpisode.getEpisodeWatch().getWatchedLength();
                RouteLauncher.openEpisodePlayWithOrder(view.getContext(), episode.getKePrefix(),
                        innerEpisode.getId(), episode.getBizType(), episode.getBizId(), watchedLength, 10);
                StatisticsLogger.trackWithId(40011403L);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bind(ContentEpisode episode) {
            // A null episode leaves every view and tag as it was.
            if (episode == null) {
                return;
            }
            contentPanel.setTag(episode);
            descriptionView.setText(episode.getContentTitle());

            Episode innerEpisode = episode.getEpisode();
            // Without an inner episode, bind returns before the time, name, visibility and status
            // views are set.
            if (innerEpisode == null) {
                return;
            }

            startTimeView.setText(TimeFormatter.formatTime(innerEpisode.getStartTime()));
            endTimeView.setText(TimeFormatter.formatTime(innerEpisode.getEndTime()));

            StringBuilder stringBuilder = new StringBuilder();
            // Builds "<teacher>  ·  <title>", or just the title when there is no teacher.
            if (innerEpisode.getTeacher() != null) {
                stringBuilder.append(innerEpisode.getTeacher().getName())
                        .append("  ·  ");
            }
            stringBuilder.append(innerEpisode.getTitle());
            nameView.setText(stringBuilder);

            // hide progress and play button when replay is not supported
            if (!innerEpisode.isCanSupportReplay()) {
                // INVISIBLE rather than GONE keeps the views' space in the layout.
                playingProgressView.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.INVISIBLE);
            } else {
                playingProgressView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
            }

            // Recomputed from the current clock on every bind, so the label can change between
            // rebinds of the same episode.
            WatchStatus watchStatus = watchStatusOf(innerEpisode);
            playingProgressView.setText(watchStatus.text);
            playingProgressView.setTextColor(watchStatus.color);
            playButton.setTag(watchStatus);
        }
    }

    /**
     * Delegates to statusFor without adding anything.
     */
    public static WatchStatus watchStatusOf(Episode episode) {
        return statusFor(episode);
    }

    /**
     * The episode must be non-null; times are in milliseconds. Example with a 10:00 start: at 8:50
     * the first branch gives type 1, at 9:10 the second branch gives type 0, and at 9:45 the
     * status comes from the watch record.
     */
    public static WatchStatus statusFor(Episode episode) {
        WatchStatus watchStatus = new WatchStatus();
        long curTime = System.currentTimeMillis();
        long hourAgo = episode.getStartTime() - 3600 * 1000;
        long halfHourAgo = episode.getStartTime() - 30 * 60 * 1000;
        // 还没到课程开始前1h 未开课
        if (curTime < hourAgo) {
            // The only branch that sets type 1, which makes the panel click refuse playback.
            watchStatus.text = "未开课";
            watchStatus.color = Color.parseColor("#FF999999");
            watchStatus.type = 1;
            return watchStatus;
        }

        // 课程开始前30分钟 未开课
        if (curTime >= hourAgo && curTime < episode.getStartTime() &&
                curTime < halfHourAgo) {
            // This branch is reachable only between 60 and 30 minutes before the start. It shows
            // the same label but leaves type 0, so clicks still proceed.
            watchStatus.text = "未开课";
            watchStatus.color = Color.parseColor("#FF999999");
            return watchStatus;
        }
        BaseEpisode.EpisodeWatch episodeWatch = episode.getEpisodeWatch();
        // No watch record means "not watched", shown in blue.
        if (episodeWatch == null) {
            watchStatus.text = "未观看";
            watchStatus.color = Color.parseColor("#3C7CFC");
            return watchStatus;
        }

        if (episodeWatch.getWatchedPercent() <= 0) {
            // Zero progress but a positive watch count is reported as finished.
            if (episodeWatch.getWatchedTimes() > 0) {
                watchStatus.text = "已看完";
                watchStatus.color = Color.parseColor("#FF999999");
            } else {
                watchStatus.text = "未观看";
                watchStatus.color = Color.parseColor("#3C7CFC");
            }
            return watchStatus;
        }

        if (episodeWatch.getWatchedPercent() > 0 && episodeWatch.getWatchedPercent() < 1) {
            // Truncates toward zero: 0.457 shows as 45%.
            watchStatus.text = "观看至" + ((int) (episodeWatch.getWatchedPercent() * 100)) + "%";
            watchStatus.color = Color.parseColor("#FF999999");
            return watchStatus;
        }

        // Reached for a percentage of 1 or more, and also for NaN, which fails both earlier
        // comparisons.
        watchStatus.text = "已看完";
        watchStatus.color = Color.parseColor("#FF999999");
        return watchStatus;
    }

    /**
     * Plain mutable result of statusFor: a label, a colour and a flag.
     */
    public static class WatchStatus {
        // 播放状态
        public String text = "";
        /**
         * Colour int from Color.parseColor; 0 until statusFor sets it.
         */
        public int color = 0;
        // 1 表示课程尚未开始
        public int type = 0;
    }
}
