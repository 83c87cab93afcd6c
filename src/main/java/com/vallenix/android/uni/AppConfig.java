/*
 * A lazily created singleton that forwards questions about the build to FbAppConfig and
 * TikuCourseSetManager; it keeps no state of its own.
 */
package com.vallenix.android.uni;

import com.vallenix.android.common.FbAppConfig;

import unnamed.TikuCourseSetManager;

/**
 * Settings of this app build: its server and the course set (exam) it is made for.
 */
public class AppConfig {

    public static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public static AppConfig getInstance2() {
        // Returns the same object as getInstance.
        return getInstance();
    }

    public boolean isDevServer() {
        return FbAppConfig.getInstance().isDevServer();
    }

    public int getCourseSetId() {
        return TikuCourseSetManager.getInstance().getCourseSetId();
    }

    /**
     * The app is named after its course set.
     */
    public static String getCourseSetTitle() {
        // Static, unlike the other getters; it returns whatever the installed FbAppConfig gives as
        // the app name.
        return FbAppConfig.getInstance().getAppName();
    }
}
