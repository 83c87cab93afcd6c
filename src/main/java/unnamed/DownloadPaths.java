/*
 * Builds the file-system paths for downloaded episode content as a nested chain: a cache root that
 * includes the current user id, then a profile directory, an episode directory, a segment
 * directory and finally a named part file. Each builder calls the one above it, so changing one
 * level moves every path beneath it. The episode directory also holds two files named after the
 * episode id, one with the JSON extension and one with the meta extension.
 */
package unnamed;

/**
 * 下载文件路径*
 */
public class DownloadPaths {

    /**
     * Extension used by buildMetaFilePath; it is public and not final, so assigning it changes
     * every meta path built afterwards.
     */
    public static String extension = "meta";

    /**
     * 下载根路径
     */
    public static String getDownloadRoot() {
        // For example, a cache directory /c and user id 42 give /c/42/episode_download.
        return String.format("%s/%s/episode_download", PdfPathUtils.getCacheDirectory(), UserManager.getInstance().getUserIdOrZero());
    }


    @Deprecated
    public static String getLegacyDownloadRoot() {
        return String.format("%s/%s/episode_download", AppContext.get().getExternalCacheDir(), UserManager.getInstance().getUserIdOrZero());
    }

    /**
     * 用户id根路径
     */
    public static String buildUserDir(String userId) {
        return String.format("%s/%s", getDownloadRoot(), userId);
    }

    /**
     * 回放根目录
     */
    public static String buildEpisodeDir(String profileId, long episodeId) {
        return String.format("%s/%s", buildUserDir(profileId), episodeId);
    }

    /**
     * 阶段下载根目录*
     */
    public static String buildSegmentDir(String profileId, long episodeId, int segmentId) {
        return String.format("%s/%s", buildEpisodeDir(profileId, episodeId), segmentId);
    }

    public static String buildPartPath(String profileId, long episodeId, int segmentId, String name) {
        return String.format("%s/%s", buildSegmentDir(profileId, episodeId, segmentId), name);
    }

    /**
     * 下载的jsonid路径*
     */
    public static String buildPartIdPath(String profileId, long episodeId, int segmentId, int partid) {
        // The part file name joins the episode and part ids, so episode 7 part 3 gives 7_3 inside
        // the segment directory.
        return buildPartPath(profileId, episodeId, segmentId, String.format("%s_%s", episodeId, partid));
    }

    public static String buildNamedPath(String profileId, long episodeId, int segmentId, String name, int index) {
        return buildPartPath(profileId, episodeId, segmentId, String.format("%s_%s", name, index));
    }

    /**
     * 下载关键帧路径*
     */
    public static String buildKeynotePath(String profileId, long episodeId, int segmentId, int keynoteId) {
        return buildPartPath(profileId, episodeId, segmentId, String.format("keynote_%s", keynoteId));
    }


    /**
     * 阶段下载文件路径*
     */
    public static String buildFilePath(String profileId, long episodeId) {
        // For example, profile p and episode 7 give <root>/p/7/7.<json extension>, next to the
        // segment directories of that episode.
        return String.format("%s/%s.%s", buildEpisodeDir(profileId, episodeId), episodeId, PdfPathUtils.jsonExtension);
    }

    public static String buildMetaFilePath(String profileId, long episodeId) {
        return String.format("%s/%s.%s", buildEpisodeDir(profileId, episodeId), episodeId, extension);
    }

}
