package unnamed;

/**
 * The IM service (signatures, conversations, phrases, vacations).
 */
public class ApiFactory2 {

    public static ImApiService getApi() {
        return RetrofitServiceCache.getDefault().getService(AppConfig3.getBaseUrl() + "/android/im/", ImApiService.class);
    }
}
