/*
 * Retrofit service for the home banner data. getBannerApi takes a cached service instance for the
 * server base plus a trailing slash.
 */
package unnamed;

import com.vallenix.android.home.banner.BannerData;
import com.vallenix.android.retrofit.data.TiRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Banners of the question bank home, sized for the screen; version lets the server answer from cache. */
public interface BannerApis {

    static BannerApis getBannerApi() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", BannerApis.class);
    }

    /**
     * The leading slash makes Retrofit resolve the path from the host root. tiCourse fills the
     * path segment, and the four ints become query parameters.
     */
    @GET("/android/{tiCourse}/banners")
    Observable<TiRsp<BannerData>> fetchBanner(@Path("tiCourse") String tiCourse,
                                              @Query("quizId") int quizId,
                                              @Query("width") int width,
                                              @Query("height") int height,
                                              @Query("version") int version);
}
