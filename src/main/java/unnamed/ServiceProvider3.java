package unnamed;

public final class ServiceProvider3 {
    /**
     * Returns the ApiService for AppConfig3's host from the shared default cache.
     */
    public static ApiService getService() {
        return RetrofitServiceCache.getDefault().getService(AppConfig3.getHost(), ApiService.class);
    }
}
