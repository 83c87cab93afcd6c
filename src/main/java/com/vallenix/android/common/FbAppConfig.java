/*
 * Abstract app-wide configuration reached through one static instance. It derives package info,
 * channel and version name from the running Application, and leaves app name, key, launch screen,
 * hidden screens, host and server environment to subclasses. The server checks compare
 * getServerType against the ServerType enum.
 */
package com.vallenix.android.common;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.vallenix.android.common.activity.FbActivity;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.ApkChannels;
import unnamed.LogFacade;
import unnamed.StringUtils2;

public abstract class FbAppConfig {
    /**
     * This class never assigns it, so getInstance returns null until other code sets it.
     */
    public static FbAppConfig instance;
    public PackageInfo packageInfo;

    public static FbAppConfig getInstance() {
        return instance;
    }

    public final Application getApp() {
        return AppContextHolder.getInstance().getApplication();
    }

    public PackageInfo getPackageInfo() {
        // The lookup is cached after its first success; after a failed lookup the field stays
        // null, so each later call tries again.
        if (packageInfo == null) {
            try {
                // GET_META_DATA asks the package manager to include meta-data in the returned
                // info.
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException exception) {
                LogFacade.logException(this, exception);
            }
        }
        return packageInfo;
    }

    public PackageManager getPackageManager() {
        return getApp().getPackageManager();
    }

    public String getPackageName() {
        return getApp().getPackageName();
    }

    public String getChannelName() {
        String channel = ApkChannels.getChannel(getApp());
        // A null or empty channel falls back to the fixed name "vallenix".
        return StringUtils2.isEmpty(channel) ? "vallenix" : channel;
    }

    /**
     * 获取版本名称
     */
    public String getVersionName() {
        // This throws NullPointerException when getPackageInfo returns null after a failed
        // lookup.
        return getPackageInfo().versionName;
    }

    public boolean isDevServer() {
        // For TEST both isDevServer and isOnlineServer return false.
        return getServerType() == ServerType.DEV;
    }

    public boolean isOnlineServer() {
        return getServerType() == ServerType.ONLINE;
    }

    public String getSuffix() {
        return "";
    }

    public boolean isLogEnabled() {
        return false;
    }

    /**
     * 获取应用名字
     */
    public abstract String getAppName();

    public abstract String getAppKey();

    /**
     * 首页
     */
    public abstract Class<? extends FbActivity> getLaunchActivity();

    public abstract List<Class> getHiddenActivities();

    public abstract String getHost();

    /**
     * 服务器类型
     */
    public abstract ServerType getServerType();

    /**
     * 服务器类型, 分别对应接口环境DEV开发, TEST测试, ONLINE正式
     */
    public enum ServerType {
        DEV, TEST, ONLINE
    }
}
