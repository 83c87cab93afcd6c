/*
 * Holds no state; every call asks the default RetrofitServiceCache for the service.
 */
package unnamed;

public final class WechatQrServiceLocator
{
	/**
	 * Returns the WechatQrApi built against ApiConfig.getApiUrl() from the shared default service cache.
	 */
	public static WechatQrApi getService() {
		return RetrofitServiceCache.getDefault().getService(ApiConfig.getApiUrl(), WechatQrApi.class);
	}
}
