/*
 * Keeps one process-wide registry of episode downloads, shared through INSTANCE: tasks holds an
 * EpisodeDownloadTask per course prefix and episode id, and running holds the QueueTask of each
 * download now queued, keyed by the key() string. downloadEpisode enqueues work and records it in
 * running, and its listener, pauseEpisode, deleteEpisode and stopAll remove it again. Status and
 * progress reports come in through onStatusChanged and onProgress, which create or update the
 * task. Every method that touches the maps is synchronized on the instance, and because Java
 * monitors are reentrant, the bulk methods can call the per-episode ones without blocking.
 */
package unnamed;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadWorker;
import com.vallenix.taskqueue.request.Status;

import java.io.File;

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

    /**
     * The outer key is the course prefix as returned by getCourseName; the inner LinkedHashMap
     * keeps episodes in insertion order, though listTasks reorders them by start time.
     */
    public final Map<String, Map<Long, EpisodeDownloadTask>> tasks = new HashMap<>();
    /**
     * Queued or running downloads, by course prefix and episode id.
     */
    public final Map<String, QueueTask> running = new HashMap<>();

    /**
     * The course map is created on first use; a second task for the same episode id replaces the
     * earlier one.
     */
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
        // Sorting a fresh list leaves the stored map untouched and gives callers a list they may
        // change; equal start times keep insertion order because Collections.sort is stable.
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
        // Only the first report for an episode creates the task and takes its start time from
        // meta.downloadTime; later reports refresh meta and status, so the start time and list
        // position stay fixed.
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
            // Fraction clamped to 1; e.g. 300 of 1200 bytes gives 0.25, and a zero or negative
            // total gives 0 instead of a division by zero.
            task.setProgress(total > 0 ? Math.min(1f, downloaded / (float) total) : 0f);
        }
    }

    public static String key(String coursePrefix, long episodeId) {
        // E.g. prefix "abc" and episode 42 give "abc/42"; running is keyed by this string.
        return coursePrefix + "/" + episodeId;
    }

    /**
     * Queues the download of the meta's episode; an episode already queued is not queued twice.
     */
    public synchronized void downloadEpisode(EpisodeDownloadMeta meta) {
        final String key = key(meta.keCourse, meta.episode.getId());
        // An episode already in running is ignored, so repeated requests or resumeAll never start
        // a second worker for it.
        if (running.containsKey(key)) {
            return;
        }
        meta.syncStatus(Status.QUEUED, true);
        QueueTask queueTask = new QueueTask(EpisodeDownloadHelper.QUEUE,
                new EpisodeDownloadWorker(EpisodeDownloadHelper.getHttpClient(), meta), meta.episode.getId());
        // Recorded before enqueue, so the listener's finished(key) has an entry to remove even if
        // the task ends at once.
        running.put(key, queueTask);
        queueTask.enqueue(new TaskListener() {
            @Override
            public void onComplete() {
                finished(key);
            }

            @Override
            public void onResult(ThrowableHolder resultData) {
                // Any result removes the entry from running; a task that did not reach COMPLETED
                // is marked PAUSED so resumeEpisode can queue it again.
                finished(key);
                EpisodeDownloadTask task = findTask(meta.keCourse, meta.episode.getId());
                if (task != null && task.getStatus() != Status.COMPLETED) {
                    task.updateStatus(Status.PAUSED, true);
                }
            }
        });
    }

    public synchronized void finished(String key) {
        running.remove(key);
    }

    public synchronized void pauseEpisode(String coursePrefix, long episodeId) {
        // Removing from running first lets a later resumeEpisode queue the episode again; a
        // completed task keeps its status.
        QueueTask queueTask = running.remove(key(coursePrefix, episodeId));
        if (queueTask != null) {
            queueTask.cancel();
        }
        EpisodeDownloadTask task = findTask(coursePrefix, episodeId);
        if (task != null && task.getStatus() != Status.COMPLETED) {
            task.updateStatus(Status.PAUSED, true);
        }
    }

    public synchronized void resumeEpisode(String coursePrefix, long episodeId) {
        EpisodeDownloadTask task = findTask(coursePrefix, episodeId);
        // The stored meta is needed to build a new worker, so tasks without one, or already
        // COMPLETED, are skipped.
        if (task != null && task.getStatus() != Status.COMPLETED && task.getMeta() != null) {
            downloadEpisode(task.getMeta());
        }
    }

    /**
     * Stops the download and removes the task and its files.
     */
    public synchronized void deleteEpisode(String coursePrefix, long episodeId) {
        // The worker is cancelled before its files go; the directory path needs the episode's
        // replay data version, read from the task just removed.
        QueueTask queueTask = running.remove(key(coursePrefix, episodeId));
        if (queueTask != null) {
            queueTask.cancel();
        }
        Map<Long, EpisodeDownloadTask> courseTasks = tasks.get(coursePrefix);
        EpisodeDownloadTask task = courseTasks != null ? courseTasks.remove(episodeId) : null;
        if (task != null) {
            FileUtils3.delete(new File(ReplayPaths.episodeDir(coursePrefix, episodeId, task.getEpisode().getReplayDataVersion())));
        }
    }

    public synchronized void pauseAll() {
        // Both levels iterate copies, so the live maps may change while each episode is handled
        // without breaking the loop.
        for (Map<Long, EpisodeDownloadTask> courseTasks : new ArrayList<>(tasks.values())) {
            for (EpisodeDownloadTask task : new ArrayList<>(courseTasks.values())) {
                pauseEpisode(task.getCourseName(), task.getEpisodeId());
            }
        }
    }

    public synchronized void resumeAll() {
        for (Map<Long, EpisodeDownloadTask> courseTasks : new ArrayList<>(tasks.values())) {
            for (EpisodeDownloadTask task : new ArrayList<>(courseTasks.values())) {
                resumeEpisode(task.getCourseName(), task.getEpisodeId());
            }
        }
    }

    /**
     * Cancels every download and forgets the tasks, e.g. when the user signs out.
     */
    public synchronized void stopAll() {
        // Cancels every queued worker, then empties both maps; findTask returns null for every
        // episode until new status reports create tasks again.
        for (QueueTask queueTask : new ArrayList<>(running.values())) {
            queueTask.cancel();
        }
        running.clear();
        tasks.clear();
    }
}
