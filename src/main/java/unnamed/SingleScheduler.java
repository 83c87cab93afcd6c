/*
 * RxJava scheduler that runs all its work on the executor created at construction and held in an
 * AtomicReference. Direct tasks go straight to that executor. Workers share it but keep their own
 * task group, so disposing a worker cancels only its own work. Each scheduling path decorates the
 * runnable through RxPlugins.onSchedule, and a rejected submission is reported to
 * RxPlugins.onError and answered with EmptyDisposable instead of an exception.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    public static final ScheduledExecutorService SHUTDOWN;
    public final AtomicReference<ScheduledExecutorService> executor;
    public static final RxThreadFactory THREAD_FACTORY;

    static {
        // This pool is shut down at once, so any task submitted to it is rejected.
        SHUTDOWN = Executors.newScheduledThreadPool(0);
        SHUTDOWN.shutdown();
        // The priority comes from the rx2.single-priority system property, with a default of 5,
        // and is clamped to 1..10; for example, 12 becomes 10 and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5)));
        THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    public SingleScheduler() {
        this.executor = new AtomicReference<>();
        // lazySet stores the executor before the constructor returns; createWorker and the
        // schedule methods later read it with get().
        this.executor.lazySet(createExecutor(THREAD_FACTORY));
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        this.executor = new AtomicReference<>();
        this.executor.lazySet(createExecutor(threadFactory));
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return ExecutorPurger.createScheduledPool(threadFactory);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each worker takes the executor that is current when it is created and gets its own empty
        // task group.
        return new SingleScheduler.ScheduleWorker(this.executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxPlugins.onSchedule(run));

        try {
            Future<?> future;
            // A delay of zero or less submits the task for immediate execution; otherwise it waits
            // delay in unit.
            if (delay <= 0L) {
                future = this.executor.get().submit(task);
            } else {
                future = this.executor.get().schedule(task, delay, unit);
            }

            task.setFuture(future);
            return task;
        } catch (RejectedExecutionException ex) {
            RxPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxPlugins.onSchedule(run);
        Future<?> future;
        // scheduleAtFixedRate rejects a period of zero or less, so that case goes to
        // SchedulerPeriodicTask, which is given the executor; setFirst records the future of its
        // first run.
        if (period <= 0L) {
            ScheduledExecutorService service = this.executor.get();
            SchedulerPeriodicTask periodicTask = new SchedulerPeriodicTask(decoratedRun, service);
            try {
                if (initialDelay <= 0L) {
                    future = service.submit(periodicTask);
                } else {
                    future = service.schedule(periodicTask, initialDelay, unit);
                }

                periodicTask.setFirst(future);
                return periodicTask;
            } catch (RejectedExecutionException ex) {
                RxPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        } else {
            ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);
            try {
                // A positive period uses the executor's fixed-rate scheduling, with the first run
                // after initialDelay.
                future = this.executor.get().scheduleAtFixedRate(task, initialDelay, period, unit);
                task.setFuture(future);
                return task;
            } catch (RejectedExecutionException ex) {
                RxPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    public static final class ScheduleWorker extends Scheduler.Worker {
        public final ScheduledExecutorService executor;
        public final DisposableGroup tasks = new DisposableGroup();
        public volatile boolean disposed;

        public ScheduleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker accepts nothing and returns EmptyDisposable without running the
            // task.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                Runnable decoratedRun = RxPlugins.onSchedule(run);
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(decoratedRun, this.tasks);
                // The runnable joins the task group before submission, so disposing the worker can
                // reach it even while it is still queued.
                this.tasks.add(scheduledRunnable);

                try {
                    Future<?> future;
                    if (delay <= 0L) {
                        // The cast selects the Callable overloads of submit and schedule.
                        future = this.executor.submit((Callable) scheduledRunnable);
                    } else {
                        future = this.executor.schedule((Callable) scheduledRunnable, delay, unit);
                    }

                    scheduledRunnable.setFuture(future);
                    return scheduledRunnable;
                } catch (RejectedExecutionException ex) {
                    // A rejection disposes the whole worker, cancelling its other tasks, before
                    // the error is reported.
                    this.dispose();
                    RxPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // After the volatile flag is set, later schedule calls return EmptyDisposable; the
            // group is disposed only on the first call.
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }

        }
    }
}
