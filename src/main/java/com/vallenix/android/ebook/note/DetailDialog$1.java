package com.vallenix.android.ebook.note;

import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.DetailDialog;
import unnamed.ToastUtils;

/**
 * Observer for the note delete request started from the dialog; it closes the dialog and reports
 * the deleted note on success.
 */
public class DetailDialog$1 extends ApiObserver<Boolean> {
    public final DetailDialog dialog;

    public DetailDialog$1(DetailDialog detailDialog) {
        dialog = detailDialog;
    }

    @Override // com.vallenix.android.retrofit.observer.ApiObserver
    public void onApiException(ApiException apiException) {
        super.onApiException(apiException);
        DetailDialog.getLoadingDialog(dialog).dismiss();
        ToastUtils.show("删除失败，请稍后重试");
    }

    @Override
    public void onData(Boolean bool) {
        // A false result goes through the error path, so the failure toast and dialog dismissal
        // match a real API error.
        if (!bool.booleanValue()) {
            onApiException(new ApiException());
            return;
        }
        DetailDialog.getProgressDialog(dialog).dismiss();
        if (DetailDialog.getListener(dialog) != null) {
            ((DetailDialog.Listener) DetailDialog.getNoteListener(dialog)).onNoteDeleted(dialog.note);
        }
        dialog.dismiss();
    }
}
