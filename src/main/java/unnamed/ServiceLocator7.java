package unnamed;

public final class ServiceLocator7 {

    public static String getHost() {
        return AppConfig3.getHost();
    }

    public static ConfigService getConfigService() {
        // The service is bound to whatever host AppConfig3 reports at call time.
        return RetrofitServiceCache.getDefault().getService(getHost(), ConfigService.class);
    }
}
