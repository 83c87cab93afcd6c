/*
 * Lazily created singleton that builds the local path of a downloaded group file and checks
 * whether that file is on disk.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.im.utils.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Group files downloaded from a group's file list, kept under the IM file directory by course,
 * group and folder; knows which downloads are running.
 */
public class GroupFileDownloadManager {

    public static GroupFileDownloadManager instance;

    public final Set<String> running = Collections.synchronizedSet(new HashSet<>());
    public final FileDownloader downloader = new FileDownloader();

    /**
     * synchronized so that two threads cannot both create an instance.
     */
    public static synchronized GroupFileDownloadManager getInstance() {
        if (instance == null) {
            instance = new GroupFileDownloadManager();
        }
        return instance;
    }

    /**
     * dirName is null for files at the top of the group's list.
     */
    public String getLocalPath(String courseName, String groupName, String dirName, String fileName) {
        // Example: course C, group G, folder D and file f.pdf give FILE_DIR/C/G/D/f.pdf; the parts
        // are joined as given, without escaping.
        StringBuilder path = new StringBuilder(FileUtils.FILE_DIR)
                .append(File.separator).append(courseName)
                .append(File.separator).append(groupName);
        // A null or empty dirName leaves out the folder level, giving FILE_DIR/C/G/f.pdf.
        if (!TextUtils.isEmpty(dirName)) {
            path.append(File.separator).append(dirName);
        }
        return path.append(File.separator).append(fileName).toString();
    }

    public boolean isDownloaded(String courseName, String groupName, String dirName, String fileName) {
        // Only checks that something exists at that path, nothing about its content.
        return new File(getLocalPath(courseName, groupName, dirName, fileName)).exists();
    }
}
