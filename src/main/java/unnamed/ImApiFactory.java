/*
 * Gets the ImApiService Retrofit service from the shared cache, rooted at the base URL plus
 * /android/im/.
 */
package unnamed;

/**
 * The IM service (signatures, conversations, phrases, vacations).
 */
public class ImApiFactory {

    public static ImApiService getApi() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/android/im/", ImApiService.class);
    }
}
