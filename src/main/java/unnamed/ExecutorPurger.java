/*
 * Runs one background pool that periodically calls purge() on registered scheduled pools, so
 * cancelled tasks are dropped from their queues. Class loading reads the rx2 purge properties into
 * PurgeConfig, stores the result in the final fields, and then starts the purge pool if purging is
 * enabled. createScheduledPool creates a one-thread pool and registers it. PurgeTask later purges
 * each registered pool and unregisters those it finds shut down.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Periodically purges cancelled (thus leaving interrupted runnables in the pool until
 * {@link ScheduledThreadPoolExecutor#purge()} is called) entries of {@link ScheduledExecutorService}
 * instances who need purge regularly.
 */
public final class ExecutorPurger {
    /**
     * Holds the single purge pool; it stays null when purging is disabled.
     */
    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();

    /**
     * Used as a concurrent set: each pool is stored as both key and value, and only the keys are
     * read.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry = new ConcurrentHashMap<>();

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        Properties properties = System.getProperties();

        PurgeConfig config = new PurgeConfig();

        // load must run before the fields are assigned, and both fields must be set before
        // initPurge, because startPurgeThread reads purgePeriodSeconds.
        config.load(properties);

        purgeEnabled = config.enabled;

        purgePeriodSeconds = config.periodSeconds;

        initPurge();
    }

    /**
     * Creates a single threaded scheduled pool with purge support.
     * @param threadFactory the factory for the threads
     * @return the scheduled pool
     */
    public static ScheduledExecutorService createScheduledPool(ThreadFactory threadFactory) {
        ScheduledExecutorService example = Executors.newScheduledThreadPool(1, threadFactory);
        register(purgeEnabled, example);
        return example;
    }

    public static void initPurge() {
        final boolean purgeEnable = purgeEnabled;
        startPurgeThread(purgeEnable);
    }

    public static void register(boolean purgeEnabled, ScheduledExecutorService example) {
        // Only a ScheduledThreadPoolExecutor has purge(). Pools of other types, and any pool while
        // purging is disabled, are not tracked.
        if (purgeEnabled && example instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor exec = (ScheduledThreadPoolExecutor) example;
            purgeRegistry.put(exec, example);
        }
    }

    public static void startPurgeThread(boolean purgeEnable) {
        if (purgeEnable) {
            for (;;) {
                ScheduledExecutorService curr = purgeExecutor.get();
                if (curr != null) {
                    return;
                }
                // A candidate pool is built before the swap. If another thread installs its pool
                // first, the candidate is shut down, and the next pass returns on seeing the
                // winner.
                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                if (purgeExecutor.compareAndSet(curr, next)) {

                    PurgeTask task = new PurgeTask();

                    // Initial delay and period are both purgePeriodSeconds, so with the default of
                    // 1 the first purge runs one second after start.
                    next.scheduleAtFixedRate(task, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }

    /**
     * Hold and read configuration parameters for the background purging.
     */
    public static final class PurgeConfig {
        public boolean enabled;
        public int periodSeconds;

        public void load(Properties properties) {
            // parseBoolean returns true only for "true" in any case, so any other value of the key
            // disables purging; an absent key enables it.
            if (properties.containsKey("rx2.purge-enabled")) {
                enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
            } else {
                enabled = true;
            }

            // The period is read only when purging is enabled. An unparseable value such as "abc",
            // or an absent key, gives 1 second.
            if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
                int result;

                try {
                    result = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException ex) {
                    result = 1;
                }

                periodSeconds = result;
            } else {
                periodSeconds = 1;
            }
        }
    }

    /**
     * Runs periodically, purging every registered executor and dropping the shut-down ones.
     */
    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterates a copy of the keys, so pools registered during a run are handled on the
            // next one.
            for (ScheduledThreadPoolExecutor e : new ArrayList<ScheduledThreadPoolExecutor>(purgeRegistry.keySet())) {
                if (e.isShutdown()) {
                    purgeRegistry.remove(e);
                } else {
                    e.purge();
                }
            }
        }
    }
}
