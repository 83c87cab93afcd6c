/*
 * Tracks which version's upgrade red dot the user has already acknowledged and lets screens show
 * the dot when a newer version is cached. The singleton manager stores the acknowledged versionId.
 * Each producer registers a refresh callback with it on construction and unregisters it when its
 * lifecycle owner is destroyed. Calling updateRedDotVersion, or UpgradeLogic caching new info,
 * triggers refresh so producers re-evaluate isReady.
 */
package com.vallenix.android.business.upgrade;

import androidx.annotation.NonNull;

import unnamed.AbstractRequestTask;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.RedDotCallback;
import unnamed.RedDotManagerBase;
import unnamed.RefreshCallback;
import unnamed.SharedPrefs;

public class UpgradeRedDotManager extends RedDotManagerBase {

    public static UpgradeRedDotManager instance;

    public static UpgradeRedDotManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeRedDotManager.class) {
                if (instance == null) {
                    instance = new UpgradeRedDotManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null argument is ignored. Otherwise the versionId is marked as seen and refresh is called,
     * so registered producers hide the dot.
     */
    public void updateRedDotVersion(VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }
        RedDotStorage.setRedDotVersion(versionInfo.versionId);
        refresh();
    }

    public static class RedDotStorage {

        /**
         * The default of 0 means nothing has been acknowledged yet, so any positive versionId
         * counts as unseen.
         */
        public static void setRedDotVersion(long redDot) {
            SharedPrefs.put("app_upgrade", "version.redDot.v3", redDot);
        }

        public static long getRedDotVersion() {
            return SharedPrefs.getLong("app_upgrade", "version.redDot.v3", 0L);
        }
    }

    public static class UpgradeRedDotProducer  extends AbstractRequestTask {

        public RefreshCallback refreshCallback;

        public UpgradeRedDotProducer(LifecycleOwner lifecycleOwner, RedDotCallback callback) {
            super(lifecycleOwner, callback);
            // Keeps one callback instance so the same object can be both registered and later
            // unregistered. It runs the task's own refresh.
            refreshCallback = () -> refresh();
            // Unregisters on destroy so the singleton manager does not keep callbacks for owners
            // that are gone.
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    UpgradeRedDotManager.getInstance().unregister(refreshCallback);
                }
            });
            UpgradeRedDotManager.getInstance().register(refreshCallback);
        }

        @Override
        public boolean isReady() {
            // versionInfo below is non-null here, because hasNewVersion returns false when nothing
            // is cached.
            boolean hasNewVersion = UpgradeLogic.getInstance().hasNewVersion();
            if (!hasNewVersion) {
                return false;
            }
            VersionInfo versionInfo = UpgradeLogic.UpgradeStorage.getVersionInfo();
            long redDotVersionId = UpgradeRedDotManager.RedDotStorage.getRedDotVersion();
            // For example, a cached versionId of 7 against an acknowledged value of 5 shows the
            // dot. Once 7 is stored, the dot is hidden.
            return versionInfo.versionId > redDotVersionId;
        }
    }
}
