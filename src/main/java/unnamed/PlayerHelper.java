/*
 * Keeps the cast mask over the video area in step with DlnaManager's state. The constructor
 * inflates the mask once. refresh and handleActivityResult both end either in showMask, which
 * binds the exit button, or in the utility that hides the mask when disconnected.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.dlna.DLNAUtils;

/**
 * Screen casting over the video area: when the device search page (request 324) comes back with a
 * cast started, local playback pauses and a mask with an exit button covers the video; refresh
 * keeps the mask in step with the cast connection.
 */
public class PlayerHelper {

    public static final int REQUEST_DLNA_SEARCH = 324;

    public final Activity activity;
    public final ViewGroup videoArea;
    public final Runnable pauseAction;

    public PlayerHelper(Activity activity, ViewGroup videoArea, Runnable pauseAction) {
        this.activity = activity;
        this.videoArea = videoArea;
        this.pauseAction = pauseAction;
        // Inflating only when the container is missing keeps a second helper on the same area from
        // adding a duplicate mask.
        if (videoArea.findViewById(R.id.video_dlna_mask_container) == null) {
            LayoutInflater.from(activity).inflate(R.layout.video_dlna_mask_view, videoArea, true);
        }
    }

    public void refresh() {
        DlnaManager manager = DlnaManager.peekInstance();
        // The null checks mean a cast counts as active only when a manager exists and it has a
        // player.
        if (manager != null && manager.getPlayer() != null) {
            showMask();
        } else {
            DLNAUtils.hideMaskIfDisconnected(activity);
        }
    }

    /**
     * True when the result belonged to the cast search page.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_DLNA_SEARCH) {
            return false;
        }
        // A cancelled search still returns true and consumes the result, but leaves playback and
        // the mask alone.
        if (resultCode == Activity.RESULT_OK) {
            pauseAction.run();
            showMask();
        }
        return true;
    }

    final void showMask() {
        DLNAUtils.bindExitButton(videoArea, null);
    }
}
