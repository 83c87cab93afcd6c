/*
 * Returns the user-center Retrofit service for its base URL, looked up in the shared default
 * service cache.
 */
package unnamed;

/**
 * 服务定位器
 */
public final class UserServiceLocator {
    /**
     * Resolves the service for UserCenterService.BASE_URL through the default cache on every call.
     */
    public static UserCenterService getService() {
        return RetrofitServiceCache.getDefault().getService(UserCenterService.BASE_URL, UserCenterService.class);
    }
}
