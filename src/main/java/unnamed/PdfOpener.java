/*
 * Starts ACTION_VIEW for pdf paths or links, and also handles dialing and plain activity starts.
 * All of them go through start, which adds FLAG_ACTIVITY_NEW_TASK for a context that is not an
 * activity and turns a missing app into a toast. Each opener returns whether an activity was
 * started.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

/**
 * Hands a file or a link to the app the system picks to view it. A web link opens as it is; a
 * local path opens as a PDF.
 */
public class PdfOpener {

    public static boolean open(Context context, String pathOrUrl) {
        return open(context, pathOrUrl, "无法打开文件");
    }

    /**
     * errorMessage is shown when the local file is missing or no app can open it.
     */
    public static boolean open(Context context, String pathOrUrl, String errorMessage) {
        // A null context or an empty path returns false without a toast.
        if (context == null || TextUtils.isEmpty(pathOrUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            intent.setData(Uri.parse(pathOrUrl));
        } else {
            File file = new File(pathOrUrl);
            if (!file.exists()) {
                showToast(context, errorMessage);
                return false;
            }
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return start(context, intent, errorMessage);
    }

    public static boolean openPdf(Context context, String path, String errorMessage) {
        return open(context, path, errorMessage);
    }

    public static void start(Context context, Class<? extends Activity> activityClass) {
        start(context, new Intent(context, activityClass), null);
    }

    public static void callPhone(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), null);
    }

    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean start(Context context, Intent intent, String errorMessage) {
        // A context that is not an activity has no task to start into, so the new activity gets
        // its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // With a null or empty errorMessage, as start(Class) and callPhone pass, a failure
            // shows nothing and only returns false.
            showToast(context, errorMessage);
            return false;
        }
    }
}
