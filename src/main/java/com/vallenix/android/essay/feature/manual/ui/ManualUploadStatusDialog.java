/*
 * A non-cancelable progress dialog that follows the upload status in the activity-scoped
 * ManualAnswerViewModel. Each non-null status replaces the message text. A finished status clears
 * the shared value and dismisses the dialog after a short delay.
 */
package com.vallenix.android.essay.feature.manual.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.vallenix.android.common.R;
import com.vallenix.android.dialog.ProgressDialogFragment;

import unnamed.ManualAnswerViewModel;
import androidx.lifecycle.ViewModelProviders;

public class ManualUploadStatusDialog extends ProgressDialogFragment {
    public ManualAnswerViewModel uploadViewModel;
    /**
     * Does nothing when the dialog or its message view is absent, so it can be called before the
     * dialog exists.
     */
    public final void showMessage(String message) {
        if (getDialog() == null) {
            return;
        }
        TextView textView = getDialog().findViewById(R.id.message_view);
        if (textView != null) {
            textView.setText(message);
        }
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this dialog shares the status LiveData with anything else in
        // that activity that posts to it.
        uploadViewModel = ViewModelProviders.of(requireActivity()).get(ManualAnswerViewModel.class);
        uploadViewModel.getUploadStatus().observe(this, status -> {
            if (status == null) {
                return;
            }
            showMessage(status.getMessage());
            if (status.isFinished()) {
                // After 200 ms the shared status is reset to null before dismissing, so observers
                // no longer hold the finished value; the null check above ignores that reset.
                new Handler().postDelayed(() -> {
                    uploadViewModel.getUploadStatus().setValue(null);
                    dismiss();
                }, 200);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the observer stops later status updates from reaching a dismissed dialog.
        uploadViewModel.getUploadStatus().removeObservers(this);
    }
}
