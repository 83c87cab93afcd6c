/*
 * Retrofit interface for question bank home data, obtained from the shared service cache at the
 * server base URL.
 */
package unnamed;

import com.vallenix.android.home.banner.BannerVersion;
import com.vallenix.android.retrofit.data.TiRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** Question bank home data of a course. */
public interface HomeApis {

    static HomeApis getHomeApi(String tiCourse) {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", HomeApis.class);
    }

    /**
     * The leading slash makes the path absolute, so Retrofit resolves it from the host root
     * whatever path the base URL carries.
     */
    @GET("/android/{tiCourse}/banners/version")
    Observable<TiRsp<BannerVersion>> fetchBannerVersion(@Path("tiCourse") String tiCourse);
}
