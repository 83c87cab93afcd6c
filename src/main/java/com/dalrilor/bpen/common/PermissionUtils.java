/*
 * Checks whether the storage permissions needed for the firmware file are granted.
 */
package com.dalrilor.bpen.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Whether the app may read and write the external storage the firmware file is saved to.
     */
    public static boolean hasStoragePermission(Context context) {
        // Both read and write must be granted; if either is missing, the result is false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
