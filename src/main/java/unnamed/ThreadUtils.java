/*
 * Helpers for Android background work: a pool factory whose threads apply an Android process
 * priority, an asynchronous submit that delivers the result on the main thread, and a blocking
 * submit with a millisecond timeout. CallbackRunnable links the two threads in the async path: it
 * runs the task on the executor's thread and then posts the callback to a main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ThreadUtils {

    /**
     * 创建优先级线程池
     * @param name 线程池名称
     * @param threadPriority 线程优先级
     * @param keepAliveTime 线程存活时间
     * @return 线程池
     */
    public static ThreadPoolExecutor newNamedThreadPool(
            @NonNull String name, int threadPriority, @IntRange(from = 0) int keepAliveTime) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(name, threadPriority);
        // Core size 0, maximum 1 and an unbounded queue mean the queue never fills, so the pool
        // never grows past one thread and tasks run one at a time in submission order.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(0, 1, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        // allowCoreThreadTimeOut(true) throws IllegalArgumentException for a zero keep-alive,
        // hence the guard.
        executor.allowCoreThreadTimeOut(keepAliveTime > 0);
        return executor;
    }

    /**
     * 提交任务到线程池中
     * 注意：当前没有提供中断线程的方式
     * @param executor 线程池
     * @param task 任务
     * @param callback 结果回调
     * @param <T> 执行结果
     */
    public static <T> void executeAsync(@NonNull Executor executor, @NonNull Callable<T> task, @NonNull Consumer<T> callback) {
        // The Handler is bound to the main looper, so the callback runs on the main thread
        // whichever thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new CallbackRunnable<T>(handler, task, callback));
    }

    /**
     * 提交任务到线程池中，并且同步等待执行结果
     * @param executor 线程池
     * @param task 任务
     * @param timeout 超时时间，单位ms
     * @param <T> 执行结果
     * @return 执行结果
     */
    public static <T> T callWithTimeout(@NonNull ExecutorService executor, @NonNull Callable<T> task, @IntRange(from = 0) int timeout) throws InterruptedException {
        Future<T> future = executor.submit(task);
        try {
            // The task failing comes back as a RuntimeException wrapping the ExecutionException; a
            // timeout comes back as InterruptedException("timeout"), the same type as a real
            // interruption.
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {

        public int priority;
        public String namePrefix;

        public NamedThreadFactory(@NonNull String namePrefix, int priority) {
            this.namePrefix = namePrefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every thread from this factory gets the same name, namePrefix, with no counter
            // added.
            return new PriorityThread(r, namePrefix, priority);
        }

        public static class PriorityThread extends Thread {

            public final int priority;

            public PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority without a thread id applies to the calling thread, so it runs
                // here on the new thread before the task starts; this is an Android priority,
                // separate from Thread.setPriority.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    public static class CallbackRunnable<T> implements Runnable {

        @NonNull public Callable<T> task;
        @NonNull public Consumer<T> callback;
        @NonNull public Handler handler;

        public CallbackRunnable(@NonNull Handler handler, @NonNull Callable<T> task, @NonNull Consumer<T> callback) {
            this.task = task;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T result = null;
            try {
                // Any exception from the task is dropped and the callback receives null, just as
                // for a task that returns null.
                result = task.call();
            } catch (Exception e) {
            }
            final Consumer<T> localCallback = callback;
            final T value = result;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    localCallback.accept(value);
                }
            });
        }
    }

}
