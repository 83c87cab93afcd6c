/*
 * Keeps a JSON list of downloaded file records for each course prefix in shared preferences under
 * PREF, and maps each record to its file under the IM file directory. add and getFiles are
 * synchronized on the singleton, so one read-modify-write of a prefix's list is not interleaved
 * with another. getFiles filters out records whose file is gone, without rewriting the stored
 * list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.im.timchat.exception.NoSdcardException;
import com.vallenix.android.im.timchat.ui.customview.DownloadGroupFileItemView;
import com.vallenix.android.im.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Group files downloaded to this device, listed per course prefix (kept in the preferences) and
 * stored under the IM file directory.
 */
public class GroupFileStore {
    public static final String PREF = "im.group.file";
    public static GroupFileStore instance;

    public static synchronized GroupFileStore getInstance() {
        if (instance == null) {
            instance = new GroupFileStore();
        }
        return instance;
    }

    /**
     * Records a finished download under the course prefix.
     */
    public synchronized void add(String coursePrefix, DownloadGroupFileItemView.FileInfo fileInfo) {
        // Read, append, write back: the whole list is re-serialized on every add, and adding the
        // same file twice stores it twice.
        ArrayList<DownloadGroupFileItemView.FileInfo> files = readFiles(coursePrefix);
        files.add(fileInfo);
        SharedPrefs.putString(PREF, coursePrefix, JsonUtil2.toJson(files));
    }

    /**
     * The recorded files of the course prefix whose file is still on disk.
     */
    public synchronized ArrayList<DownloadGroupFileItemView.FileInfo> getFiles(String coursePrefix) {
        ArrayList<DownloadGroupFileItemView.FileInfo> files = new ArrayList<>();
        // Records whose file is missing are dropped from the result but stay stored. All records
        // are dropped when the directory check fails.
        for (DownloadGroupFileItemView.FileInfo file : readFiles(coursePrefix)) {
            if (exists(file.getFileKey(), file.getSender(), file.getLocation(), file.getFileName())) {
                files.add(file);
            }
        }
        return files;
    }

    public boolean exists(String fileKey, String sender, String location, String fileName) {
        try {
            return new File(getFilePath(fileKey, sender, location, fileName)).exists();
        } catch (NoSdcardException e) {
            // A failed directory check counts as not downloaded.
            return false;
        }
    }

    /**
     * Where the file is (or will be) kept; the file key keeps same-named files of different
     * senders and folders apart.
     */
    public String getFilePath(String fileKey, String sender, String location, String fileName) throws NoSdcardException {
        // If FileUtils.ensureDir reports false for FILE_DIR, NoSdcardException is thrown before
        // any path is built.
        if (!FileUtils.ensureDir(FileUtils.FILE_DIR)) {
            throw new NoSdcardException();
        }
        // The path is built from the file key and the file name only.
        return FileUtils.getFilePath(fileKey, fileName);
    }

    public final ArrayList<DownloadGroupFileItemView.FileInfo> readFiles(String coursePrefix) {
        String json = SharedPrefs.getString(PREF, coursePrefix, null);
        // No stored value, or an empty one, gives a fresh empty list.
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<DownloadGroupFileItemView.FileInfo> files = Router.getGson().fromJson(json,
                new TypeToken<List<DownloadGroupFileItemView.FileInfo>>() {
                }.getType());
        // Always returns a new, mutable ArrayList; JSON that parses to null becomes an empty list.
        return files == null ? new ArrayList<>() : new ArrayList<>(files);
    }
}
