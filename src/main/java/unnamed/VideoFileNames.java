/*
 * Maps a replay's identity (course, episode, data version) plus a keynote id or chunk index to a
 * file path, with ReplayPaths building every path. The get-prefixed methods first require mounted
 * external storage and throw NoSdcardException otherwise. The others build the path without that
 * check.
 */
package unnamed;

import android.os.Environment;

import com.vallenix.android.im.timchat.exception.NoSdcardException;

/**
 * File names of a replay's cached data (keynote PDF, video and command chunks), under the replay
 * folders of ReplayPaths.
 */
public class VideoFileNames {

    public static String keynotePath(long episodeId, int replayDataVersion, String keCourse, int keynoteId) {
        // E.g. keynoteId 12 gives the file name "keynote_12".
        return ReplayPaths.keynoteFilePath(keCourse, episodeId, replayDataVersion, String.format("keynote_%s", keynoteId));
    }

    public static String getKeynotePath(long episodeId, int replayDataVersion, String keCourse, int keynoteId) throws NoSdcardException {
        checkStorage();
        return keynotePath(episodeId, replayDataVersion, keCourse, keynoteId);
    }

    public static String getPptFilePath(long courseId, int sourceType, String bizPrefix, int keynoteId) throws NoSdcardException {
        checkStorage();
        return keynotePath(courseId, sourceType, bizPrefix, keynoteId);
    }

    /**
     * A chunk of replay data; infoType is the chunk kind ("video", "rtp", "rtp_new").
     */
    public static String chunkPath(long episodeId, int replayDataVersion, String keCourse, int chunkIndex, String infoType) {
        return ReplayPaths.chunkFilePath(keCourse, episodeId, replayDataVersion, infoType, chunkIndex);
    }

    public static String cmdPath(long episodeId, int replayDataVersion, String keCourse, int chunkIndex) {
        // Command data uses the chunk layout, with "cmd" as the chunk kind.
        return ReplayPaths.chunkFilePath(keCourse, episodeId, replayDataVersion, "cmd", chunkIndex);
    }

    private static void checkStorage() throws NoSdcardException {
        // Any state other than mounted, including read-only, counts as no storage.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new NoSdcardException();
        }
    }
}
