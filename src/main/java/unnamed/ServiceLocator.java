package unnamed;

public final class ServiceLocator {
    /**
     * 获取 ApiService 实例
     *
     * @return ApiService 实例
     */
    public static ApiService getService() {
        // Looks up the ApiService bound to the API host from cache instance 2.
        return RetrofitServiceCache.getInstance(2).getService(PathUtils.getHost(), ApiService.class);
    }
}
