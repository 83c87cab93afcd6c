package unnamed;

/**
 * 服务定位器
 */
public final class UserServiceLocator {
    /**
     * Resolves the service for UserService2.BASE_URL through the default cache on every call.
     */
    public static UserService2 getService() {
        return RetrofitServiceCache.getDefault().getService(UserService2.BASE_URL, UserService2.class);
    }
}
