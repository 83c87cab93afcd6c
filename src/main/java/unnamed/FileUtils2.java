/*
 * Opens a file in another app by guessing its MIME type from the extension and sending a view
 * intent with a read grant, and creates directories on demand; failures become toasts, not
 * exceptions.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * File helpers.
 */
public class FileUtils2 {
    /**
     * Hands the file to an app that can view its type, through the app's file provider
     * ("<package>.fileprovider"). Shows a toast when the file is missing or nothing can open it.
     */
    public static void openFile(Context context, File file) {
        if (file == null || !file.exists()) {
            ToastUtils.show("文件不存在");
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime == null ? "*/*" : mime);
            // NEW_TASK lets a non-Activity context start the viewer; the read grant lets the
            // viewer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            ToastUtils.show("没有可以打开此文件的应用");
        }
    }

    /**
     * Creates the directory and its parents when missing; true when it is there afterwards.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            return true;
        }
        // mkdirs returns false when the path exists as a plain file or a parent cannot be created.
        return dir.mkdirs();
    }
}
