/*
 * Holds only the base URL: the configured API root with a trailing slash appended.
 */
package unnamed;

/**
 * Retrofit service of the user center.
 */
public interface UserCenterService {

    String BASE_URL = KeApiConfig.getBaseUrl() + "/";
}
