/*
 * For an app id, builds a GET to the base url plus "/android/versions/latest", with app_id as a
 * query parameter and the secret in the X-App-Secret header. It returns the decoded VersionInfo as
 * an Observable. The Retrofit service comes from RetrofitServiceCache for that base url.
 */
package unnamed;

import com.vallenix.android.business.upgrade.VersionInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Asks the version service for the newest release of an app; the app secret signs the request.
 */
public class VersionApi {
    public final String appSecret;

    public VersionApi(String appSecret) {
        this.appSecret = appSecret;
    }

    public static VersionApi create(String appSecret) {
        return new VersionApi(appSecret);
    }

    public Observable<VersionInfo> forApp(String appId) {
        return RetrofitServiceCache.getInstance(0)
                .getService(KeApiConfig.getBaseUrl() + "/android/", Service.class)
                .getLatestVersion(appSecret, appId);
    }

    public interface Service {
        @GET("versions/latest")
        Observable<VersionInfo> getLatestVersion(@Header("X-App-Secret") String appSecret, @Query("app_id") String appId);
    }
}
