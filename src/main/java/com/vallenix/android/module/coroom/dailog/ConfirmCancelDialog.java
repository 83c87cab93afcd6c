/*
 * Shows a message dialog with a confirm and a cancel text through the shared AlertDialog builder
 * and the given DialogManager. Button presses are forwarded to a ConfirmCancelListener that may be
 * null. show() builds a new dialog on every call.
 */
package com.vallenix.android.module.coroom.dailog;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

import unnamed.ConfirmCancelListener;

/**
 * A message with a cancel and a confirm button; a missing cancel text leaves only the confirm
 * button. Cancelling the dialog counts as the cancel button.
 */
public class ConfirmCancelDialog {
    public final Activity activity;
    public final DialogManager dialogManager;
    public final String message;
    public final String cancelText;
    public final String confirmText;
    public final ConfirmCancelListener listener;

    public ConfirmCancelDialog(Activity activity, DialogManager dialogManager, String message, String cancelText,
                               String confirmText, ConfirmCancelListener listener) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    public void show() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setManager(dialogManager);
        builder.setMessage(message);
        builder.setNegativeText(cancelText);
        builder.setPositiveText(confirmText);
        // The dialog is built as not cancelable.
        builder.setCancelable(false);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }

            @Override
            public void onNegativeClick() {
                // The cancel button and a cancel of the dialog both end in listener.onCancel, so
                // the listener cannot tell them apart.
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        builder.build().show();
    }
}
