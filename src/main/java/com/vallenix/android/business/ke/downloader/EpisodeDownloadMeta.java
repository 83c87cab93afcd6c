/*
 * Describes one queued episode download: its course, episode, optional metadata, media format,
 * request time and mode, all fixed at construction, plus a mutable status. The mode picks which
 * offline size counts toward progress. syncStatus is the single path for changing status, and it
 * reports changes through DownloadStatusNotifier.
 */
package com.vallenix.android.business.ke.downloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.taskqueue.request.Status;

import unnamed.DownloadStatusNotifier;

public class EpisodeDownloadMeta extends BaseData {
    public static final int DOWNLOAD_MODE_NORMAL = 0;
    /**
     * In save mode the worker skips video chunks and the episode's save-mode size is used as the
     * total.
     */
    public static final int DOWNLOAD_MODE_SAVE = 1;
    @NonNull
    public final String keCourse;
    @NonNull
    public final Episode episode;
    @Nullable
    public final EpisodeMeta episodeMeta;
    @Nullable
    public final MediaMeta mediaMeta;
    public final int mediaFormat;
    public final long downloadTime;
    public final int downloadMode;
    /**
     * The only mutable field; every instance starts QUEUED.
     */
    public Status status = Status.QUEUED;


    public EpisodeDownloadMeta(
            @NonNull String keCourse,
            @NonNull Episode episode,
            @Nullable EpisodeMeta episodeMeta,
            @Nullable MediaMeta mediaMeta,
            int mediaFormat,
            long downloadTime
    ) {
        // Delegates with normal mode.
        this(keCourse, episode, episodeMeta, mediaMeta, mediaFormat, downloadTime, DOWNLOAD_MODE_NORMAL);
    }


    public EpisodeDownloadMeta(
            @NonNull String keCourse,
            @NonNull Episode episode,
            @Nullable EpisodeMeta episodeMeta,
            @Nullable MediaMeta mediaMeta,
            int mediaFormat,
            long downloadTime,
            int downloadMode) {
        this.keCourse = keCourse;
        this.episode = episode;
        this.episodeMeta = episodeMeta;
        this.mediaMeta = mediaMeta;
        this.mediaFormat = mediaFormat;
        this.downloadTime = downloadTime;
        this.downloadMode = downloadMode;
    }

    public long getOfflineSizeBytes() {
        // With no episode the expected size is 0, so progress totals read zero.
        if (episode == null) {
            return 0;
        }
        if (downloadMode == DOWNLOAD_MODE_SAVE) {
            return episode.getSaveModeOfflineSizeBytes();
        } else {
            return episode.getOfflineSizeBytes();
        }
    }

    public Status getStatus() {
        return status;
    }

    public void syncStatus(Status newStatus) {
        syncStatus(newStatus, false);
    }

    /**
     * The status is stored in every case, but a notice goes out only on a change or when forced.
     * Example: RUNNING to RUNNING with force false is silent; with force true it notifies.
     */
    public void syncStatus(Status newStatus, boolean force) {
        boolean statusChanged = newStatus != status;
        status = newStatus;
        if (statusChanged || force) {
            DownloadStatusNotifier.notifyStatusChanged(this);
        }
    }
}
