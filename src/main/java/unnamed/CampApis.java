/*
 * Returns the CampService held by the default RetrofitServiceCache under the ApiFactory service
 * key.
 */
package unnamed;

public class CampApis {

    public static CampService getService() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), CampService.class);
    }
}
