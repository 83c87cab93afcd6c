/*
 * An RxJava Scheduler that runs work on the calling thread. Direct scheduling runs the task at
 * once, after blocking the caller for any delay. Each worker keeps a priority queue ordered by
 * execution time and then by enqueue sequence. The first thread to enqueue drains the queue, and
 * the wip counter lets that loop also run tasks that other threads or running tasks add meanwhile.
 * Delayed tasks are wrapped so they sleep on the draining thread until their time comes.
 */
package unnamed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposables;
import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {
    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay; the returned disposable cancels nothing,
            // because the work has already run.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }

        return EmptyDisposable.INSTANCE;
    }

    public static final class TrampolineWorker extends Worker implements Disposable {

        /**
         * The raw queue orders its entries by TimedTask.compareTo.
         */
        public final PriorityBlockingQueue<TimedTask> queue = new PriorityBlockingQueue();

        public final AtomicInteger wip = new AtomicInteger();

        public volatile boolean disposed;

        public final AtomicInteger counter = new AtomicInteger();

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            // poll does not wait for execTime, so DelayedRunnable sleeps until then; the queue
            // only sets the order.
            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        public Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedTask timedTask = new TimedTask(run, Long.valueOf(execTime), counter.incrementAndGet());
            queue.add(timedTask);

            // The first caller drains the queue on its own thread; later callers only enqueue.
            if (wip.getAndIncrement() == 0) {
                // missed counts the wip units this loop has handled. When the queue is empty it
                // subtracts them, and a nonzero result means another enqueue came in, so the loop
                // polls again.
                int missed = 1;
                for (;;) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    final TimedTask polled = queue.poll();

                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.task.run();
                    }
                }
            }
            // Only a caller that did not drain gets a cancelling disposable; for the draining
            // caller the task has already run.
            return Disposables.fromRunnable(new RemoveTask(timedTask));
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class RemoveTask implements Runnable {
            public final TimedTask task;

            public RemoveTask(TimedTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.disposed = true;
                queue.remove(task);
            }
        }
    }

    public static final class DelayedRunnable implements Runnable {
        public final Runnable delegate;
        public final TrampolineWorker worker;
        public final long execTime;

        public DelayedRunnable(Runnable delegate, TrampolineWorker worker, long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked before and after the sleep, so disposing the worker during the
            // wait stops the run.
            if (!worker.disposed) {
                long now = worker.now(TimeUnit.MILLISECONDS);

                long delay = execTime;

                if (delay > now) {
                    try {
                        Thread.sleep(delay - now);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }

                if (!worker.disposed) {
                    delegate.run();
                }
            }
        }
    }

    public static final class TimedTask implements Comparable<TimedTask> {
        public final Runnable task;
        public final int sequence;
        public final long execTime;
        public volatile boolean disposed;

        public TimedTask(Runnable task, Long execTime, int sequence) {
            this.task = task;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedTask o) {
            // Example: two tasks at time 100 with sequences 3 and 5 run 3 first, and a task at 90
            // runs before both.
            int result = ObjectHelper.compare(execTime, o.execTime);
            if (result == 0) {
                result = ObjectHelper.compare(sequence, o.sequence);
            }
            return result;
        }
    }
}
