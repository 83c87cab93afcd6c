/*
 * Loads an episode's download meta for a profile. The JSON file's path is built by DownloadPaths
 * from the profile and episode ids.
 */
package unnamed;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the meta file a download leaves beside its episode files; null when there is none.
 */
public class DownloadMetaStore {

    public static EpisodeDownloadMeta getMeta(String profileId, long episodeId) {
        return readMeta(profileId, episodeId);
    }

    public static EpisodeDownloadMeta readMeta(String profileId, long episodeId) {
        File file = new File(DownloadPaths.buildMetaFilePath(profileId, episodeId));
        // A missing path and a directory both count as no meta.
        if (!file.isFile()) {
            return null;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return JsonUtils2.fromJson(json, EpisodeDownloadMeta.class);
        } catch (IOException | RuntimeException e) {
            // Read errors and parse errors both give null, so null cannot tell a missing meta from
            // a broken one.
            return null;
        }
    }
}
