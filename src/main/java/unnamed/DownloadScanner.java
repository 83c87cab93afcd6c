/*
 * Builds DownloadItems by listing dirPath. Each subfolder is searched for one JSON description and
 * one other regular file, and folders lacking either are left out.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the downloads kept under a directory: each one is a folder holding the downloaded file and
 * its ".json" description.
 */
public class DownloadScanner {
    public final String dirPath;

    public DownloadScanner(String dirPath) {
        this.dirPath = dirPath;
    }

    /**
     * Folders without a readable description or without a file beside it are skipped.
     */
    public List<DownloadItem> scan() {
        List<DownloadItem> items = new ArrayList<>();
        // Null when dirPath does not exist, is not a directory or cannot be read; the result is
        // then an empty list.
        File[] dirs = new File(dirPath).listFiles();
        if (dirs == null) {
            return items;
        }
        for (File dir : dirs) {
            // Plain files at the top level are skipped; only folders are searched.
            File[] files = dir.isDirectory() ? dir.listFiles() : null;
            if (files == null) {
                continue;
            }
            File content = null;
            DownloadItem.Info info = null;
            for (File file : files) {
                // Every JSON file overwrites info, and one that fails to parse resets it to null.
                // With several descriptions the last one listed decides, and listFiles order is
                // unspecified.
                if (file.getName().endsWith("." + PdfPathUtils.jsonExtension)) {
                    try {
                        info = JsonUtils2.fromJson(FileTextReader.readFileText(dir.getAbsolutePath(), file.getName()), DownloadItem.Info.class);
                    } catch (Exception e) {
                        info = null;
                    }
                } else if (file.isFile()) {
                    // Any other regular file becomes the content; with several, the last one
                    // listed wins. Subfolders are ignored.
                    content = file;
                }
            }
            if (content != null && info != null) {
                if (info.time == 0) {
                    info.time = content.lastModified();
                }
                items.add(new DownloadItem(content, info));
            }
        }
        return items;
    }
}
