/*
 * Fetches the app's version info from a remote API, stores it in shared preferences, refreshes the
 * upgrade red dot, and then picks at most one listener callback on the main thread. The rules are
 * checked in order: a force upgrade when the configured channel value is below minVersion, then a
 * warning when it is below warnVersion and no dialog has been recorded for this versionId, and
 * otherwise a new-version notice taken from CachedVersionStore. Both classes are lazy singletons.
 * If no listener is set when a result arrives, the callbacks are skipped.
 */
package com.vallenix.android.business.upgrade;

import android.content.Context;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.SdkAppConfig;
import unnamed.CollectionUtils2;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.PdfOpener;
import io.reactivex.schedulers.Schedulers;
import unnamed.SharedPrefs;
import unnamed.StringUtils2;
import unnamed.VersionApi;
import unnamed.VersionUtils;
import unnamed.CachedVersionStore;

public class UpgradeLogic {
    public static UpgradeLogic instance;

    public UpgradeListener upgradeListener;

    public static UpgradeLogic getInstance() {
        if (instance == null) {
            synchronized (UpgradeLogic.class) {
                if (instance == null) {
                    instance = new UpgradeLogic();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribes on an IO thread and delivers on the main thread, tying the subscription to the
     * owner's lifecycle through ApiObserverNew.
     */
    public void checkVersion(LifecycleOwner owner, Context context) {
        buildVersionInfoRequest()
                .map(ignored -> {
                    VersionInfo versionInfo = UpgradeStorage.getVersionInfo();
                    return versionInfo != null ? versionInfo : VersionInfo.EMPTY;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<VersionInfo>(owner) {

                    @Override
                    public void onData(VersionInfo versionInfo) {
                        dispatchVersionInfo(context, versionInfo);
                    }
                });
    }

    /**
     * Returns false when nothing is cached. Otherwise it is true only when the channel value
     * compares lower than the cached currentVersion. The red-dot producer uses this as its first
     * gate.
     */
    public boolean hasNewVersion() {
        VersionInfo versionInfo = UpgradeStorage.getVersionInfo();
        if (versionInfo == null) {
            return false;
        }
        return VersionUtils.compareVersions(SdkAppConfig.getInstance().channel, versionInfo.getCurrentVersion()) < 0;
    }

    public final Observable<VersionInfo> buildVersionInfoRequest() {
        return VersionApi.create(SdkAppConfig.getInstance().appSecret)
                // app id
                .forApp(SdkAppConfig.getInstance().appId)
                .doOnNext(versionInfo -> {
                    UpgradeStorage.cacheVersionInfo(versionInfo);
                    // 更新红点状态
                    UpgradeRedDotManager.getInstance().refresh();
                });
    }


    public void dispatchVersionInfo(Context context, VersionInfo versionInfo) {
        String versionName = SdkAppConfig.getInstance().channel;

        // A force upgrade returns at once, so a warning or a new-version notice is never sent
        // alongside it.
        boolean forceUpgrade = VersionUtils.compareVersions(versionName, versionInfo.minVersion) < 0;
        if (forceUpgrade) {
            if (upgradeListener != null) {
                upgradeListener.onForceUpgrade(context, versionInfo);
            }
            return;
        }

        boolean warnUpgrade = VersionUtils.compareVersions(versionName, versionInfo.warnVersion) < 0;
        // This is true once the stored dialog version has reached this release. For example, a
        // stored value of 12 against versionId 12 suppresses the warning, while 11 lets it
        // through. The default of 0 leaves every positive versionId unseen.
        boolean hasUpgrade = UpgradeStorage.getDialogVersion() >= versionInfo.versionId;
        if (warnUpgrade && !hasUpgrade) {
            if (upgradeListener != null) {
                upgradeListener.onWarnUpgrade(context, versionInfo);
            }
            return;
        }

        // Reads the separately cached version info rather than the argument, and notifies only
        // when its currentVersion is newer than the channel value.
        VersionInfo cachedVersionInfo = CachedVersionStore.getInstance().getCachedInfo();
        if (cachedVersionInfo != null && !CollectionUtils2.isEmpty(cachedVersionInfo.getCurrentVersion())) {
            if (VersionUtils.compareVersions(cachedVersionInfo.getCurrentVersion(), versionName) > 0) {
                if (upgradeListener != null) {
                    upgradeListener.onNewVersion(context, cachedVersionInfo);
                }
            }
        }
    }

    public void setUpgradeListener(UpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
    }

    public interface UpgradeListener {

        void onForceUpgrade(Context context, VersionInfo versionInfo);

        void onWarnUpgrade(Context context, VersionInfo versionInfo);

        void onNewVersion(Context context, VersionInfo versionInfo);
    }


    /**
     * All values live in the "app_upgrade" preferences. getDialogVersion and cacheVersionInfo
     * simply forward to the other methods.
     */
    public static class UpgradeStorage {

        public static void cacheVersionInfo(VersionInfo versionInfo) {
            saveVersionInfo(versionInfo);
        }

        public static void setUpgradeDialogVersion(long upgradeDialog) {
            SharedPrefs.put("app_upgrade", "version.upgrade.dialog", upgradeDialog);
        }

        public static long getUpgradeDialogVersion() {
            return SharedPrefs.getLong("app_upgrade", "version.upgrade.dialog", 0L);
        }

        public static void saveVersionInfo(VersionInfo versionInfo) {
            SharedPrefs.put("app_upgrade", "version.info", versionInfo);
        }

        public static VersionInfo getVersionInfo() {
            return SharedPrefs.getObject("app_upgrade", "version.info", VersionInfo.class);
        }

        public static long getDialogVersion() {
            return getUpgradeDialogVersion();
        }

    }


    /**
     * Null or empty messages are ignored, so callers can pass optional text without checking it
     * first.
     */
    public static void showToastIfNotEmpty(Context context, String message) {
        if (StringUtils2.isEmpty(message)) {
            return;
        }
        PdfOpener.showToast(context, message);
    }

}
