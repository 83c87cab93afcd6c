/*
 * Links the permission dialog's buttons to PenEnv. Positive retries the request with the same
 * callback, so the final answer still reaches it. Negative reports false immediately.
 */
package com.vallenix.android.smartpen.manager;

import com.vallenix.android.app.ui.dialog.AlertDialog;

import unnamed.Consumer;

// 权限弹窗：重新申请或退出
public class PenPermissionDialogCallback implements AlertDialog.AlertButtonCallback {
    public final PenEnv penEnv;
    public final Consumer<Boolean> callback;

    public PenPermissionDialogCallback(PenEnv penEnv, Consumer<Boolean> callback) {
        this.penEnv = penEnv;
        this.callback = callback;
    }

    @Override
    public void onPositiveClick() {
        PenEnv.requestPermissionsFor(penEnv, callback);
    }

    @Override
    public void onNegativeClick() {
        callback.accept(false);
    }
}
