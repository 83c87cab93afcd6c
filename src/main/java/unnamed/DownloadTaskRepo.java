package unnamed;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Episode download tasks of this process, per course prefix and episode id. Status changes of a
 * download meta (see DownloadStatusNotifier) are written into its task.
 */
public class DownloadTaskRepo {
    public static final DownloadTaskRepo INSTANCE = new DownloadTaskRepo();

    public final Map<String, Map<Long, EpisodeDownloadTask>> tasks = new HashMap<>();

    public synchronized void putTask(EpisodeDownloadTask task) {
        Map<Long, EpisodeDownloadTask> courseTasks = tasks.get(task.getCourseName());
        if (courseTasks == null) {
            courseTasks = new LinkedHashMap<>();
            tasks.put(task.getCourseName(), courseTasks);
        }
        courseTasks.put(task.getEpisodeId(), task);
    }

    public synchronized EpisodeDownloadTask findTask(String coursePrefix, long episodeId) {
        Map<Long, EpisodeDownloadTask> courseTasks = tasks.get(coursePrefix);
        return courseTasks != null ? courseTasks.get(episodeId) : null;
    }

    /**
     * Tasks of one course, earliest started first.
     */
    public synchronized List<EpisodeDownloadTask> listTasks(String coursePrefix) {
        Map<Long, EpisodeDownloadTask> courseTasks = tasks.get(coursePrefix);
        if (courseTasks == null) {
            return new ArrayList<>();
        }
        List<EpisodeDownloadTask> list = new ArrayList<>(courseTasks.values());
        Collections.sort(list, new Comparator<EpisodeDownloadTask>() {
            @Override
            public int compare(EpisodeDownloadTask o1, EpisodeDownloadTask o2) {
                return Long.compare(o1.getStartTime(), o2.getStartTime());
            }
        });
        return list;
    }

    public List<EpisodeDownloadTask> getTasks(String coursePrefix) {
        return listTasks(coursePrefix);
    }

    /**
     * Creates the task on the first status of a download and keeps its meta and status current.
     */
    public synchronized void onStatusChanged(EpisodeDownloadMeta meta) {
        EpisodeDownloadTask task = findTask(meta.keCourse, meta.episode.getId());
        if (task == null) {
            task = new EpisodeDownloadTask();
            task.setStartTime(meta.downloadTime);
            task.setMeta(meta);
            putTask(task);
        }
        task.setMeta(meta);
        task.updateStatus(meta.getStatus(), false);
    }

    public synchronized void onProgress(EpisodeDownloadMeta meta, long downloaded, long total) {
        EpisodeDownloadTask task = findTask(meta.keCourse, meta.episode.getId());
        if (task != null) {
            task.setProgress(total > 0 ? Math.min(1f, downloaded / (float) total) : 0f);
        }
    }
}
