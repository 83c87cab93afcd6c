package unnamed;

public final class ServiceLocator4
{
	/**
	 * Returns the RemoteApi built against ApiConfig.baseUrl from the shared default service cache.
	 */
	public static RemoteApi getService() {
		return RetrofitServiceCache.getDefault().getService(ApiConfig.baseUrl, RemoteApi.class);
	}
}
