/*
 * Runs RxJava tasks on the ScheduledExecutorService that ExecutorPurger.createScheduledPool builds
 * from the given ThreadFactory. schedule goes through scheduleActual, which wraps the decorated
 * runnable in a ScheduledRunnable tied to an optional DisposableContainer. scheduleDirect and
 * schedulePeriodicallyDirect wrap it in direct tasks instead. Each path submits at once for a zero
 * or negative delay and schedules otherwise, and a rejected submission is reported to
 * RxPlugins.onError rather than thrown. dispose and shutdown share the disposed flag: whichever
 * runs first stops the executor.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends Scheduler.Worker implements Disposable {
    /**
     * Volatile so that a dispose on one thread is seen by schedule calls on other threads; it only
     * ever goes from false to true.
     */
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ExecutorWorker(ThreadFactory threadFactory) {
        this.executor = ExecutorPurger.createScheduledPool(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run) {
        // A null unit is fine here, because with delay 0 scheduleActual takes the submit branch
        // and never reads the unit.
        return this.schedule(run, 0L, (TimeUnit) null);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // After disposal nothing is queued, and the shared empty disposable is returned.
        return this.disposed ? EmptyDisposable.INSTANCE : this.scheduleActual(run, delay, unit, (DisposableContainer) null);
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            // shutdownNow interrupts running tasks and drops queued ones.
            this.executor.shutdownNow();
        }
    }

    public ScheduledRunnable scheduleActual(Runnable run, long delay, TimeUnit unit, DisposableContainer parent) {
        Runnable decoratedRun = RxPlugins.onSchedule(run);
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);
        // When a parent is given and parent.b(sr) returns false, sr is returned without being
        // submitted.
        if (parent != null && !parent.b(sr)) {
            return sr;
        } else {
            try {
                Future f;
                if (delay <= 0L) {
                    // The cast picks the submit(Callable) overload; ScheduledRunnable is both a
                    // Runnable and a Callable.
                    f = this.executor.submit((Callable) sr);
                } else {
                    f = this.executor.schedule((Callable) sr, delay, unit);
                }

                // Stores the future so that disposing sr can cancel the pending run.
                sr.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // On rejection sr is passed to parent.a and the error goes to RxPlugins.onError,
                // but sr is still returned.
                if (parent != null) {
                    parent.a(sr);
                }

                RxPlugins.onError(ex);
            }

            return sr;
        }
    }

    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxPlugins.onSchedule(run));

        try {
            Future f;
            if (delay <= 0L) {
                f = this.executor.submit(task);
            } else {
                f = this.executor.schedule(task, delay, unit);
            }

            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxPlugins.onSchedule(run);
        // A non-positive period takes the SchedulerPeriodicTask path, which is given the executor
        // itself. A positive period uses scheduleAtFixedRate, which throws
        // IllegalArgumentException when the period is zero or negative.
        if (period <= 0L) {
            SchedulerPeriodicTask task = new SchedulerPeriodicTask(decoratedRun, this.executor);

            try {
                Future f;
                if (initialDelay <= 0L) {
                    f = this.executor.submit(task);
                } else {
                    f = this.executor.schedule(task, initialDelay, unit);
                }

                // Only the first run is scheduled here, and its future is recorded with setFirst.
                task.setFirst(f);
                return task;
            } catch (RejectedExecutionException ex) {
                RxPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        } else {
            ScheduledDirectPeriodicTask periodicTask = new ScheduledDirectPeriodicTask(decoratedRun);

            try {
                Future<?> future = this.executor.scheduleAtFixedRate(periodicTask, initialDelay, period, unit);
                periodicTask.setFuture(future);
                return periodicTask;
            } catch (RejectedExecutionException ex) {
                RxPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    public void shutdown() {
        if (!this.disposed) {
            this.disposed = true;
            // Unlike dispose, shutdown lets already queued tasks run but rejects new submissions.
            this.executor.shutdown();
        }

    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
