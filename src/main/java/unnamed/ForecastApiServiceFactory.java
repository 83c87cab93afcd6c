/*
 * Builds the ForecastApi client for a course path through the shared RetrofitServiceCache.
 */
package unnamed;

public final class ForecastApiServiceFactory {
	/**
	 * A trailing slash is appended because Retrofit base URLs must end with one.
	 */
	public static ForecastApi createService(String apiUrl) {
		return RetrofitServiceCache.getDefault().getService(PathUtils.buildAndroidPath(apiUrl) + "/", ForecastApi.class);
	}
}
