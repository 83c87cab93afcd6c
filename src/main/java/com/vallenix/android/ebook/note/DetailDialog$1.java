/*
 * Handles the boolean result of a note-deletion request for a note detail dialog. On success it
 * closes the progress dialog, notifies the dialog's listener and dismisses the dialog. On failure
 * it shows a failure toast.
 */
package com.vallenix.android.ebook.note;

import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.NoteDetailDialog;
import unnamed.ToastUtils;

public class DetailDialog$1 extends ApiObserver<Boolean> {
    public final NoteDetailDialog dialog;

    public DetailDialog$1(NoteDetailDialog detailDialog) {
        dialog = detailDialog;
    }

    @Override // com.vallenix.android.retrofit.observer.ApiObserver
    public void onApiException(ApiException apiException) {
        // The API failure path also receives a false response, because onData hands it a new
        // ApiException, so both failures close the progress dialog the same way.
        super.onApiException(apiException);
        dialog.dialogManager.dismissDialog();
        ToastUtils.show("删除失败，请稍后重试");
    }

    @Override
    public void onData(Boolean bool) {
        // A false result is not treated as success: it goes through the failure path, so the
        // listener is never told.
        if (!bool.booleanValue()) {
            onApiException(new ApiException());
            return;
        }
        dialog.dialogManager.dismissDialog();
        if (dialog.callback != null) {
            ((NoteDetailDialog.NoteListener) dialog.callback).onConfirmed(dialog);
        }
        dialog.dismiss();
    }
}
