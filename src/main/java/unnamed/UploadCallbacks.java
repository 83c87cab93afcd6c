/*
 * Both methods ignore the listener and the session or progress values and return at once, leaving
 * all state unchanged.
 */
package unnamed;

import com.vallenix.android.business.recorder.upload.QqCloudUploader;

/**
 * No-op upload callbacks.
 */
public final class UploadCallbacks {

    public static void onUploadStart(QqCloudUploader.UploadListener listener, String sessionId) {
    }

    public static void onUploadProgress(QqCloudUploader.UploadListener listener, String uri, long completed, long curProgross) {
    }
}
