/*
 * Pairs a downloaded file with its parsed description.
 */
package unnamed;

import java.io.File;

/**
 * A downloaded file with the description saved beside it when it was downloaded.
 */
public class DownloadItem {
    public File file;
    public String path;
    public long size;
    public Info info;

    public DownloadItem(File file, Info info) {
        this.file = file;
        // Path and size are read once here, so later changes on disk are not reflected; a missing
        // file gives size 0.
        this.path = file.getAbsolutePath();
        this.size = file.length();
        this.info = info;
    }

    /**
     * The description file's content: what was downloaded, from where and when.
     */
    public static class Info {
        public String name;
        public String sourceUrl;
        /**
         * Zero when the description had none; DownloadScanner then fills in the file's
         * modification time.
         */
        public long time;
        public String extra;
    }
}
