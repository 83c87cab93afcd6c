/*
 * Builds the subscription API service from the URL prefix plus a dev or release host, chosen on
 * each call, through the shared RetrofitServiceCache.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class WechatApis {

    public static SubscribeApi createWechatApi() {
        // Both host strings end in "/", as Retrofit requires of a base URL.
        String host = FbAppConfig.getInstance().isDevServer() ?
                "wechatapi.devhost.example/" : "keapi.apphost.example/wechat/";
        String name = ApiEnvironment.getUrlPrefix() + host;
        return RetrofitServiceCache.getDefault().getService(name, SubscribeApi.class);
    }
}
