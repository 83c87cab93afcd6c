/*
 * Holds the shared download queue and a lazily built HTTP client for episode downloads.
 * startDownload turns an episode and its options into an EpisodeDownloadMeta and hands it to
 * DownloadTaskRepo.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Starts replay downloads of episodes; each runs as a task of one shared queue.
 */
public final class EpisodeDownloadHelper {
    public static final DownloadTaskQueue QUEUE = new DownloadTaskQueue();
    public static OkHttpClient httpClient;

    private EpisodeDownloadHelper() {
    }

    /**
     * Built once, on first use under the class lock, from the app's shared client with a 30-second
     * read timeout, redirects followed and no HTTP cache. Later calls reuse it.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = ApiManager.getInstance().getHttpClient().newBuilder()
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .cache(null)
                    .build();
        }
        return httpClient;
    }

    /**
     * @param mediaFormat the resolution to download, -1 when the episode has only one
     * @param saveMode    1 downloads without the video chunks
     */
    public static void startDownload(Episode episode, String coursePrefix, boolean isWifi, int mediaFormat, int saveMode) {
        // Any saveMode other than 1 gives a normal download.
        int mode = saveMode == 1 ? EpisodeDownloadMeta.DOWNLOAD_MODE_SAVE : EpisodeDownloadMeta.DOWNLOAD_MODE_NORMAL;
        // The current time is stored in the meta as the moment the download was created.
        long now = System.currentTimeMillis();
        EpisodeDownloadMeta meta = new EpisodeDownloadMeta(coursePrefix, episode, null, null, mediaFormat, now, mode);
        DownloadTaskRepo.INSTANCE.downloadEpisode(meta);
    }
}
