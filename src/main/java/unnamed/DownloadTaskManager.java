/*
 * Process-wide registry of content ids whose e-book downloads are running, plus one shared
 * FileDownloader. getInstance creates the single instance lazily under the class lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * E-book downloads in progress, by content id, and the downloader that fetches them.
 */
public class DownloadTaskManager {

    public static DownloadTaskManager instance;

    /**
     * Each single add, remove or contains call is synchronized. Adding an id already present, or
     * removing an absent one, changes nothing.
     */
    public final Set<Long> tasks = Collections.synchronizedSet(new HashSet<>());
    public final FileDownloader downloader = new FileDownloader();

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    public boolean isDownloading(long contentId) {
        return tasks.contains(contentId);
    }

    public void addTask(long contentId) {
        tasks.add(contentId);
    }

    public void removeTask(long contentId) {
        tasks.remove(contentId);
    }

    public FileDownloader getDownloader() {
        return downloader;
    }
}
