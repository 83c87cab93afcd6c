/*
 * Bridge object exposed to page JavaScript: share receives a JSON string, turns it into a
 * ShareInfoContextType and passes it to the callback supplied by the hosting activity. The nested
 * ShareContext carries the product and prefix used when reporting a share, plus the type that
 * decides whether a reward is shown.
 */
package com.vallenix.android.training_camp.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareInfo;

import java.io.Serializable;

import unnamed.JsonUtils2;
import unnamed.ResultFunction;

public class ShareWebInterface {

    public final Activity activity;
    public final ResultFunction<ShareInfoContextType, Boolean> shareCallback;

    public ShareWebInterface(Activity activity, ResultFunction<ShareInfoContextType,
            Boolean> shareCallback) {
        this.activity = activity;
        this.shareCallback = shareCallback;
    }

    @JavascriptInterface
    public void share(String messageContext) {
        // Empty messages, and calls that arrive after the activity is destroyed, are dropped
        // before parsing.
        if (TextUtils.isEmpty(messageContext) || activity.isDestroyed()) {
            return;
        }
        ShareInfoContextType shareInfo = JsonUtils2.fromJson(messageContext, ShareInfoContextType.class);
        shareCallback.apply(shareInfo);
    }

    public static class ShareInfoContextType extends ShareInfo implements Serializable {

        public ShareContext context;

        public ShareContext getContext() {
            return context;
        }
    }

    public static class ShareContext extends BaseData implements Serializable {

        public int productId;
        public String prefix;
        public String type;

        public String getPrefix() {
            return prefix;
        }

        public int getProductId() {
            return productId;
        }

        /**
         * TextUtils.equals treats null as unequal here, so a missing type never shows the reward.
         */
        public boolean showResult() {
            return TextUtils.equals(type, "share_hell_capacity_with_reward");
        }

    }
}
