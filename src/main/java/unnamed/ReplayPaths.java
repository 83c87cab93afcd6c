/*
 * Builds replay file paths under the app's external files folder.
 */
package unnamed;

import java.io.File;

/**
 * Where downloaded replay files are kept: one folder per course, episode and replay data version.
 */
public final class ReplayPaths {

    private ReplayPaths() {
    }

    public static String episodeDir(String keCourse, long episodeId, int replayDataVersion) {
        // Example: episodeId 12 and version 3 give <files>/replay/<keCourse>/12_3, so each data
        // version gets its own folder.
        return AppStoragePaths.getExternalFilesDirPath() + File.separator + "replay" + File.separator + keCourse
                + File.separator + episodeId + "_" + replayDataVersion;
    }

    public static String keynoteFilePath(String keCourse, long episodeId, int replayDataVersion, String name) {
        return episodeDir(keCourse, episodeId, replayDataVersion) + File.separator + name;
    }

    public static String chunkFilePath(String keCourse, long episodeId, int replayDataVersion, String chunkType, int chunkId) {
        // Chunk 7 of a type lands at .../12_3/<chunkType>/7, one subfolder per chunk type.
        return episodeDir(keCourse, episodeId, replayDataVersion) + File.separator + chunkType + File.separator + chunkId;
    }
}
