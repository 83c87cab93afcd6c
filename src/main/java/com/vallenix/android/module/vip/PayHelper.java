/*
 * Binds member trial and purchase buttons for an activity and claims free trials. bindTrialButton
 * sets the label from the trial and member state. It also installs a click handler that sends
 * guests to login and otherwise fetches the member type's name and hands it to PayHelper$1. That
 * observer either calls claimFreeMember or opens the pay page. claimFreeMember calls the trial
 * API; on success it broadcasts a status sync, shows a success dialog and logs an event, and on
 * failure it offers a retry.
 */
package com.vallenix.android.module.vip;

import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.membercenter.MemberGetFreeFailedDialog;
import com.vallenix.android.module.vip.rights.widget.RightsMemberGetFreeSuccessDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.Callbacks;
import unnamed.ClickLogFunction;
import unnamed.EventBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LoginHelper;
import unnamed.VipApi;
import unnamed.VipMemberManager;

public class PayHelper {
    public FbActivity activity;

    public PayHelper(FbActivity activity) {
        this.activity = activity;
    }

    /**
     * 为"规定会员类型"的"试用按钮"绑定点击事件的回调，用于处理不同的按钮处理逻辑。
     *
     * @param button    动态改变按钮文案。试用和开通不同，试用时需要发起试用请求。
     * @param memberCode 可领取的试用会员，可为空
     * @param source    打开开通页面时传入的来源
     */
    public void bindTrialButton(TextView button, UserMemberState userMemberState,
                                TrailMember memberCode, String source,
                                ClickLogFunction<Void, Void> successCallback,
                                ClickLogFunction<String, Void> payCallback) {
        // A trial is offered only when one is given, has a positive period and can still be drawn;
        // a null trial or a zero period falls back to the open or renew label.
        boolean available = memberCode != null
                && memberCode.getPeriod() > 0
                && memberCode.canDraw();
        if (available) {
            button.setText(String.format(Locale.getDefault(), "免费领取%d天会员", memberCode.getPeriod()));
        } else {
            // 有会员到期了再次开通标注为"续费"
            button.setText(userMemberState.isHasBeenMember() ?
                    "立即续费" : "立即开通");
        }

        // available and the label are fixed at bind time, so a later change in state needs another
        // bindTrialButton call, which the claim flow makes.
        button.setOnClickListener(v -> {
            if (LoginHelper.getInstance().isGuest()) {
                LoginHelper.toLogin(activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The observer receives the activity as its lifecycle owner.
            PayHelper$1 callback = new PayHelper$1(this, activity, available, memberCode, userMemberState,
                    button, source, successCallback, payCallback);

            VipMemberManager vipMemberManager = VipMemberManager.getInstance();
            vipMemberManager.getMemberName(userMemberState.getMemberType())
                    .subscribe(callback);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 用来领取"规定会员类型"的"试用"。
     *
     * @param memberCode    要领取的试用会员
     * @param memberName    会员类型的可读名称
     */
    public void claimFreeMember(TrailMember memberCode, String memberName, Callbacks.Callback callback) {
        long code = memberCode.getId();
        int period = memberCode.getPeriod();

        VipApi.getInstance().receiveTrialMember(code, 8).subscribe(new BaseApiObserver<BaseRsp<Boolean>>(activity) {
            @Override
            public void onResult(BaseRsp<Boolean> rsp) {
                // Skips all follow-up, including the callback, if the activity has finished or
                // been destroyed by the time the response arrives.
                if (activity.isFinishedOrDestroyed()) {
                    return;
                }

                // Broadcasts locally so that receivers registered for this action can refresh the
                // member status.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("sync.member.status"));

                RightsMemberGetFreeSuccessDialog dialog = new RightsMemberGetFreeSuccessDialog(activity, activity.getDialogManager());
                // Example: a 7-day trial for a type named Gold gives the title "7天Gold会员权益".
                dialog.setTitle(String.format("%s天%s会员权益", period, memberName));
                dialog.show();

                // The caller's callback runs only when the success dialog is dismissed and the
                // activity still exists, and it is posted to the UI thread.
                dialog.setOnDismissListener(dialog1 -> {
                    if (activity.isDestroyed()) {
                        return;
                    }

                    activity.runOnUiThread(callback::call);
                });

                EventBuilder builder = EventBuilder.obtain();
                builder.putIntentExtras(activity.getIntent());
                builder.putNumber("vip_type", memberCode.getMemberType());
                builder.putNumber("free_day", memberCode.getPeriod());
                builder.sendAndRecycleLocal("fb_feervip_get");
            }

            @Override
            public void onErrorResult(int errorCode, Throwable throwable) {
                super.onErrorResult(errorCode, throwable);

                if (activity.isFinishedOrDestroyed()) {
                    return;
                }

                // Retry calls claimFreeMember again with the same trial, name and callback, so a
                // later success still reaches the original callback.
                MemberGetFreeFailedDialog failedDialog = new MemberGetFreeFailedDialog(
                        activity,
                        activity.getDialogManager(),
                        () -> claimFreeMember(memberCode, memberName, callback));

                failedDialog.show();
            }
        });
    }

    /**
     * Static accessor that lets PayHelper$1 reach the activity to open the pay page.
     */
    public static FbActivity getActivity(PayHelper helper) {
        return helper.activity;
    }
}
