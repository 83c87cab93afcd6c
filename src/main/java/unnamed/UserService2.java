package unnamed;

/**
 * Retrofit service of the user center.
 */
public interface UserService2 {

    String BASE_URL = KeApiConfig.getBaseUrl() + "/";
}
