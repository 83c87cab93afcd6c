/*
 * Runs each chunk fetch as a task on one worker thread, so fetches happen one after another in
 * call order. A task asks the url api for the chunk's urls, blocking the worker while it waits. It
 * then tries those urls in turn until one succeeds, reporting percent progress, or else one
 * failure. The running set, keyed by output path, drops a request for a chunk still queued or in
 * progress. The path is freed when the task ends, whether it succeeded or not, so a later call can
 * fetch again.
 */
package unnamed;

import com.vallenix.android.business.ke.data.ChunkData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Fetches single replay chunks on demand while a replay plays: asks the server for the chunk's
 * urls and downloads it to the path VideoFileNames gives, on one background thread. A chunk that
 * is already being fetched is not queued twice.
 */
public class VideoDownloader {
    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile VideoDownloader instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Synchronized because callers add paths from their own threads while the worker removes them.
     */
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    public static VideoDownloader getInstance() {
        if (instance == null) {
            synchronized (VideoDownloader.class) {
                if (instance == null) {
                    instance = new VideoDownloader();
                }
            }
        }
        return instance;
    }

    public interface DownloadListener2 {
        // 0..100
        void onUpdate(int progress);

        void onFail(Exception e);
    }

    /**
     * keCourse, bizId, episodeId, replayDataVersion and bizType name the replay as the chunk
     * storage holds it; chunkType is "video", "rtp" or "rtp_new".
     */
    public void downloadChunk(String keCourse, long bizId, long episodeId, int replayDataVersion,
                              int bizType, long fileSize, int chunkIndex, String chunkType,
                              DownloadListener2 listener) {
        String output = VideoFileNames.chunkPath(episodeId, replayDataVersion, keCourse, chunkIndex, chunkType);
        download(keCourse, bizId, episodeId, bizType, chunkIndex, chunkType, output, listener);
    }

    public void downloadCmd(String keCourse, long bizId, long episodeId, int replayDataVersion,
                            int bizType, long fileSize, int chunkIndex, DownloadListener2 listener) {
        String output = VideoFileNames.cmdPath(episodeId, replayDataVersion, keCourse, chunkIndex);
        download(keCourse, bizId, episodeId, bizType, chunkIndex, "cmd", output, listener);
    }

    private void download(String keCourse, long bizId, long episodeId, int bizType, int chunkIndex,
                          String chunkType, String output, DownloadListener2 listener) {
        // add returns false when the path is already present, so a duplicate returns without a
        // task or any listener call.
        if (!running.add(output)) {
            return;
        }
        executor.execute(() -> {
            try {
                BaseRsp<List<ChunkData>> rsp = ApiClients.urlApi().fetchChunkUrls(keCourse, episodeId, 0,
                        bizId, bizType, chunkType, String.valueOf(chunkIndex)).blockingFirst();
                if (rsp == null || rsp.getData() == null || rsp.getData().isEmpty()) {
                    throw new IllegalStateException("no url for chunk " + chunkType + ":" + chunkIndex);
                }
                Exception last = null;
                // Only the first entry's urls are tried, in order; a url that throws is remembered
                // and the next one is tried.
                for (String url : rsp.getData().get(0).getUrls()) {
                    try {
                        new ChunkDownloader(httpClient, url, output, true).download((done, total, meta) -> {
                            if (listener != null && total > 0) {
                                // Progress is whole percent, e.g. done 512 of total 2048 gives 25;
                                // a total of zero or less sends nothing, which avoids dividing by
                                // zero.
                                listener.onUpdate((int) (done * 100 / total));
                            }
                        }, null);
                        // Success ends the task; finally still runs and frees the path.
                        return;
                    } catch (Exception e) {
                        last = e;
                    }
                }
                // An empty url list leaves no last exception, so a fresh one is thrown instead.
                throw last != null ? last : new IllegalStateException("no url for chunk " + chunkType + ":" + chunkIndex);
            } catch (Exception e) {
                // Every failure, including the url api call's, reaches the listener on the worker
                // thread, not the main thread.
                if (listener != null) {
                    listener.onFail(e);
                }
            } finally {
                running.remove(output);
            }
        });
    }
}
