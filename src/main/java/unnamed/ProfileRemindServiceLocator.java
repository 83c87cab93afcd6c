/*
 * Resolves the profile remind API through a static method that keeps no state, so callers need no
 * instance.
 */
package unnamed;

public final class ProfileRemindServiceLocator {
    /**
     * Looks the API up through the default cache on every call, keyed by ProfileRemindApi.baseUrl
     * and the interface class.
     */
    public static ProfileRemindApi getService() {
        RetrofitServiceCache retrofitServiceCache = RetrofitServiceCache.getDefault();
        return retrofitServiceCache.getService(ProfileRemindApi.baseUrl,
                ProfileRemindApi.class);
    }
}
