/*
 * A non-cancelable dialog shown after the door opened, asking whether to start timing the study
 * session. The positive button forwards to the callback's onPositiveClick and the negative button
 * to onNegativeClick. The callback goes to the base dialog and is also kept in its own field for
 * these buttons.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.studyroom.databinding.StudyroomAlertDialogBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Shown after the door opened: timing of the booking starts only when the user confirms here.
 */
public class ConsumeConfirmDialog extends BaseDialog {
    public final AlertDialog.AlertButtonCallback buttonCallback;

    public ConsumeConfirmDialog(@NonNull Context context, DialogManager dialogManager, AlertDialog.AlertButtonCallback callback) {
        super(context, dialogManager, callback);
        this.buttonCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudyroomAlertDialogBinding binding = StudyroomAlertDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Not cancelable, so the dialog closes only through one of the two buttons, and a non-null
        // callback always hears an answer.
        setCancelable(false);
        binding.dialogTitle.setText("开门成功");
        binding.dialogMessage.setText("进入自习室后点击“开始计时”，自习时长从现在开始计算");
        binding.dialogPositiveBtn.setText("开始计时");
        binding.dialogNegativeBtn.setText("稍后");
        binding.dialogPositiveBtn.setOnClickListener(v -> {
            // On both buttons the order is: dismiss, then the callback, then click tracking.
            dismiss();
            if (buttonCallback != null) {
                buttonCallback.onPositiveClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.dialogNegativeBtn.setOnClickListener(v -> {
            dismiss();
            if (buttonCallback != null) {
                buttonCallback.onNegativeClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
