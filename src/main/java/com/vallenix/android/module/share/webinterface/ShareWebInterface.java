/*
 * Lets a web page open the app's share dialog. The page calls share with a JSON string, which is
 * parsed into ShareInfoWithShareType and passed in a Bundle to WebShareFragment. The fragment
 * reads the info back under the same key, ShareInfo's class name. It then picks its channels from
 * the page's share type list, after translating web ids to app channel ids.
 */
package com.vallenix.android.module.share.webinterface;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.webview.JsMethodManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;

public class ShareWebInterface extends JsMethodManager.JsMethod {
    public static final String NAME = "Share";

    public ShareWebInterface(WebView view) {
        super(view);
    }

    @JavascriptInterface
    public void share(final String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        final ShareInfoWithShareType shareInfo = JsonUtils2.fromJson(params, ShareInfoWithShareType.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable(ShareInfo.class.getName(), shareInfo);

        if (activity != null && activity instanceof FbActivity) {
            activity.runOnUiThread(() -> ((FbActivity) activity).getPresenter().showDialog(WebShareFragment.class, bundle));
        }
    }

    public static class WebShareFragment extends ShareFragment {
        @Override
        public int[] getShareChannels() {
            Bundle bundle = getArguments();
            ShareInfoWithShareType shareInfo = (ShareInfoWithShareType) bundle
                    .getSerializable(ShareInfo.class.getName());
            if (shareInfo == null) {
                return super.getShareChannels();
            }

            if (CollectionUtils2.isNotEmptyArray(shareInfo.getShareTypes())) {
                return shareInfo.getShareTypes();
            } else if (shareInfo.isEnableCircle()) {
                return new int[] { 5, 0, 1, 2, 4 };
            }
            return super.getShareChannels();
        }
    }

    public static class ShareInfoWithShareType extends ShareInfo implements Serializable {
        // Maps share type ids sent by the web page to the app's share channel ids.
        public static final Map<Integer, Integer> webShareTypeToAppShareType = new HashMap<Integer, Integer>() {
            {
                put(0, 0);
                put(1, 1);
                put(2, 2);
                put(3, 3);
                put(4, 5);
                put(5, 4);
                put(-1, 6);
            }
        };

        public boolean enableCircle;

        public int[] shareTypes;

        /**
         * Translates each web id through the map, keeping the order and dropping ids that have no
         * entry. Null or empty input is returned as is. Example: [4, 5, -1, 9] becomes [5, 4, 6].
         */
        public int[] getShareTypes() {
            if (CollectionUtils2.isEmptyArray(shareTypes)) {
                return shareTypes;
            }

            List<Integer> list = new LinkedList<>();
            for (int i = 0; i < shareTypes.length; i++) {
                if (webShareTypeToAppShareType.containsKey(shareTypes[i])) {
                    list.add(webShareTypeToAppShareType.get(shareTypes[i]));
                }
            }

            int[] result = new int[list.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = list.get(i);
            }

            return result;
        }

        public boolean isEnableCircle() {
            return enableCircle;
        }
    }

    @Override
    public String getJsClassName() {
        return NAME;
    }
}
