/*
 * Resolves the keynote's cache path and skips the network when a non-empty file is already there.
 * Otherwise it asks the URL API for candidate URLs and downloads from the first one that succeeds.
 * Both the URL lookup and the download block the calling thread, so this has to run off the main
 * thread.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Urls;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Downloads a replay's keynote PDF to its cache file, trying each url the server gives in turn.
 * Returns 1 when the file is there afterwards, 0 when it could not be fetched.
 */
public class KeynoteDownloader {
    /**
     * One client is shared by every download.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static int download(String keCourse, long episodeId, int replayDataVersion, int keynoteId,
                               int bizType, long bizId, DownloadProgressListener listener) {
        String path = VideoFileNames.keynotePath(episodeId, replayDataVersion, keCourse, keynoteId);
        File file = new File(path);
        // An empty file counts as missing, so a zero-length leftover triggers a fresh download.
        if (file.exists() && file.length() > 0) {
            return 1;
        }
        try {
            // blockingFirst waits for the first emission. A request error is thrown and caught
            // below, which returns 0.
            BaseRsp<Urls> rsp = ApiClients.urlApi().fetchKeynoteUrls(keCourse, keynoteId, bizId, bizType).blockingFirst();
            if (rsp == null || rsp.getData() == null) {
                return 0;
            }
            List<String> urls = rsp.getData().getUrls();
            if (urls == null) {
                return 0;
            }
            for (String url : urls) {
                try {
                    // Returns on the first download that does not throw, so later URLs are left
                    // untried.
                    new ChunkDownloader(CLIENT, url, path, true).download(listener, null);
                    return 1;
                } catch (Exception e) {
                    // try the next url
                }
            }
        } catch (Exception e) {
            return 0;
        }
        // Reached when the URL list is empty or every URL failed.
        return 0;
    }
}
