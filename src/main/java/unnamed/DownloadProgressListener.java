/*
 * Single callback for download progress, given the bytes so far, the total bytes and an optional
 * episode meta.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;

/**
 * Progress of an episode download in bytes; meta is null for progress of a single file.
 */
public interface DownloadProgressListener {
    void onProgress(long downloaded, long total, @Nullable EpisodeDownloadMeta meta);
}
