/*
 * Forwards the request's result, granted or not, together with the caller's callback to
 * penEnv.requestPermissionDialog, which decides what follows.
 */
package com.vallenix.android.smartpen.manager;

import unnamed.Consumer;
import unnamed.PermissionRequest;

// 权限申请结果：未授权时弹窗提示
public class PenPermissionResultCallback implements PermissionRequest.PermissionRequestCallback {
    public final PenEnv penEnv;
    public final Consumer<Boolean> callback;

    public PenPermissionResultCallback(PenEnv penEnv, Consumer<Boolean> callback) {
        this.penEnv = penEnv;
        this.callback = callback;
    }

    @Override
    public void onRequestResult(boolean granted) {
        penEnv.requestPermissionDialog(callback, granted);
    }
}
