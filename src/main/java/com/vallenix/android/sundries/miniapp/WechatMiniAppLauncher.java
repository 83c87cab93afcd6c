/*
 * Activity on the route "/wechat/miniapp" that opens a WeChat mini program and then closes itself.
 * In onCreate it shows a dialog and builds a WeChat API client. It checks that WeChat is installed
 * and new enough, sends one launch request built from the two route parameters, then dismisses the
 * dialog and finishes. It returns 0 as its layout id and uses a transparent window background.
 */
package com.vallenix.android.sundries.miniapp;

import android.net.Uri;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.CollectionUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.WxHost;

/**
 * 跳转到微信小程序
 */
@Route("/wechat/miniapp")
public class WechatMiniAppLauncher extends BaseActivity {

    @RequestParam
    public String originId; // 小程序原始id
    @RequestParam
    public String href; // 小程序页面路径

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDialogManager().showDialog(getSelf(), "");

        IWXAPI wxapi = WXAPIFactory.createWXAPI(
                getApplicationContext(), WxHost.getInstance().getWxAppId());
        // Each failed check shows a toast and finishes before any request is built.
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.show("无法跳转到微信小程序");
            finish();
            return;
        }
        // 微信支持跳转小程序的最低 SDK 版本
        if (wxapi.getWXAppSupportAPI() < 620757000) {
            ToastUtils.show("无法跳转到微信小程序，请升级微信app");
            finish();
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        // The path is set only when href is non-empty, and it always gets a uid parameter: for
        // example, "pages/index" with user 42 becomes "pages/index?uid=42".
        if (!CollectionUtils2.isEmpty(href)) {
            req.path = Uri.parse(href).buildUpon().appendQueryParameter("uid", UserManager.getInstance().getUserIdOrZero() + "").toString();
        }
        // 0 selects the WeChat SDK's release mini program type.
        req.miniprogramType = 0;
        wxapi.sendReq(req);

        // The activity closes right after sendReq and does not wait for any response from WeChat.
        getDialogManager().dismissDialog();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }
}
