/*
 * Turns the prompt's buttons into a BooleanCallback answer. Only the positive button reports, with
 * true; the callback never hears false from here.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;

/**
 * The "not on Wi-Fi" prompt before a download: confirming downloads over mobile data.
 */
public final class DownloadConfirmListener implements AlertDialog.AlertButtonCallback {

    public final BooleanCallback callback;

    public DownloadConfirmListener(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPositiveClick() {
        callback.onResult(true);
    }

    @Override
    public void onNegativeClick() {
    }
}
