/*
 * Shows a video episode's note as a page with its title, a download control for the note file, and
 * a cover. Tapping the cover fetches a cached material and passes its file path to the caller.
 * When there is no note, bind shows the empty state. Otherwise it stores sourceId, episode and
 * downloadListener on the holder, and later click handlers read them. The download control moves
 * between three states driven by MaterialDownloader: idle shows the download icon
 * (startNoteDownload), in progress shows a busy label (showDownloading), and finished shows a
 * label that opens the file (showDownloaded).
 */
package com.vallenix.android.module.video.mark.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.mark.data.Note;

import unnamed.AppContextHolder;
import unnamed.Consumer;
import unnamed.MaterialDownloader;
import unnamed.ValueConsumer;
import unnamed.FileUtils3;
import unnamed.StatisticsLogger;
import unnamed.StoragePaths;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;
import unnamed.ViewUtils;

public class NoteViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.note_container)
    public ViewGroup noteContainer;

    @BindView(R.id.note_title)
    public TextView noteTitleView;

    @BindView(R.id.note_download)
    public ImageView noteDownloadView;

    @BindView(R.id.note_download_finished)
    public TextView noteDownloadFinishedView;

    @BindView(R.id.note_cover)
    public ImageView noteCoverView;

    @BindView(R.id.empty_container)
    public ViewGroup emptyContainer;

    public Episode episode;

    public Consumer<String> downloadListener;

    public String sourceId;

    public NoteViewHolder(@NonNull ViewGroup parent) {
        super(ViewUtils.inflateView(parent, R.layout.video_mark_list_pager_note_view, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Every call logs one statistics event whose extra field records whether a note exists.
     */
    public void bind(final boolean live,
                     final String sourceId,
                     final Episode episode,
                     final Note note,
                     final Consumer<String> downloadListener) {
        // With no note, the holder's fields keep values from any earlier bind, and no click
        // handlers are changed.
        if (note == null) {
            emptyContainer.setVisibility(View.VISIBLE);
            noteContainer.setVisibility(View.GONE);
            StatisticsLogger.trackWithId(40011769L, "type", live ? "直播" : "回放",
                    "hasEpisodeNote", "没有笔记内容");
            return;
        } else {
            this.sourceId = sourceId;
            this.episode = episode;
            this.downloadListener = downloadListener;
            StatisticsLogger.trackWithId(40011769L, "type", live ? "直播" : "回放",
                    "hasEpisodeNote", "有笔记内容");
            emptyContainer.setVisibility(View.GONE);
            noteContainer.setVisibility(View.VISIBLE);
        }

        noteTitleView.setText(note.getTitle());
        // A blank download URL hides both download views; the cover still gets its click handler
        // below.
        if (StringUtils.isBlank(note.getDownloadUrl())) {
            noteDownloadView.setVisibility(View.GONE);
            noteDownloadFinishedView.setVisibility(View.GONE);
        } else {
            // The current activity is captured now and used later to open the downloaded file.
            FbActivity activity = AppContextHolder.getInstance().getCurrentActivity();
            // The task is keyed by sourceId, episode, the note's recent update time as a string,
            // and the download URL.
            final MaterialDownloader downloadTask = new MaterialDownloader("note_download", sourceId, episode,
                    String.valueOf(note.getRecentUpdatedTime()), note.getDownloadUrl());
            // The task's existing state picks the first view: finished, in progress, or idle with
            // a download button.
            if (downloadTask.isDownloaded()) {
                showDownloaded(activity, downloadTask);
            } else if (downloadTask.isDownloading()) {
                showDownloading();
            } else {
                startNoteDownload(activity, downloadTask);
            }
        }
        noteCoverView.setOnClickListener(v -> {
            startCacheDownload(episode);
            StatisticsLogger.trackWithId(40011770L, "type", live ? "直播" : "回放");
        });
    }

    /**
     * Uses the episode's note material id under the cache_download key. A file already downloaded
     * is passed on at once. Otherwise the path is delivered on the success action and a failure
     * shows a toast; any other action is ignored.
     */
    public final void startCacheDownload(final Episode episode) {
        final MaterialDownloader task = new MaterialDownloader("cache_download", sourceId, episode, episode.getNoteMaterialId());
        if (task.isDownloaded()) {
            notifyDownloadListener(task.getFilePath());
        } else {
            task.download(action -> {
                if (StringUtils.equals("action.download.material.succ", action)) {
                    notifyDownloadListener(task.getFilePath());
                } else if (StringUtils.equals("action.download.material.fail", action)) {
                    ViewStateHelper.toast("下载失败");
                }
            });
        }
    }

    public final void notifyDownloadListener(String filePath) {
        if (downloadListener != null) {
            downloadListener.accept(filePath);
        }
    }

    /**
     * Shows the idle download icon; the download starts only when the icon is clicked.
     */
    public final void startNoteDownload(final FbActivity activity, final MaterialDownloader downloadTask) {
        noteDownloadView.setVisibility(View.VISIBLE);
        noteDownloadFinishedView.setVisibility(View.GONE);

        // boundEpisode snapshots the holder's episode. If the holder is rebound to another episode
        // before a callback arrives, the callback is dropped so it cannot change the new episode's
        // views.
        final Episode boundEpisode = episode;
        final ValueConsumer<String> downloadConsumer = action -> {
            if (episode != boundEpisode) {
                return;
            }
            if (StringUtils.equals("action.download.material.add", action)) {
                showDownloading();
            } else if (StringUtils.equals("action.download.material.succ", action)) {
                showDownloaded(activity, downloadTask);
            } else if (StringUtils.equals("action.download.material.fail", action)) {
                ViewStateHelper.toast("下载失败");
                // On failure the view returns to the idle icon so the user can try again.
                startNoteDownload(activity, downloadTask);
            }
        };
        noteDownloadView.setOnClickListener(v -> {
            // The target directory is built from sourceId and the episode id and created before
            // the download starts.
            String parentDir = StoragePaths.buildDirPath("note_download", sourceId, episode.getId());
            FileUtils3.createOrExistsDir(parentDir);
            downloadTask.download(downloadConsumer);
            StatisticsLogger.trackWithId(40011771L);
        });
    }

    public final void showDownloaded(final FbActivity activity, final MaterialDownloader downloadTask) {
        noteDownloadView.setVisibility(View.GONE);
        noteDownloadFinishedView.setVisibility(View.VISIBLE);
        noteDownloadFinishedView.setText("已下载");
        // Opening the file uses the activity captured in bind.
        noteDownloadFinishedView.setOnClickListener(v -> downloadTask.open(activity));
    }

    public final void showDownloading() {
        noteDownloadView.setVisibility(View.GONE);
        noteDownloadFinishedView.setVisibility(View.VISIBLE);
        noteDownloadFinishedView.setText("下载中");
        // The toast uses the holder's current episode title.
        noteDownloadFinishedView.setOnClickListener(v -> ViewStateHelper.toast(episode.getTitle() + "正在下载中"));
    }
}
