/*
 * Returns the EpisodeApi service for a course prefix, taken from the shared Retrofit cache and
 * keyed by that prefix's base url.
 */
package unnamed;

/**
 * The episode endpoints of one course prefix (e.g. "gwy"), under its android base url.
 */
public class EpisodeApiFactory {

    public static EpisodeApi createApi(String prefix) {
        return RetrofitServiceCache.getDefault().getService(ModuleApiServiceFactory.buildUrl(prefix), EpisodeApi.class);
    }
}
