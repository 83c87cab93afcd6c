package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.scheduler.Requirements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Manages and schedules downloads.
 */
public final class DownloadManager {

    /**
     * Listener for {@link DownloadManager} events.
     */
    public interface DownloadManagerListener {

        /**
         * Called when the stop state changes.
         *
         * @param downloadManager The reporting instance.
         * @param stopped         Whether the manager is stopped.
         */
        void onStopStateChanged(DownloadManager downloadManager, boolean stopped);

        /**
         * Called when {@link Requirements} change.
         *
         * @param downloadManager       The reporting instance.
         * @param requirements          The new requirements.
         * @param notMetRequirements    The requirements that are not met.
         */
        void onRequirementsChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements);

        /**
         * Called when the waiting state changes.
         *
         * @param downloadManager The reporting instance.
         * @param waiting         Whether the manager is waiting.
         */
        void onIdleStateChanged(DownloadManager downloadManager, boolean waiting);
    }

    static {
        // Builds a Requirements object and discards it.
        new Requirements(1);
    }

    /**
     * Copy-on-write, so listeners can be added while a notification loop is iterating.
     */
    public CopyOnWriteArraySet<DownloadManagerListener> listeners;
    public List<CounterState> downloads;

    public Context context;
    public RequirementsWatcher.Listener requirementsWatcher;
    public RequirementsWatcher requirementsMonitor;
    public DownloadHandler handler;
    public boolean isInitialized;
    public boolean isStopped;
    public boolean isWaiting;
    public int stopReason;
    public int activeDownloadCount;
    public int activeCommandCount;

    /** Starts the downloads. */
    public void start() {
        setStopped(false);
    }

    /** Stops the downloads. */
    public void stop() {
        setStopped(true);
    }

    /**
     * Returns whether the manager has completed initialization.
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Returns the current downloads.
     */
    public List<CounterState> getDownloads() {
        return downloads;
    }

    /** Returns whether the downloads are stopped. */
    public boolean isStopped() {
        return isStopped;
    }

    /**
     * Returns whether the manager is idle.
     */
    public boolean isIdle() {
        // Idle only when no downloads are active and no posted commands are still pending.
        return activeDownloadCount == 0 && activeCommandCount == 0;
    }

    /** Returns whether the manager is waiting. */
    public boolean isWaiting() {
        return isWaiting;
    }

    /** Returns the current requirements. */
    public Requirements getRequirements() {
        return requirementsMonitor.getRequirements();
    }

    /**
     * Sets the required {@link Requirements}.
     */
    public void setRequirements(Requirements requirements) {
        // Equal requirements are ignored. Otherwise the old monitor is stopped before its
        // replacement starts, and the new unmet state is applied immediately.
        if (requirements.equals(requirementsMonitor.getRequirements())) {
            return;
        }
        requirementsMonitor.stop();
        requirementsMonitor = new RequirementsWatcher(context, requirementsWatcher, requirements);
        int notMetRequirements = requirementsMonitor.start();
        onRequirementsStateChanged(
                requirementsMonitor, notMetRequirements);
    }

    /**
     * Adds a download.
     */
    public void addDownload(DownloadRequest request, int stopReason) {
        // Every message posted to the handler bumps activeCommandCount first, which keeps isIdle
        // false until the handler accounts for it.
        activeCommandCount++;
        handler.obtainMessage(6, stopReason, 0, request).sendToTarget();
    }

    /** Removes a download. */
    public void removeDownload(String downloadId) {
        activeCommandCount++;
        handler.obtainMessage(7, downloadId).sendToTarget();
    }

    public void removeAllDownloads() {
        activeCommandCount++;
        handler.obtainMessage(8).sendToTarget();
    }

    /** Set reasons for stopping downloads. */
    public void setStopReason(@Nullable String id, int reason) {
        activeCommandCount++;
        handler.obtainMessage(3, reason, 0, id).sendToTarget();
    }

    /**
     * Adds a listener for download events.
     * @param listener The listener to add.
     */
    public void addListener(DownloadManagerListener listener) {
        Assertions.checkNotNull(listener);
        listeners.add(listener);
    }

    /** Set download stop state. */
    public final void setStopped(boolean stopped) {
        // Repeating the current state posts nothing and notifies no one.
        if (isStopped == stopped) {
            return;
        }
        isStopped = stopped;
        activeCommandCount++;
        handler.obtainMessage(1, stopped ? 1 : 0, 0).sendToTarget();
        // Waiting is recomputed before stop listeners run, and its own change is reported after
        // them.
        boolean isWaitingChanged = updateWaiting();
        for (DownloadManagerListener listener : listeners) {
            listener.onStopStateChanged(this, stopped);
        }
        if (isWaitingChanged) {
            notifyWaitingChanged();
        }
    }

    /** Update waiting state. */
    public final boolean updateWaiting() {
        boolean newIsWaiting = false;
        // Waiting is true only when not stopped, some requirement is unmet, and at least one
        // download has count 0.
        if (!isStopped && stopReason != 0) {
            for (int i = 0; i < downloads.size(); i++) {
                if (downloads.get(i).count == 0) {
                    newIsWaiting = true;
                    break;
                }
            }
        }
        boolean isWaitingChanged = isWaiting != newIsWaiting;
        isWaiting = newIsWaiting;
        return isWaitingChanged;
    }

    public final void onRequirementsStateChanged(RequirementsWatcher requirementsMonitor, int notMetRequirements) {
        Requirements requirements = requirementsMonitor.getRequirements();
        // A message is posted only when the unmet set changes, but listeners hear about every
        // call.
        if (stopReason != notMetRequirements) {
            stopReason = notMetRequirements;
            activeCommandCount++;
            handler.obtainMessage(2, notMetRequirements, 0).sendToTarget();
        }
        boolean isWaitingChanged = updateWaiting();
        for (DownloadManagerListener listener : listeners) {
            listener.onRequirementsChanged(this, requirements, notMetRequirements);
        }
        if (isWaitingChanged) {
            notifyWaitingChanged();
        }
    }

    public final void notifyWaitingChanged() {
        for (DownloadManagerListener listener : listeners) {
            listener.onIdleStateChanged(this, isWaiting);
        }
    }

    public static final class DownloadHandler extends Handler {

    }
}
