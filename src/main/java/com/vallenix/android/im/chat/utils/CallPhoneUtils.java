/*
 * Asks the server to set up a phone call between the current user and another user. The confirm
 * dialog leads to callPhone, which hands off to requestCall. That reads the device's own line
 * number when it can, posts it with the receiver id, and keeps a loading dialog open until the
 * reply. Either outcome closes the dialog, and the attempt and its result are reported through the
 * log reporter.
 */
package com.vallenix.android.im.chat.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.HashMap;
import java.util.Map;

import unnamed.ImApiFactory;
import unnamed.ImLogReporter;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class CallPhoneUtils {

    public static void callPhone(FbActivity activity, String receiverUserId) {
        requestCall(activity, receiverUserId);
    }

    public static void requestCall(FbActivity activity, String receiverUserId) {
        // Starts empty so that a failed read leaves no from_phone entry; an empty line number from
        // the device is caught by the same isEmpty check below.
        String currentPhoneNumber = "";
        try {
            TelephonyManager tMgr =(TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
            currentPhoneNumber = tMgr.getLine1Number();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("receiver_user_id", receiverUserId);
        if (!StringUtils.isEmpty(currentPhoneNumber)) {
            params.put("from_phone", currentPhoneNumber);
        }
        // The loading dialog is shown before subscribing, and each of the two handlers below
        // dismisses it.
        activity.getDialogManager().showDialog(activity, "");
        ImApiFactory.getApi().proxyPhoneCallback(params).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity){

            @Override
            public void handleError(Throwable throwable) {
                activity.getDialogManager().dismissDialog();
                // Only API failures carry a server message that is toasted; any other error is
                // only logged, with its exception message.
                if (throwable instanceof ApiFailException) {
                    String toastmsg = ((ApiFailException)throwable).getMsg();
                    ToastUtils.toast(toastmsg);
                    // params.get("from_phone") is null when no number was added, so the log then
                    // records no caller number.
                    ImLogReporter.logCallPhone(receiverUserId, params.get("from_phone"), false, toastmsg);
                } else {
                    ImLogReporter.logCallPhone(receiverUserId, params.get("from_phone"), false, throwable.getMessage());
                }
            }

            @Override
            public void onData(BaseRsp<Boolean> booleanBaseRsp) {
                activity.getDialogManager().dismissDialog();
                String toastmsg = booleanBaseRsp.getMsg();
                ToastUtils.toast(toastmsg);
                // The logged result is the server's boolean data, while the toast shows the
                // server's message whatever that flag is.
                ImLogReporter.logCallPhone(receiverUserId, params.get("from_phone"), booleanBaseRsp.getData(), toastmsg);
            }
        });
    }

    public static void showCallConfirmDialog(FbActivity activity, String receiverUserId) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setManager(activity.getDialogManager());
        String msg = "使用电话功能，墨点将为你提供号码保护，对方仅看到平台号码";
        builder.setMessage(msg);
        builder.setNegativeText("取消");
        builder.setPositiveText("拨打");
        // Only the positive button starts the call; the negative button just closes the dialog.
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                callPhone(activity, receiverUserId);
            }
        });
        AlertDialog alertDialog = builder.build();
        alertDialog.show();
    }
}
