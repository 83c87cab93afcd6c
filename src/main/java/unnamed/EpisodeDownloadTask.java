/*
 * Holds the in-memory state of one episode download: its meta, progress, start time, status and a
 * selection flag. Several getters read through meta, so meta must be set before getEpisode,
 * getEpisodeId, getCourseName or getFileSize is called. Status can be changed locally only or also
 * pushed to meta through syncStatus.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.taskqueue.request.Status;

public class EpisodeDownloadTask {

    public EpisodeDownloadMeta meta;
    public float progress;
    public long startTime;
    public Status status;
    public boolean selected;

    public long getStartTime() {
        return startTime;
    }

    public Episode getEpisode() {
        return meta.episode;
    }

    public EpisodeDownloadMeta getMeta() {
        return meta;
    }

    public long getEpisodeId() {
        return meta.episode.getId();
    }

    public String getCourseName() {
        return meta.keCourse;
    }

    /**
     * Media types 1 and 2 take the size from the media meta; any other type uses the episode's
     * offline size in bytes.
     */
    public long getFileSize() {
        return getEpisode().getMediaType() == 1 || getEpisode().getMediaType() == 2
                ?
                meta.mediaMeta.getSize()
                :
                getEpisode().getOfflineSizeBytes();
    }

    public float getProgress() {
        return progress;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(long timeStamp) {
        this.startTime = timeStamp;
    }

    public void setMeta(EpisodeDownloadMeta meta) {
        this.meta = meta;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Sets the status without syncing it to meta.
     */
    public void setStatus(Status status) {
        updateStatus(status, false);
    }

    public void updateStatus(Status status, boolean updateDb) {
        this.status = status;
        if (updateDb) {
            meta.syncStatus(status);
        }
    }
}
