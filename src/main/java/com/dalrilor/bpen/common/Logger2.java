/*
 * Debug logging of raw pen frames as hex under the BPen tag, with an optional message before the
 * bytes.
 */
package com.dalrilor.bpen.common;

import android.util.Log;

public class Logger2 {
    public static final String TAG = "BPen";

    public static void log(byte[] data) {
        log(data, "");
    }

    public static void log(byte[] data, String message) {
        Log.d(TAG, message + " " + ByteCodec.toHex(data));
    }
}
