/*
 * Hosts one Weibo share. onCreate reads the ShareInfo extra and starts a plain-text ACTION_SEND
 * intent, limited to the Weibo package, for a result. The outcome goes to the listener held by
 * WeiboShareHelper, which is taken once. That happens either in onActivityResult, which reports
 * cancel or complete, or in report, which handles a missing share info or a failed launch. Every
 * path ends by finishing the activity.
 */
package com.vallenix.android.module.share.callbackhost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.module.share.ShareInfo;

import unnamed.CompletionListener;
import unnamed.ResultEvent;
import unnamed.WeiboShareHelper;

/**
 * Invisible host of a Weibo share started by WeiboShareHelper: sends the share info to the Weibo
 * app and reports the outcome to the pending callback, then closes.
 */
public class WeiboShareActivity extends Activity {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final int REQUEST_SHARE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance has already started the share, and starting it again would open
        // Weibo twice; the result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        if (shareInfo == null) {
            report(new ResultEvent(-1, "no share info"));
            return;
        }
        // A null or empty text falls back to the title.
        String text = TextUtils.isEmpty(shareInfo.getText()) ? shareInfo.getTitle() : shareInfo.getText();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(WEIBO_PACKAGE);
        try {
            // The start is wrapped because it throws when no activity in the Weibo package can
            // take the intent; the exception message is then reported.
            startActivityForResult(intent, REQUEST_SHARE);
        } catch (Exception e) {
            report(new ResultEvent(-1, e.getMessage()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener may be null, in which case only finish runs. Any result code other than
        // RESULT_CANCELED counts as complete.
        CompletionListener callback = WeiboShareHelper.takeCallback(true);
        if (callback != null) {
            if (resultCode == RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onComplete();
            }
        }
        finish();
    }

    /**
     * Passes an error event to the pending listener, if there is one, and then closes. Both
     * failures in onCreate use code -1.
     */
    public final void report(ResultEvent event) {
        CompletionListener callback = WeiboShareHelper.takeCallback(true);
        if (callback != null) {
            callback.onResult(event);
        }
        finish();
    }
}
