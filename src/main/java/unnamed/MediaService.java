/*
 * Declares one Retrofit GET for an episode's media metadata as an RxJava Observable. The service
 * for an app is looked up in a shared cache under that app's base url.
 */
package unnamed;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Media files of an episode, under the given app's android base url.
 */
public interface MediaService {

    /**
     * Builds the base url from appName, then asks the default RetrofitServiceCache for the service
     * bound to that url.
     */
    static MediaService getService(String appName) {
        return RetrofitServiceCache.getDefault().getService(ModuleApiServiceFactory.buildUrl(appName), MediaService.class);
    }

    /**
     * episodeId fills the path segment, while solutionId, bizType and bizId go into the query
     * string.
     */
    @GET("episodes/{episodeId}/mediafile/meta")
    Observable<BaseRsp<List<MediaMeta>>> fetchMedia(@Path("episodeId") long episodeId,
                                                     @Query("solution_id") long solutionId,
                                                     @Query("biz_type") int bizType,
                                                     @Query("biz_id") long bizId);
}
