/*
 * A single shared holder for the application context, read by the logging code.
 */
package com.vallenix.android.log.logback;

import android.content.Context;

/**
 * Holds the application context for the log appenders.
 */
public class AndroidContext {
    public static final AndroidContext instance = new AndroidContext();

    public Context applicationContext;

    public static AndroidContext getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity is not held.
        // Passing null clears the stored context.
        this.applicationContext = context == null ? null : context.getApplicationContext();
    }
}
