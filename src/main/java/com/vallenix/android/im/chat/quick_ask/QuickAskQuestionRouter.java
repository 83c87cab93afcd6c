/*
 * Pass-through activity for the /userQuickQuestion/{askId} route. It shows a loading dialog and
 * opens the quick-ask solution page for askId through the router. When the router cannot open that
 * path, it fires an implicit intent with the same path under a custom scheme. It then finishes
 * itself at once.
 */
package com.vallenix.android.im.chat.quick_ask;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.Router;

/**
 * 通过id解析对应的问题
 */
@Route("/userQuickQuestion/{askId}")
public class QuickAskQuestionRouter extends BaseActivity {

    @PathVariable
    public long askId;

    @Override
    public int getLayoutResId() {
        // Zero means no layout; the activity only shows the loading dialog and redirects.
        return 0;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        dialogManager.showDialog(this, "");

        // 路由无法打开时改用 scheme 跳转
        String path = String.format("/quickAsk/solution/%s", askId);
        if (!Router.getInstance().open(this, path)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(String.format("fbgwy://app.example/quickAsk/solution/%s", askId)));
            startActivity(intent);
        }
        // Finishing right after starting the target keeps this activity off the back stack.
        finish();
    }
}
