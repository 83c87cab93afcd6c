/*
 * Helpers for share links: fetching a share token from the server and adding it to a native url,
 * adding a showqr flag to a url, and naming share types for display. appendTokenToNativeUrl sends
 * a RequestBody, serialized to JSON, to the url from buildTokenUrl and reads a ShareToken back.
 */
package com.vallenix.android.module.share.utils;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.network.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import unnamed.BlockingApiClient;
import unnamed.JsonUtils2;
import unnamed.PathUtils;
import unnamed.RequestParams;
import unnamed.UrlParamAppender;

public class ShareUtils {

    /**
     * Updates shareInfo in place and returns the same object. An empty native url returns at once,
     * with no request. Otherwise any failure inside the try, including a null response that makes
     * getSharedId throw, is rethrown wrapped in ApiException.
     */
    public static ShareInfo appendTokenToNativeUrl(String picFbApiBase, ShareInfo shareInfo
            , RequestBody requestBody) throws ApiException {


        if (TextUtils.isEmpty(shareInfo.getNativeUrl())) {
            return shareInfo;
        }
        try {

            ShareToken data = BlockingApiClient.request(buildTokenUrl(picFbApiBase),
                    new RequestParams(), JsonUtils2.toJson(requestBody), ShareToken.class);
            shareInfo.setNativeUrl(UrlParamAppender.appendParam(shareInfo.getNativeUrl(), "token", data.getSharedId()));
        } catch (Exception exception) {
            throw new ApiException(exception);
        }

        return shareInfo;
    }

    /**
     * A null or empty url is returned unchanged. Otherwise showqr=true or showqr=false is
     * appended, for example by calling withShowQr(url, true).
     */
    public static String withShowQr(String url, boolean showQr) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = UrlParamAppender.appendParam(url, "showqr", String.valueOf(showQr));
        return url;
    }

    /**
     * Ids 2 and 3 share the QQ label, and 0 and 1 share another label. Id 4 has its own label, and
     * 5 or any unknown id falls to the default label.
     */
    public static String getShareTypeName(int shareType) {
        switch (shareType) {
            case 2:
            case 3:
                return "QQ";
            case 1:
            case 0:
                return "微信";
            case 4:
                return "微博";
            case 5:
            default:
                return "应用";
        }
    }

    public static String buildTokenUrl (String picFbApiBase) {
        return String.format("%s/paramToken/info", PathUtils.getApiPrefix(picFbApiBase));
    }

    /**
     * Request payload: a type plus a map of named long values. add returns this so calls can be
     * chained, and adding an existing key replaces its value.
     */
    public static class RequestBody extends BaseData {
        public final int type;
        public final Map<String, Long> param = new HashMap<>();

        public RequestBody(int type) {
            this.type = type;
        }

        public RequestBody add(String key, long value) {
            param.put(key, value);
            return this;
        }
    }

    public static class ShareToken extends BaseData {
        public String sharedId;

        public String getSharedId() {
            return sharedId;
        }
    }
}
