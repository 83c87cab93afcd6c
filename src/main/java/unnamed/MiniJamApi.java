/*
 * Retrofit declaration of two GET endpoints that place tiCourse in the URL path and return
 * TiRsp-wrapped results as Observables. get() takes the service from the shared
 * RetrofitServiceCache, using the server base plus a trailing slash.
 */
package unnamed;

import com.vallenix.android.gwy.minimk.data.MiniJamFrontPage;
import com.vallenix.android.essay.feature.miniJam.data.MiniJamInfo;
import com.vallenix.android.retrofit.data.TiRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MiniJamApi {
    static MiniJamApi get() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", MiniJamApi.class);
    }

    /**
     * Because these paths start with '/', Retrofit resolves them against the host root, so any
     * path part of the base URL is not kept.
     */
    @GET("/android/{tiCourse}/miniJam/frontPage")
    Observable<TiRsp<MiniJamFrontPage>> getFrontPage(@Path("tiCourse") String tiCourse);

    @GET("/android/{tiCourse}/getMiniJamStatus")
    Observable<TiRsp<MiniJamInfo>> getMiniJamStatus(@Path("tiCourse") String tiCourse);
}
