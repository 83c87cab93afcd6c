/*
 * A queue task that downloads one episode material: when the queue runs handle, it streams url to
 * path with a ChunkDownloader, reporting progress to the optional listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * One queued material download of an episode: fetches url into path (through a temporary file,
 * so an existing file at path is always complete).
 */
public class EpisodeDownloadRequest implements ResponseHandler {
    public final OkHttpClient httpClient;
    public final String url;
    public final String path;
    public final Episode episode;
    public final String material;
    public final String extra;

    public EpisodeDownloadRequest(OkHttpClient httpClient, String url, String path, Episode episode,
                                  String material, String extra) {
        this.httpClient = httpClient;
        this.url = url;
        this.path = path;
        this.episode = episode;
        this.material = material;
        this.extra = extra;
    }

    @Override
    public void handle(@Nullable DownloadProgressListener listener, QueueTask queueTask) throws IOException {
        // I/O failures propagate to the queue through the IOException.
        new ChunkDownloader(httpClient, url, path, true).download(listener, queueTask);
    }
}
