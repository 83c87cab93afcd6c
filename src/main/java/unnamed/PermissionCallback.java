/*
 * Carries the activity, dialog manager and live engine captured when the request was made. When
 * the request answers, the helper continues its permission check with those same objects.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.scramblemic.ScrambleMicHelper;

/**
 * Hands the mic and camera permission result back to the scramble-mic helper.
 */
public final class PermissionCallback implements PermissionRequest.PermissionRequestCallback {

    public final ScrambleMicHelper helper;
    public final FragmentActivity activity;
    public final DialogManager dialogManager;
    public final Live engine;

    public PermissionCallback(ScrambleMicHelper helper, FragmentActivity activity, DialogManager dialogManager, Live engine) {
        this.helper = helper;
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.engine = engine;
    }

    @Override
    public void onRequestResult(boolean granted) {
        // The granted flag is passed through unchanged. Any handling of a refusal happens in the
        // helper.
        helper.ensurePermissions(activity, dialogManager, engine, granted);
    }
}
