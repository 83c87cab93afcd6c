/*
 * Gives access to the Retrofit services used for replay downloads. Each service is fetched from
 * RetrofitServiceCache with the shared key from ApiFactory: UrlApi always comes from the default
 * cache, and MetaApi from the cache instance chosen by a type number. UrlApi builds its paths from
 * the lecture course and ids, and passes the business id and type as query parameters.
 */
package unnamed;

import com.vallenix.android.business.ke.data.ChunkData;
import com.vallenix.android.business.ke.data.Urls;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Services used while downloading replays: file urls of keynotes and chunks, and episode meta.
 */
public final class ApiClients {

    /**
     * Only static access is meant; the private constructor blocks instances.
     */
    private ApiClients() {
    }

    public static UrlApi urlApi() {
        // Every call returns the service cached under the same key, so it is safe to call per
        // request.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), UrlApi.class);
    }

    public static MetaApi metaApi(int type) {
        // The type selects the cache instance, so different types may give services with different
        // configurations.
        return RetrofitServiceCache.getInstance(type).getService(ApiFactory.getServiceKey(), MetaApi.class);
    }

    public interface UrlApi {
        /**
         * keCourse is placed into the path as given, so it must be a path-safe course name.
         */
        @GET("/android/{keCourse}/v3/keynotes/{keynoteId}/urls")
        Observable<BaseRsp<Urls>> fetchKeynoteUrls(@Path("keCourse") String keCourse,
                                             @Path("keynoteId") int keynoteId,
                                             @Query("biz_id") long bizId,
                                             @Query("biz_type") int bizType);

        /**
         * The chunk ids are one string, so callers must join several ids themselves in the format
         * the server expects.
         */
        @GET("/android/{keCourse}/v3/episodes/{episodeId}/chunks/urls")
        Observable<BaseRsp<List<ChunkData>>> fetchChunkUrls(@Path("keCourse") String keCourse,
                                                      @Path("episodeId") long episodeId,
                                                      @Query("content_id") long contentId,
                                                      @Query("biz_id") long bizId,
                                                      @Query("biz_type") int bizType,
                                                      @Query("type") String chunkType,
                                                      @Query("chunk_ids") String chunkIds);
    }
}
