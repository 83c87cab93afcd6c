/*
 * Renders one download task as a row with a title, a duration-and-teacher subtitle, a size, a
 * progress bar, a status icon and a selection checkbox. render reads the task's
 * EpisodeDownloadMeta and Status and chooses between a finished layout and an in-progress one. The
 * in-progress layout has paused, queued and other cases, each setting the icon and the speed text.
 * The child views exist only after hideImmediately inflates the layout and binds the fields.
 * getActionView exposes the status icon, which render tags with the task while the task is
 * unfinished.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.OverflowConstraintLayout;
import com.vallenix.taskqueue.request.Status;

import unnamed.DateUtils;
import unnamed.StorageSizeUtils;
import unnamed.EpisodeDownloadTask;
import unnamed.LogFacade;

/**
 * 视频下载item
 */

public class DownloadLectureItemView extends OverflowConstraintLayout {

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.sub_title)
    public TextView subTitleTv;

    @BindView(R.id.download_speed)
    public TextView speedView;

    @BindView(R.id.download_progress)
    public ProgressBar downloadProgress;

    @BindView(R.id.download_size)
    public TextView sizeView;

    @BindView(R.id.download_status)
    public ImageView statusImage;

    @BindView(R.id.download_select)
    public CheckBox selectImageView;

    public DownloadLectureItemView(Context context) {
        super(context);
    }

    /**
     * Picks the unit by strict thresholds on bytes per second. For example, 2621440 gives 2.5m/s
     * with one decimal, and 1536 gives 1k/s with the fraction dropped. Exactly 1024 is not above
     * the threshold, so it stays 1024b/s.
     */
    public final String formatSpeed(float speed) {
        if (speed > 1024.0f * 1024.0f) {
            return String.format("%.1fm/s", speed * 1.0 / (1024.0f * 1024.0f));
        }else if (speed > 1024.0f) {
            return String.format("%dk/s", (int) (speed * 1.0 / 1024.0f));
        }else {
            return String.format("%db/s", (int) speed);
        }
    }

    public void render(EpisodeDownloadTask task, boolean editMode) {
        EpisodeDownloadMeta meta = task.getMeta();
        Status status = task.getStatus();
        LogFacade.log("DownloadItemView", "render " + meta.episode.getId() + status + task.getStartTime());

        Episode episode = meta.episode;
        EpisodeMeta episodeMeta = meta.episodeMeta;
        MediaMeta mediaMeta = null;
        // Media meta is used only for media types 1 and 2. For any other type it stays null, so
        // size and duration fall back to episode data.
        if (episode.getMediaType() == 1
                || episode.getMediaType() == 2) {
            mediaMeta = meta.mediaMeta;
        }

        titleView.setText(episode.getTitle());

        String subtitle;
        // Duration sources are tried in order: first the media meta value as is, then the episode
        // meta milliseconds divided by 1000 into the same unit, then the episode's end minus start
        // in milliseconds. A zero value skips to the next source.
        if (mediaMeta != null && mediaMeta.getDuration() != 0) {
            subtitle = DateUtils.formatMediaDuration(mediaMeta.getDuration());
        } else if(episodeMeta != null && episodeMeta.getDurationMs() != 0) {
            subtitle = DateUtils.formatMediaDuration(episodeMeta.getDurationMs() / 1000);
        } else {
            // Both limits are int products, 432000000 and 10800000, which fit in int before
            // widening to long. A span with end before start, or one over 432000000 ms, becomes
            // 10800000 ms, so 10800 is passed to formatMediaDuration.
            long duration = episode.getEndTime() - episode.getStartTime();
            // 5天
            long maxDuration = 5 * 24 * 3600 * 1000;
            // 3小时
            long defaultDuration = 60 * 60 * 3 * 1000;

            // 时长超出范围或为负时使用默认时长
            if (duration > maxDuration || duration < 0) {
                duration = defaultDuration;
            }
            subtitle = DateUtils.formatMediaDuration(duration / 1000);
        }

        // Without a teacher the subtitle shows the duration alone; otherwise the teacher's name
        // follows a middle dot.
        if (episode.getTeacher() != null) {
            subTitleTv.setText(subtitle + "·" + episode.getTeacher().getName());
        } else {
            subTitleTv.setText(subtitle);
        }

        // A completed task hides both the progress bar and the status icon, whatever editMode is.
        // It shows only the full size instead of a downloaded/total pair.
        if (Status.COMPLETED == status) {
            statusImage.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);

            speedView.setText(R.string.download_status_end);
            speedView.setTextColor(0xFF3C7CFC);
            String sizeStr;
            if (mediaMeta != null) {
                sizeStr = StorageSizeUtils.formatSize(mediaMeta.getSize());
            } else {
                long size;
                // Download mode 1 reads the size from getSaveModeOfflineSizeBytes; every other
                // mode uses getOfflineSizeBytes.
                if (meta.downloadMode == 1) {
                    size = episode.getSaveModeOfflineSizeBytes();
                }else {
                    size = episode.getOfflineSizeBytes();
                }

                sizeStr = StorageSizeUtils.formatSize(size);
            }
            sizeView.setText(sizeStr);
        } else {
            downloadProgress.setVisibility(View.VISIBLE);

            // The bytes downloaded so far: the task's progress is the fraction of the meta's
            // offline size that the download has reported.
            long tmpSize = (long) (task.getProgress() * meta.getOfflineSizeBytes());
            long maxSize;
            if (mediaMeta != null) {
                maxSize = mediaMeta.getSize();
            } else if (meta.downloadMode == 1){
                maxSize = episode.getSaveModeOfflineSizeBytes();
            }else {
                maxSize = episode.getOfflineSizeBytes();
            }

            // The downloaded amount is clamped to the total only when a total is known. With
            // maxSize 0 the raw downloaded amount is shown unclamped.
            if (tmpSize > maxSize && maxSize > 0) {
                tmpSize = maxSize;
            }

            sizeView.setText(String.format("%s/%s",
                    StorageSizeUtils.formatSize(tmpSize),
                    StorageSizeUtils.formatSize(maxSize)));
            int progress = 0;

            // A zero total is looked up again before the percentage is computed, from the media
            // meta or else from the episode's offline size regardless of download mode. If it is
            // still 0, the bar stays at 0.
            if (maxSize == 0 && meta.episode != null) {
                if (mediaMeta != null) {
                    maxSize = mediaMeta.getSize();
                } else {
                    maxSize = meta.episode.getOfflineSizeBytes();
                }
            }
            if (maxSize != 0) {
                // Integer percentage computed in long: a tmpSize of 52428800 with a maxSize of
                // 209715200 gives 25. The clamp above keeps the result at most 100 whenever
                // maxSize is positive.
                progress = (int) (tmpSize * 100 / maxSize);
            }
            downloadProgress.setProgress(progress);


            // Gray is the default for the queued and other states; the paused branch overrides it.
            speedView.setTextColor(0xFFB1B5B9);

            if (Status.PAUSED == status) {
                statusImage.setImageResource(R.drawable.ke_download_start);
                speedView.setText(R.string.download_status_pause);
                speedView.setTextColor(0xFFFF8800);
            } else if (Status.QUEUED == status) {
                statusImage.setImageResource(R.drawable.ke_download_wait);
                speedView.setText(R.string.download_status_wait);
            } else {
                statusImage.setImageResource(R.drawable.ke_download_pause);
                // Any status other than paused or queued shows the pause icon and a speed text
                // that formatSpeed builds from task.getProgress().
                setSpeed(task.getProgress());
            }
            // The tag lets code that holds only getActionView's view recover the task it was
            // rendered for. It is set only in this unfinished branch.
            statusImage.setTag(task);
            // In edit mode the icon is removed from the layout while the checkbox below becomes
            // visible. Outside edit mode the checkbox is INVISIBLE but keeps its space.
            statusImage.setVisibility(editMode ? View.GONE : View.VISIBLE);
        }

        animateSelection(editMode);
        selectImageView.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        selectImageView.setChecked(task.isSelected());
    }

    public View getActionView() {
        return statusImage;
    }

    public void setSpeed(float speed) {
        speedView.setText(formatSpeed(speed));
    }

    @Override
    public void hideImmediately() {
        // In this class the layout is inflated into the view and the annotated fields are bound
        // only here. The fields therefore stay null until this method has run.
        super.hideImmediately();

        LayoutInflater.from(getContext()).inflate(R.layout.adapter_download_item, this, true);
        ButterKnife.bind(this);
    }
}
