package unnamed;

public final class SearchApi {

    /**
     * Base URL is SearchService.BASE_URL plus "/android/"; the service comes from the shared
     * cache.
     */
    public static SearchService getApi() {
        return RetrofitServiceCache.getDefault().getService(SearchService.BASE_URL + "/android/", SearchService.class);
    }
}
