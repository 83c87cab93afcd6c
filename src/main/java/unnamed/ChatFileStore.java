/*
 * Lazily created singleton that maps a session's file to a path of the form
 * FILE_DIR/sessionType/sessionId/subDir/fileName. The directory is created on demand whenever a
 * path is built, and saving records a timestamp under that full path as the key.
 */
package unnamed;

import com.vallenix.android.im.timchat.exception.NoSdcardException;
import com.vallenix.android.im.utils.FileUtils;

import java.io.File;

/**
 * Files received in chats, kept under the IM file directory by session and sub-directory; the time
 * a file was saved is remembered in the preferences.
 */
public class ChatFileStore {

    public static final String PREF = "im.chat.file";
    /**
     * Created on first getInstance call; synchronized so concurrent first calls share one
     * instance.
     */
    public static ChatFileStore instance;

    public static synchronized ChatFileStore getInstance() {
        if (instance == null) {
            instance = new ChatFileStore();
        }
        return instance;
    }

    /**
     * Has a side effect: the session directory is created even when the caller only wants to check
     * for the file. If the directory cannot be ensured, NoSdcardException is thrown instead of
     * returning a path.
     */
    public static String getFilePath(String sessionType, String sessionId, String subDir, String fileName) throws NoSdcardException {
        String dir = FileUtils.FILE_DIR + File.separator + sessionType + File.separator + sessionId + File.separator + subDir;
        if (!FileUtils.ensureDir(dir)) {
            throw new NoSdcardException();
        }
        return dir + File.separator + fileName;
    }

    public boolean hasFile(String sessionType, String sessionId, String subDir, String fileName) {
        try {
            return new File(getFilePath(sessionType, sessionId, subDir, fileName)).exists();
        } catch (NoSdcardException e) {
            return false;
        }
    }

    /**
     * Writes no file data; it only stores time in the preferences, keyed by the full path that
     * getFilePath builds.
     */
    public void saveFile(String sessionType, String sessionId, String subDir, long time, String fileName) throws NoSdcardException {
        String path = getFilePath(sessionType, sessionId, subDir, fileName);
        SharedPrefs.putLong(PREF, path, time);
    }
}
