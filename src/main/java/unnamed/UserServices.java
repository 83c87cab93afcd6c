/*
 * Looks up the user service from the default Retrofit service cache, keyed by the configured base
 * URL.
 */
package unnamed;

public final class UserServices {

    public static String currentUserKey() {
        return KeApiConfig.getBaseUrl();
    }

    public static UserService getUserService() {
        return RetrofitServiceCache.getDefault()
                .getService(currentUserKey(), UserService.class);
    }
}
