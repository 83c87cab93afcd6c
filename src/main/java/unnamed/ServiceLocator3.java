package unnamed;

public final class ServiceLocator3 {
    /**
     * Looks up the API service cached under the current session key.
     */
    public static ShuatiApi getSessionService() {
        String sessionKey = ServiceLocator3.getSessionKey();
        return RetrofitServiceCache.getDefault().getService(sessionKey, ShuatiApi.class);
    }

    public static String getSessionKey() {
        return KeApiConfig.getBaseUrl();
    }
}
