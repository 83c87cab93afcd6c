/*
 * Lazily created singleton that uploads locally queued pen points to the server on a background
 * thread. Real-time and batch point lists from the current pen manager are saved to PointSyncDao,
 * and each save starts a sync. Connectivity changes restart the sync while a user is logged in,
 * and a local logout broadcast stops it. SyncController keeps at most one running SyncThread, and
 * a newly started thread first joins the one stopped before it. Each SyncThread uploads queued
 * points in batches of up to 500, removes the accepted ones from the queue and stores the server
 * copies, and reports start, synced points and end to listeners on the main thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dalrilor.bpen.model.PointData;
import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.smartpen.data.PointItemRsp;
import com.vallenix.android.smartpen.table.PointServerBean;
import com.vallenix.android.smartpen.table.PointSyncBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PenSyncManager {
    /**
     * Created by the first getInstance call. The constructor registers receivers and a pen
     * delegate, so every extra instance would register them again.
     */
    public static PenSyncManager instance;

    /**
     * Owns the current upload thread; every start and stop in this class goes through it.
     */
    public SyncController syncWorker = new SyncController();
    /**
     * Listeners are notified on the main thread by the SyncController callbacks, and addListener
     * skips entries that are already present by equals.
     */
    public List<SyncListener> listeners = new ArrayList<>();

    public PenSyncManager() {
        // Registered with LocalBroadcastManager, so only app-local "user.logout" broadcasts reach
        // it; it flags the running upload thread to stop.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("user.logout".equals(intent.getAction())) {
                    syncWorker.stopSync();
                }
            }
        };
        IntentFilter filter = new IntentFilter("user.logout");
        LocalBroadcastManager.getInstance(AppContext.get()).registerReceiver(receiver, filter);
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // On each connectivity change it starts an upload only when a user is logged in and the
        // network is connected. The controller ignores the call while a thread is already running.
        BroadcastReceiver netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (UserManager.getInstance().isLoggedIn() && NetworkUtils.isConnected()) {
                        syncWorker.startSync();
                    }
                }
            }
        };
        // Registered on the application context instead of locally, because connectivity
        // broadcasts come from the system.
        AppContext.get().registerReceiver(netReceiver, netFilter);
        // Both callbacks store the points in the local queue before starting a sync, so points
        // stay queued until the server accepts them. Unlike the public startSync, these paths do
        // not check login.
        CurrentPenManager.getInstance().addDelegate(new PenCallback() {
            @Override
            public void notifyRealTimePointData(List<PointData> list) {
                // An empty list returns early, without a save or a sync start.
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                List<PointSyncBean> points = BeanConverter.convertList(list, PointSyncBean.class);
                PointSyncDao.saveAll(points);
                syncWorker.startSync();
            }

            @Override
            public void notifyBatchPointData(List<PointData> list) {
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                List<PointSyncBean> points = BeanConverter.convertList(list, PointSyncBean.class);
                PointSyncDao.saveAll(points);
                syncWorker.startSync();
            }
        });
    }

    /**
     * Double-checked locking creates the instance once, even when the first calls come from
     * several threads.
     */
    public static PenSyncManager getInstance() {
        if (instance == null) {
            synchronized (PenSyncManager.class) {
                if (instance == null) {
                    instance = new PenSyncManager();
                }
            }
        }
        return instance;
    }

    public void addListener(SyncListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // emits true once no unsynced points of these pages are left, false when disposed first
    public Observable<Boolean> waitForSyncComplete(List<PageAreaInfo> pageAreaInfos) {
        // Collects distinct page ids in first-seen order; for example, pages 7, 7, 9 give [7, 9].
        final List<Long> pageIds = new ArrayList<>();
        for (PageAreaInfo pageAreaInfo : pageAreaInfos) {
            if (!pageIds.contains(pageAreaInfo.pageId)) {
                pageIds.add(pageAreaInfo.pageId);
            }
        }
        // With no pages there is nothing to wait for, so true is emitted at once and no polling
        // starts.
        if (CollectionUtils.isEmpty(pageIds)) {
            return Observable.just(true);
        }
        // Set by doOnDispose. The polling loop checks it before each count, so a disposed
        // subscriber stops the loop within one 500 ms round and the emitted result is false.
        final AtomicBoolean cancelled = new AtomicBoolean();
        return Observable.<Boolean>create(emitter -> {
            boolean success = true;
            for (; ; ) {
                if (cancelled.get()) {
                    success = false;
                    break;
                }
                // Counts the points of these pages that are still in the local queue; zero means
                // every one was uploaded or dropped from the queue.
                long countByPageIds = PointSyncDao.countByPageIds(pageIds);
                if (countByPageIds == 0) {
                    break;
                }
                Thread.sleep(500L);
            }
            emitter.onNext(success);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).doOnDispose(() -> cancelled.set(true));
    }

    /**
     * Public entry that only starts an upload while a user is logged in.
     */
    public void startSync() {
        if (UserManager.getInstance().isLoggedIn()) {
            this.syncWorker.startSync();
        }
    }

    public boolean isSyncing() {
        // Delegates to the controller, which reports false once its thread has been stopped or has
        // ended its loop.
        return this.syncWorker.isSyncing();
    }

    public void removeListener(SyncListener listener) {
        listeners.remove(listener);
    }

    /**
     * onPointsSynced has an empty default, so listeners that only need start and end events can
     * leave it out.
     */
    public interface SyncListener {
        default void onPointsSynced(List<PointServerBean> pointServerBeans) {
        }

        void onSyncStart();

        void onSyncEnd();
    }

    /**
     * Inner, not static, so its callbacks can reach the outer listener list.
     */
    public class SyncController {
        /**
         * The current upload thread. stopSync clears it, and startSync replaces it when it is null
         * or no longer running.
         */
        public SyncThread syncThread;
        /**
         * The most recently stopped thread. The next thread receives it as previous and joins it
         * before touching the queue, so two upload loops never work on the queue at once.
         */
        private SyncThread stoppedThread;

        public boolean isSyncing() {
            // Becomes false after stopSync clears the field, and after the thread's run ends,
            // because its finally block clears running.
            return syncThread != null && syncThread.isRunning();
        }

        /**
         * Synchronized with stopSync, so the running check and the replacement happen as one step;
         * a call while a thread is running does nothing.
         */
        public synchronized void startSync() {
            if (this.syncThread != null && this.syncThread.isRunning()) {
                return;
            }
            // Each callback posts to the main thread and walks the live outer listener list there,
            // so listeners run on the main thread in the order they were added.
            this.syncThread = new SyncThread(new SyncListener() {
                @Override
                public void onPointsSynced(final List<PointServerBean> pointServerBeans) {
                    AppContextHolder.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            List<SyncListener> values = PenSyncManager.this.listeners;
                            for (SyncListener item : values) {
                                item.onPointsSynced(pointServerBeans);
                            }
                        }
                    });
                }

                @Override
                public void onSyncStart() {
                    AppContextHolder.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            List<SyncListener> values = PenSyncManager.this.listeners;
                            for (SyncListener item : values) {
                                item.onSyncStart();
                            }
                        }
                    });
                }

                @Override
                public void onSyncEnd() {
                    AppContextHolder.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            List<SyncListener> values = PenSyncManager.this.listeners;
                            for (SyncListener item : values) {
                                item.onSyncEnd();
                            }
                        }
                    });
                }
            });
            // Hands over the stopped thread to be joined, then clears it so that only this one
            // successor waits on it.
            this.syncThread.previous = this.stoppedThread;
            this.stoppedThread = null;
            this.syncThread.start();
            PenSyncManager.logInfo("startSync real");
        }

        /**
         * Only flags the thread to stop. The thread finishes its current upload or wait step and
         * exits at its next running check. Its reference moves to stoppedThread so the next start
         * can join it.
         */
        public synchronized void stopSync() {
            if (this.syncThread != null) {
                this.syncThread.stopRunning();
                this.stoppedThread = this.syncThread;
                this.syncThread = null;
            }
        }
    }

    public static class SyncThread extends Thread implements DebugLoggable {
        /**
         * Server API created separately for each thread; uploads are sent through it synchronously
         * on this thread.
         */
        public BookApi pointDao;
        public SyncListener listener;

        /**
         * True from construction. It is cleared by stopRunning, by a failed upload, by an
         * interrupt during a wait, and by the finally block at the end of run.
         */
        public boolean running = true;
        /**
         * A thread this one joins at the start of run; it is cleared after the join.
         */
        public Thread previous;

        public SyncThread(SyncListener listener) {
            super("PenSyncThread");
            this.listener = listener;
            this.pointDao = SmartPenApiFactory.createSmartPenApi();
            PenSyncManager.logInfo("PenSyncThread create: " + this.hashCode());
        }

        /**
         * Sleeps in 200 ms steps and checks running before each step, so a stop takes effect
         * within about 200 ms. For example, 1000 gives 5 steps and 3000 gives 15. An interrupt
         * stops this thread.
         */
        private void waitInterval(long interval) {
            int waitTime = 200;
            for (int i = 0; i < Math.ceil(interval / waitTime); i++) {
                try {
                    if (!this.running) {
                        return;
                    }
                    Thread.sleep(waitTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    this.stopRunning();
                    return;
                }
            }
        }

        /**
         * Response items are matched to the sent points by index, so item i describes point i.
         * Status 0 removes the point from the queue and stores it as a server point with its
         * serverPointId and the user id; status 1 only removes it; any other status leaves it
         * queued for a later round.
         */
        private void uploadPoints(List<PointSyncBean> list) {
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            try {
                BaseRsp<List<PointItemRsp>> baseRsp = pointDao.uploadPoints(
                        BeanConverter.toRequest(list)).execute().body();
                List<PointItemRsp> rspItems = baseRsp.getDataWhenSuccess();
                if (CollectionUtils.isEmpty(rspItems)) {
                    String message = String.format("appendPoint list size:%s empty response", list.size());
                    LogInitializer.cloudLogger.error(LogTags.SMARTPEN, message);
                    // Thrown so that an empty response takes the same path as any other failure in
                    // the catch below.
                    throw new ApiRspContentException(-1, "appendPoint empty response");
                }
                List<PointSyncBean> pointSyncBeans = new ArrayList<>();
                List<PointServerBean> pointRealDbBeans = new ArrayList<>();
                // Read once for the whole batch; every stored server point gets this value.
                long uid = UserManager.getInstance().getUserIdOrZero();
                for (int i = 0; i < rspItems.size(); i++) {
                    // status 0 and 1 leave the local queue; only status 0 is stored as a server point
                    if (rspItems.get(i).status == 0
                            || 1 == rspItems.get(i).status) {
                        pointSyncBeans.add(list.get(i));
                    }
                    if (rspItems.get(i).status == 0) {
                        PointServerBean pointServerBean = new PointServerBean(list.get(i));
                        pointServerBean.serverPointId = rspItems.get(i).serverPointId;
                        pointServerBean.uid = uid;
                        pointRealDbBeans.add(pointServerBean);
                    }
                }
                PointSyncDao.deleteByIds(pointSyncBeans);
                PointServerDao.saveAll(pointRealDbBeans);
                // Listeners are told only when at least one point came back with status 0.
                if (listener != null && CollectionUtils.isNotEmpty(pointRealDbBeans)) {
                    listener.onPointsSynced(pointRealDbBeans);
                }
            } catch (Exception e) {
                // Any failure ends this thread and leaves the whole batch in the queue, so the
                // next started thread sends it again.
                stopRunning();
                ApiObserverNew.showError(e, true);
            }
        }

        public void stopRunning() {
            this.running = false;
        }

        public boolean isRunning() {
            return this.running;
        }

        @Override
        public void run() {
            // Thread.run does nothing here, since this thread was built without a Runnable.
            super.run();
            PenSyncManager.logInfo("PenSyncThread run: " + this.hashCode());
            if (listener != null) {
                // The start event fires before the join on the previous thread, so listeners may
                // see it while the old thread is still finishing.
                listener.onSyncStart();
            }
            try {
                if (this.previous != null) {
                    try {
                        this.previous.join();
                    } catch (InterruptedException e) {
                        // Returning here still runs the finally block, so running is cleared and
                        // onSyncEnd fires.
                        return;
                    }
                    this.previous = null;
                }
                // Records the time at which this run began, not when the upload finished.
                SyncTimeStore.setLastSyncTime(System.currentTimeMillis());
                while (this.running) {
                    List<PointSyncBean> pointSyncBeans = PointSyncDao.queryRecent(500);
                    // A full batch of 500 is uploaded at once; smaller batches wait first so that
                    // more points can accumulate.
                    if (pointSyncBeans.size() == 500) {
                        this.uploadPoints(pointSyncBeans);
                    } else if (pointSyncBeans.size() > 0) {
                        PenSyncManager.logInfo("PenSyncThread wait data full");
                        int caredInterval = 1000;
                        // For example, with 120 queued points the thread waits about one second,
                        // then uploads whatever the re-query returns, up to 500.
                        this.waitInterval(caredInterval);
                        if (!this.running) {
                            return;
                        }
                        // Re-queries so that points saved during the wait are sent in the same
                        // batch.
                        this.uploadPoints(PointSyncDao.queryRecent(500));
                    } else if (pointSyncBeans.size() == 0) {
                        PenSyncManager.logInfo("PenSyncThread empty data wait");
                        int caredInterval = 3000;
                        // With an empty queue the thread waits about three seconds, and if the
                        // queue is still empty the run ends instead of polling forever.
                        this.waitInterval(caredInterval);
                        if (!this.running) {
                            return;
                        }
                        List<PointSyncBean> availablePoints = PointSyncDao.queryRecent(500);
                        if (availablePoints.size() == 0) {
                            // 3秒内还是没数据就认为这次数据全部上报完成了
                            break;
                        }
                        this.uploadPoints(availablePoints);
                    }
                }
            } finally {
                // Clearing running here lets isSyncing report false and lets the next startSync
                // create a new thread. onSyncEnd fires on every exit path.
                this.running = false;
                PenSyncManager.logInfo("PenSyncThread stop: " + hashCode());
                if (listener != null) {
                    listener.onSyncEnd();
                }
            }
        }
    }

    public long getLastSyncTime() {
        // Returns the start time of the most recent run, or 0 if no run has started.
        return SyncTimeStore.getLastSyncTime();
    }

    public static void logInfo(String message) {
        logSync(message);
    }

    public static void logSync(String message) {
        LogFacade.info(PenSyncManager.class.getSimpleName(), message);
    }

    /**
     * Keeps the last sync time as a long in the "smartpen.common" preference store, under a key
     * built by StringKeys.
     */
    public static class SyncTimeStore {
        public static long getLastSyncTime() {
            return SharedPrefs.getLong("smartpen.common", StringKeys.build("sync.time"), 0L);
        }

        public static void setLastSyncTime(long time) {
            SharedPrefs.putLong("smartpen.common", StringKeys.build("sync.time"), time);
        }
    }
}
