/*
 * Queued download job for an episode's material. It streams url into the local file built from the
 * course prefix, biz id, episode id and material id. The queue calls handle, which passes the work
 * to a new ChunkDownloader and lets its IOException reach the caller.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.PrefixEpisode;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * One queued download of an episode's material: fetches url into the file MaterialDownloader
 * looks for (course / biz id / episode id / material id).
 */
public class MaterialDownloadRequest implements ResponseHandler {
    public final OkHttpClient httpClient;
    public final String url;
    public final Episode episode;

    public MaterialDownloadRequest(OkHttpClient httpClient, String url, Episode episode) {
        this.httpClient = httpClient;
        this.url = url;
        this.episode = episode;
    }

    public String getFilePath() {
        // A PrefixEpisode carries its own course prefix; other episodes use the global one from
        // KeApiConfig.
        String kePrefix = episode instanceof PrefixEpisode ? ((PrefixEpisode) episode).getKePrefix() : KeApiConfig.getKePrefix();
        return StoragePaths.buildFilePath(kePrefix, String.valueOf(episode.getBizId()), episode.getId(), episode.getMaterialId());
    }

    @Override
    public void handle(@Nullable DownloadProgressListener listener, QueueTask queueTask) throws IOException {
        new ChunkDownloader(httpClient, url, getFilePath(), true).download(listener, queueTask);
    }
}
