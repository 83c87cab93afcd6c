/*
 * Activity on the route "/wechat/subscribe" that asks WeChat for a one-time subscribe-message
 * authorization and reports the outcome as a local broadcast. onCreate shows a loading dialog,
 * checks WeChat, and sends a SubscribeMessage.Req built from the route parameters. WeChat's answer
 * comes back as the local broadcast "receive_subscribe_resp". onBroadcast stores it in resp and
 * restarts this activity, so onNewIntent runs on the same instance and calls
 * handleSubscribeResult. On "confirm" the result is sent to the server, and on success a
 * SuccessDialog appears. Outcomes go out as "wx_subscribe_msg_result" with a boolean
 * "subscribe_result" extra.
 */
package com.vallenix.android.sundries.miniapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.sundries.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.BaseDialog;
import unnamed.BroadcastRegistry;
import unnamed.SubscribeApi;
import unnamed.ToastUtils;
import unnamed.WechatSubscribeCallback;
import unnamed.WxHost;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 微信订阅消息弹框。
 */
@Route("/wechat/subscribe")
public class WechatSubscribeMsgLauncher extends BaseActivity {

    /**
     * templateID, scene and reserved are copied into the WeChat request, while source is used only
     * in the server call after a confirm.
     */
    @RequestParam
    public String templateID;
    @RequestParam
    public int scene;
    @RequestParam
    public String reserved;
    @RequestParam
    public String source;

    /**
     * Created in onCreate and used again by handleKnowClicked to open WeChat, so it must not be
     * cleared in between.
     */
    public IWXAPI wxApi;

    /**
     * Stays null until the response broadcast arrives, and onNewIntent treats a non-null value as
     * the sign that a result is ready.
     */
    public WechatSubscribeMsgResp resp;

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        // This registration is what routes WeChat's answer to onBroadcast; without it the activity
        // would wait with the dialog showing.
        registry.register("receive_subscribe_resp", this);
        return registry;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if ("receive_subscribe_resp".equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                // If the broadcast has no extras, resp keeps its earlier value, which is null on
                // the first answer, and onNewIntent then does nothing.
                resp = (WechatSubscribeMsgResp) intent.getExtras().getSerializable("wechat_subscribe_resp");
            }
            // resume
            Intent i = new Intent(this, WechatSubscribeMsgLauncher.class);
            // CLEAR_TOP with SINGLE_TOP brings this existing instance back to the front and hands
            // the intent to onNewIntent, instead of creating a second instance whose resp would be
            // null.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else {
            super.onBroadcast(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog stays up while WeChat is in front and is dismissed only in onNewIntent once
        // resp is set.
        dialogManager.showDialog(this, "");

        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(),
                WxHost.getInstance().getWxAppId());
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            // Both failure paths broadcast false before finishing, so whoever listens for the
            // result still gets an answer.
            sendSubscribeResultBroadcast(false);
            finish();
            return;
        }
        // 微信支持订阅消息的最低 SDK 版本
        if (wxApi.getWXAppSupportAPI() < 620756998) {
            ToastUtils.show("微信版本过低");
            sendSubscribeResultBroadcast(false);
            finish();
            return;
        }

        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.templateID = templateID;
        req.reserved = reserved;

        // The activity stays open after sending, because the answer arrives later through the
        // broadcast.
        wxApi.sendReq(req);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (resp != null) {
            dialogManager.dismissDialog();
            handleSubscribeResult();
        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    public final void handleSubscribeResult() {
        // Only "cancel" and "confirm" are handled; any other action value leads to no toast, no
        // broadcast and no finish.
        if ("cancel".equals(resp.action)) {
            ToastUtils.show("已取消");
            finish();
            sendSubscribeResultBroadcast(false);
        } else if ("confirm".equals(resp.action)) {
            dialogManager.showDialog(this, "");
            // The scene goes to the server as text, for example 1000 becomes "1000", and openId
            // comes from WeChat's response.
            SubscribeApi.getInstance().subscribeMessage(resp.openId, String.valueOf(resp.scene), resp.reserved, source)
                    .subscribe(new ApiObserverNew<BaseRsp>() {
                        @Override
                        public void onData(BaseRsp data) {
                            // No result broadcast is sent here; the dialog is built with a
                            // WechatSubscribeCallback that wraps this activity.
                            WechatSubscribeMsgLauncher.this.dialogManager.dismissDialog();
                            new SuccessDialog(getSelf(),
                                    WechatSubscribeMsgLauncher.this.dialogManager,
                                    new WechatSubscribeCallback(WechatSubscribeMsgLauncher.this)).show();
                        }

                        @Override
                        public void handleError(Throwable e) {
                            // Network or server failure reports false, removes the loading dialog
                            // and closes the activity.
                            super.handleError(e);
                            sendSubscribeResultBroadcast(false);
                            WechatSubscribeMsgLauncher.this.dialogManager.dismissDialog();
                            finish();
                        }
                    });
        }
    }

    /**
     * Reports success only after the user acknowledges the success dialog, then switches to WeChat
     * and closes.
     */
    public final void handleKnowClicked() {
        wxApi.openWXApp();
        sendSubscribeResultBroadcast(true);
        finish();
    }

    /**
     * A LocalBroadcastManager broadcast reaches only receivers registered in this app process.
     */
    public final void sendSubscribeResultBroadcast(boolean success) {
        Intent intent = new Intent("wx_subscribe_msg_result");
        intent.putExtra("subscribe_result", success);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Adds the acknowledge callback on top of BaseDialog's listener type.
     */
    public interface SuccessListener extends BaseDialog.DialogListener  {
        void onKnowClicked();
    }

    public static class SuccessDialog extends BaseDialog {

        public SuccessListener listener;

        public SuccessDialog(@NonNull Context context, DialogManager dialogManager,
                             SuccessListener listener) {
            super(context, dialogManager, listener);
            this.listener = listener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.wechat_subscribe_msg_success_dialog);

            // Tapping the container only dismisses the dialog; it does not call the listener, so
            // no result broadcast is sent from this path.
            findViewById(R.id.container).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The listener runs before dismiss, so the activity gets its callback even though the
            // dialog then closes.
            findViewById(R.id.know_btn).setOnClickListener(v -> {
                listener.onKnowClicked();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

}
