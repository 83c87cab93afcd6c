/*
 * Builds the WechatQrApi Retrofit service through the shared service cache, passing
 * PathUtils.getApiPrefix as the base argument.
 */
package unnamed;

public final class ApiProvider {
    public static String getSessionToken() {
        return PathUtils.getApiPrefix();
    }

    public static WechatQrApi getService() {
        return RetrofitServiceCache.getDefault().getService(getSessionToken(), WechatQrApi.class);
    }
}
