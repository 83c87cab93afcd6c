/*
 * Resolves the directory for the app's log files and creates it when it is missing.
 */
package com.vallenix.android.log.logback.file;

import android.content.Context;

import java.io.File;

import unnamed.AppContext;

/**
 * Where the app's log files (vallenix*.log) are written.
 */
public class AndroidFileAppender {

    /**
     * The app's external files "log" directory, or the internal one when external storage is not
     * there; a null context means the application.
     */
    public static File getLogDir(Context context) {
        Context ctx = context != null ? context : AppContext.get();
        // Returns null when external storage is not available, which selects the internal fallback
        // below.
        File dir = ctx.getExternalFilesDir("log");
        if (dir == null) {
            dir = new File(ctx.getFilesDir(), "log");
        }
        // Created on demand, including any missing parent directories.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
