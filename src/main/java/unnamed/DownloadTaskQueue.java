/*
 * Runs download tasks one at a time on a single background thread. add records a task by its
 * timestamp, marks it QUEUED and submits it. execute skips cancelled tasks; otherwise it runs the
 * task's request, forwards progress to DownloadTaskRepo and the task, then completes the task or
 * delivers the IOException. finish removes the record, and getStatus reads it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.taskqueue.request.Status;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs queued tasks one after another on a background thread; callbacks go to the main thread.
 * Tasks are keyed by their timestamp, which callers use as the task id.
 */
public class DownloadTaskQueue {

    /**
     * Used only under this object's lock, in add, finish and getStatus. A second task with the
     * same timestamp replaces the first here, though both still run.
     */
    public final Map<Long, QueueTask> tasks = new HashMap<>();
    public final Core core = new Core();

    public Core getCore() {
        return core;
    }

    public synchronized void add(final QueueTask task) {
        tasks.put(task.getTimestamp(), task);
        // Set before submitting, so getStatus reports QUEUED from the moment add returns.
        task.setStatus(Status.QUEUED);
        task.setFuture(core.getExecutors().taskExecutor().submit(new Runnable() {
            @Override
            public void run() {
                execute(task);
            }
        }));
    }

    public final void execute(final QueueTask task) {
        // A task cancelled while still waiting is dropped without any start notice.
        if (task.getStatus() == Status.CANCELLED) {
            return;
        }
        task.setStatus(Status.RUNNING);
        task.notifyStart();
        try {
            task.getRequest().handle(new DownloadProgressListener() {
                @Override
                public void onProgress(long downloaded, long total, EpisodeDownloadMeta meta) {
                    if (meta != null) {
                        // Episode-level progress updates the repository; progress without meta
                        // only notifies the task.
                        DownloadTaskRepo.INSTANCE.onProgress(meta, downloaded, total);
                    }
                    task.notifyProgress();
                }
            }, task);
            task.complete();
        } catch (IOException e) {
            // Only IOException becomes a result; any other exception is held by the Future that
            // submit returned.
            task.deliverResult(new ThrowableHolder(e));
        }
    }

    public synchronized void finish(QueueTask task) {
        // execute never removes a task, so finish must be called for the entry to go.
        tasks.remove(task.getTimestamp());
    }

    public synchronized Status getStatus(long id) {
        QueueTask task = tasks.get(id);
        if (task == null || task.getStatus() == null) {
            // Unknown ids and tasks without a status both read as UNKNOWN.
            return Status.UNKNOWN;
        }
        return task.getStatus();
    }

    public static class Core {
        public final TaskExecutors executors = new TaskExecutors();

        public TaskExecutors getExecutors() {
            return executors;
        }
    }

    public static class TaskExecutors {
        /**
         * A single thread, so tasks run strictly in the order they were submitted.
         */
        public final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
        public final Executor callbackExecutor = new Executor() {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                // Posting always defers the command, even when the caller is already on the main
                // thread.
                handler.post(command);
            }
        };

        public ExecutorService taskExecutor() {
            return taskExecutor;
        }

        public Executor callbackExecutor() {
            return callbackExecutor;
        }
    }
}
