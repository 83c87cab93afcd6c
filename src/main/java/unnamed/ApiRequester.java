package unnamed;

public class ApiRequester {
    public static <T> T fetch(String str, Class<T> cls) {
        String host = ApiConfig.getInstance().getHost();
        int userId = UserManager.getInstance().getUserIdOrZero();
        ApiClient2.Builder clientBuilder = ApiClient2.getInstance().newBuilder();
        // The tracker is keyed by host, the given string and user id, where 0 stands for no user.
        clientBuilder.setTracker(CourseCacheVersionManager.getInstance(host, str, userId));
        ServiceFactory.Builder serviceBuilder = clientBuilder.build2().createRetrofitBuilder();
        serviceBuilder.setBaseUrl(PathUtils.getBaseUrl());
        serviceBuilder.addConverterFactory(ConverterFactories.create());
        // Each call builds a new client and service.
        return serviceBuilder.build().create(cls);
    }
}
