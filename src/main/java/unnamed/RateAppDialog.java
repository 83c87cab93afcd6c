/*
 * Shows a single-button dialog. onCreate sets the layout, and the confirm button first dismisses
 * the dialog and then reports the click to the click tracking helper. The constructor hands the
 * dialog manager and listener to BaseDialog, which handles them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.rateapp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Thanks the user for wanting to rate the app when no market could be opened; it asks to rate the
 * app in the user's market later.
 */
public class RateAppDialog extends BaseDialog {

    public RateAppDialog(@NonNull Context context, DialogManager dialogManager, DialogListener callback) {
        super(context, dialogManager, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rateapp_dialog);
        // Dismissing does not stop the rest of the listener, so the click is still tracked.
        findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
