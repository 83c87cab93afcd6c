/*
 * Hands out a UserService from RetrofitServiceCache's default instance for KeApiConfig's base URL.
 */
package unnamed;

public final class UserServiceHolder {

    public static UserService getUserService() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl(), UserService.class);
    }
}
