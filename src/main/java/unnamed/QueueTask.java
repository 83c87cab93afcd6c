/*
 * Represents one request in a download task queue, holding its priority, status, retry count and
 * listeners, and runs every listener call on the queue core's callback executor. enqueue stores
 * the result listener, adds the task to the queue and returns the timestamp as its handle. Once
 * the status is CANCELLED, start, progress, result and completion notices are dropped. Delivering
 * a result or completing posts the listener call and then recycle, which clears all listeners and
 * passes the task to queue.finish.
 */
package unnamed;

import com.vallenix.taskqueue.core.Priority;
import com.vallenix.taskqueue.request.Status;

import java.util.concurrent.Future;

public class QueueTask {

    public final long timestamp;
    public int retryCount;
    /**
     * Defaults to MEDIUM until changed.
     */
    public Priority priority = Priority.MEDIUM;
    public Status status;

    public final ResponseHandler request;
    public Refreshable progressListener;
    public ProgressListener converter;
    public TaskListener resultListener;
    public StartListener startListener;
    public CancelListener cancelListener;
    /**
     * Set through setFuture; cancel interrupts it when it is present.
     */
    public Future future;
    public final DownloadTaskQueue queue;

    public QueueTask(DownloadTaskQueue queue, ResponseHandler request, long timestamp) {
        this.queue = queue;
        this.request = request;
        this.timestamp = timestamp;
    }

    public ProgressListener getConverter() {
        return converter;
    }

    public Priority getPriority() {
        return priority;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Status getStatus() {
        return status;
    }

    public ResponseHandler getRequest() {
        return request;
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    public QueueTask setProgressListener(Refreshable progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public QueueTask setConverter(ProgressListener converter) {
        this.converter = converter;
        return this;
    }

    public QueueTask setStartListener(StartListener startListener) {
        this.startListener = startListener;
        return this;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Returns the constructor's timestamp, the value callers get back as the handle for this task.
     */
    public long enqueue(TaskListener resultListener) {
        this.resultListener = resultListener;
        this.queue.add(this);
        return timestamp;
    }

    public void cancel() {
        // The status is set before the future is cancelled so that later result, progress and
        // start notices see CANCELLED and return.
        this.status = Status.CANCELLED;
        if (this.future != null) {
            future.cancel(true);
        }
        // The cancel listener is posted even when no future was set; cancel itself does not
        // recycle the task.
        notifyCancelled();
    }

    public final void notifyCancelled() {
        queue.getCore().getExecutors().callbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }

    public void deliverResult(final ThrowableHolder result) {
        // Checked on the calling thread, so a cancel that arrives after this check still lets the
        // posted result run.
        if (this.status == Status.CANCELLED) {
            return;
        }
        queue.getCore().getExecutors().callbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onResult(result);
                }
                // Recycle runs after the listener so the listener is still set when it is called;
                // recycle then clears all listeners and hands the task to queue.finish.
                recycle();
            }
        });
    }

    public void notifyProgress() {
        if (this.status == Status.CANCELLED) {
            return;
        }
        queue.getCore().getExecutors().callbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.refresh();
                }
            }
        });
    }

    public void notifyStart() {
        if (this.status == Status.CANCELLED) {
            return;
        }
        queue.getCore().getExecutors().callbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (startListener != null) {
                    startListener.onStart();
                }
            }
        });
    }

    public void complete() {
        if (this.status == Status.CANCELLED) {
            return;
        }
        // Marked COMPLETED at once on the calling thread, before onComplete is posted.
        setStatus(Status.COMPLETED);
        queue.getCore().getExecutors().callbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onComplete();
                }
                recycle();
            }
        });
    }

    /**
     * Only the callbacks are dropped; the queue, request and status stay set.
     */
    public final void clearListeners() {
        this.converter = null;
        this.resultListener = null;
        this.startListener = null;
        this.progressListener = null;
        this.cancelListener = null;
    }

    public final void recycle() {
        clearListeners();
        queue.finish(this);
    }
}
