/*
 * Resolves storage keys from the video engine into local file paths for one episode. When a chunk
 * or command file is missing, get starts a download and returns an empty path, so the engine must
 * ask again later. Download failures are counted per key in a map guarded by fileLock. Once a key
 * has more than three recorded failures, get returns "overlap" instead of a path. Media keys
 * return the episode's original metadata string when the id in the key equals courseId.
 */
package unnamed;

import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.module.video.engine.StorageCallback;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class VideoChunkStorage implements StorageCallback, DebugLoggable {

    public long episodeId;
    public long courseId;
    public int videoType;
    public String cacheKey;
    public long fileSize;
    public EpisodeMeta episodeMeta;
    public int chunkSize;

    /**
     * Written from download failure callbacks and read in get, so every access goes through
     * fileLock.
     */
    public HashMap<String, Integer> errorCountMap = new HashMap<>();
    public ReentrantLock fileLock = new ReentrantLock();

    public VideoChunkStorage(String cacheKey, long episodeId, long courseId, int videoType,
                             int chunkSize, long fileSize, EpisodeMeta episodeMeta) {
        this.cacheKey = cacheKey;
        this.episodeId = episodeId;
        this.courseId = courseId;
        this.videoType = videoType;
        this.chunkSize = chunkSize;
        this.fileSize = fileSize;
        this.episodeMeta = episodeMeta;
    }

    /**
     * The first failure stores 1, and each later failure increments the count, for example 1 → 2 →
     * 3.
     */
    public final void recordError(String key) {
        fileLock.lock();
        if (!errorCountMap.containsKey(key)) {
            errorCountMap.put(key, 1);
        } else {
            int errorCount = errorCountMap.get(key);
            errorCountMap.put(key, ++errorCount);
        }
        fileLock.unlock();
    }

    @Override
    public String get(String key) {
        LogFacade.info("StorageCallback", "java get start " + key);
        // A null key returns an empty path before any lock is taken.
        if (key == null) {
            return "";
        }
        fileLock.lock();

        try {
            // The test is "> 3", so counts 1 to 3 still allow retries and the fourth recorded
            // failure makes every later get return "overlap".
            if (errorCountMap.containsKey(key) && errorCountMap.get(key) > 3) {
                reportError("video", String.format("max error count"));
                return "overlap";
            }
        } finally {
            fileLock.unlock();
        }

        String path = "";
        // Keys take the form "prefix_type:id" or "prefix_type:id:index". For example,
        // "a_video:42:5" splits into three parts, giving chunk index 5 and type "video". A
        // two-part key uses chunk index 0, and any other count is reported and returns an empty
        // path.
        String[] parts = key.split(":");
        int cnt = parts.length;
        int chunkIndex = 0;
        switch (cnt) {
            case 2: {
                break;
            }
            case 3: {
                // Parsing happens before the try block below, so a non-numeric index or id is not
                // caught here.
                chunkIndex = Integer.valueOf(parts[2]);
                break;
            }
            default: {
                LogFacade.error("StorageCallback", "Illegal key:" + key);
                reportError("video", String.format("Illegal key: %s", key));
                return path;
            }
        }
        // This id is used only by the media branch. Chunk and command paths are built from the
        // courseId field instead.
        long courseOrEpisodeId = Long.valueOf(parts[1]);
        String[] parts2 = parts[0].split("_");
        String infoStr = "";
        // The type is the second underscore-separated piece of the first part. With no underscore
        // it stays empty and falls to the default branch.
        if (parts2.length >= 2) {
            infoStr = parts2[1];
        }
        try {
            switch (infoStr) {
                case "rtp":
                case "video": {
                    String infoType2;
                    if (infoStr.equals("rtp")) {
                        // data_version 不为 0 时 rtp 数据从 rtp_new 拿
                        infoType2 = (episodeMeta.getDataVersion() == 0) ? "rtp" : "rtp_new";
                    } else {
                        infoType2 = "video";
                    }
                    // The path depends on the constructor fields plus the chunk index and the
                    // resolved type.
                    path = VideoFileNames.chunkPath(courseId, videoType, cacheKey, chunkIndex, infoType2);
                    if (!new File(path).exists()) {
                        VideoDownloader.getInstance().downloadChunk(cacheKey, episodeId, courseId, videoType,
                                chunkSize, fileSize, chunkIndex, infoType2,
                                new VideoDownloader.DownloadListener2() {
                                    @Override
                                    public void onUpdate(int progress) {
                                        // Progress is not kept; videoType names the chunk paths.
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        LogFacade.error("StorageCallback", String.format("Download %s chunk error.", key));
                                        recordError(key);
                                        reportError("video", String.format("download %s fail: %s", key, ExceptionFormatter.getStackTraceString(e)));
                                        ApiObserverNew.showError(e, false);
                                    }
                                });
                        // After the download call the path is cleared, so this get reports the
                        // chunk as unavailable. A later get returns the path once the file exists.
                        // On failure, the callback increments the error count that the limit above
                        // checks.
                        path = "";
                    }
                    break;
                }
                case "cmd": {
                    // Command files use their own path and download call, with no rtp or
                    // data-version distinction.
                    path = VideoFileNames.cmdPath(courseId, videoType, cacheKey, chunkIndex);
                    if (!new File(path).exists()) {
                        VideoDownloader.getInstance().downloadCmd(cacheKey, episodeId, courseId, videoType,
                                chunkSize, fileSize, chunkIndex, new VideoDownloader.DownloadListener2() {
                                    @Override
                                    public void onUpdate(int progress) {
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        LogFacade.error("StorageCallback", String.format("Download %s chunk error.", key));
                                        recordError(key);
                                        reportError("video", String.format("download %s fail: %s", key, ExceptionFormatter.getStackTraceString(e)));
                                        ApiObserverNew.showError(e, false);
                                    }
                                });
                        path = "";
                    }
                    break;
                }
                case "media": {
                    // A media key whose id differs from courseId leaves the path empty.
                    if (courseId == courseOrEpisodeId) {
                        path = episodeMeta.getOriginalMeta();
                    }
                    break;
                }
                // Unknown types are reported and return an empty path without starting a download.
                default: {
                    LogFacade.error("Error", "StorageCallback illegal chunk type.");
                    reportError("video", String.format("illegal key:" + key));
                }
            }
        } catch (Exception e) {
            // Any exception from building paths or starting downloads is reported with its stack
            // trace and turned into an empty path.
            e.printStackTrace();
            reportError("video", String.format("download %s fail: %s", key, ExceptionFormatter.getStackTraceString(e)));
            path = "";
        }

        LogFacade.info("StorageCallback", "java get return " + path);
        return path;
    }

}
