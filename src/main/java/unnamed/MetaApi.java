/*
 * Retrofit endpoints for an episode's media urls and for fetching the raw body of any url.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Urls;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MetaApi {

    /**
     * The leading slash resolves this path from the host root of the base url, dropping any path
     * the base url has.
     */
    @GET("/android/{keCourse}/v3/episodes/{episodeId}/meta/urls")
    Observable<BaseRsp<Urls>> requestMeta(@Path("keCourse") String keCourse,
                                          @Path("episodeId") long episodeId,
                                          @Query("lecture_id") long keSpu,
                                          @Query("biz_id") long bizId,
                                          @Query("biz_type") int bizType);

    @GET
    Observable<ResponseBody> downloadBody(@Url String url);
}
