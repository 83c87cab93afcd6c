/*
 * Both static methods accept a DownloadManager listener, the manager and the callback's arguments,
 * and return without doing anything.
 */
package unnamed;
import com.google.android.exoplayer2.offline.DownloadManager;

import com.google.android.exoplayer2.scheduler.Requirements;

// 监听器回调的默认空实现
public final class DownloadStateHandler {
    public static void onRequirementsChanged(DownloadManager.Listener l, DownloadManager d, Requirements r, int i) {

    }

    public static void onDownloadChanged(DownloadManager.Listener l, DownloadManager d, boolean b) {

    }
}
