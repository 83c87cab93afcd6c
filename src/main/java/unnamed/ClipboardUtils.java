/*
 * Copies text as a plain-text clip labelled "text" through the ClipboardManager of the blankj
 * Utils app context.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Puts plain text on the system clipboard.
 */
public class ClipboardUtils {
    public static void copy(String text) {
        ClipboardManager manager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is missing, the copy is skipped silently.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
