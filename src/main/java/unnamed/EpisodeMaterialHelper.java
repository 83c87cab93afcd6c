/*
 * Wraps a MaterialDownloader for one episode's handout, so callers can check, download and open it
 * without building the downloader themselves.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.Episode;

/**
 * The handout of one episode: whether it is downloaded, downloading it, opening it.
 */
public class EpisodeMaterialHelper {
    public final MaterialDownloader downloader;

    public EpisodeMaterialHelper(String kePrefix, Episode episode) {
        // The biz id is passed as text, together with the episode and its material id.
        this.downloader = new MaterialDownloader(kePrefix, String.valueOf(episode.getBizId()), episode, episode.getMaterialId());
    }

    public boolean isDownloaded() {
        return downloader.isDownloaded();
    }

    /**
     * Progress and the result are shown by the downloader's toasts.
     */
    public void download() {
        // A no-op listener is still supplied, so the downloader always gets a non-null callback.
        downloader.download(action -> {
        });
    }

    /**
     * As download(), the listener hearing the downloader's result action.
     */
    public void download(Consumer<String> listener) {
        downloader.download(action -> {
            // A null listener is allowed and simply hears nothing.
            if (listener != null) {
                listener.accept(action);
            }
        });
    }

    public void open(Context context) {
        downloader.open(context);
    }

    /**
     * Does the same as open.
     */
    public void openMaterial(Context context) {
        open(context);
    }
}
