/*
 * Button callback for the permission prompt: a positive click asks the playback activity to check
 * storage permission and share the given lesson. This class adds no behaviour for the negative
 * button.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.zixi.playback.ZixiPlaybackActivity;
import com.vallenix.android.zixi.common.data.ZixiLesson;

/**
 * Storage permission dialog before a snapshot video is shared: positive asks for the permission
 * again, negative leaves it.
 */
public class DownloadPermissionListener implements AlertDialog.AlertButtonCallback {
    public final ZixiPlaybackActivity activity;
    public final ZixiLesson lesson;

    public DownloadPermissionListener(ZixiPlaybackActivity activity, ZixiLesson lesson) {
        this.activity = activity;
        this.lesson = lesson;
    }

    @Override
    public void onPositiveClick() {
        activity.checkPermissionAndShare(lesson);
    }
}
