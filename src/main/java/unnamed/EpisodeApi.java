/*
 * A Retrofit service whose GET endpoints read episodes, their media metadata and batches of
 * episodes, each reply wrapped in a BaseRsp and delivered as an RxJava Observable. Callers obtain
 * it through create, which asks a shared service cache for an instance keyed by the full base URL.
 * The batch endpoints return a map from a long id to a map from an integer type to an Episode.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EpisodeApi {

    /**
     * The course prefix is part of the base url, so one service is kept per course.
     */
    static EpisodeApi create(String keCourse) {
        // The base URL is the service key plus "/android/" plus keCourse plus "/v3/", so keCourse
        // "abc" yields "…/android/abc/v3/". The trailing slash matters because Retrofit requires
        // base URLs to end in "/" and resolves the relative paths below against it.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey() + "/android/" + keCourse + "/v3/", EpisodeApi.class);
    }

    /**
     * This method and getEpisode hit the same path with the same three parameters. Note that here
     * the query name is camel-case "bizType", while the media-meta calls send "biz_type".
     */
    @GET("episodes/{episodeId}")
    Observable<BaseRsp<Episode>> fetchEpisode(@Path("episodeId") long episodeId,
                                        @Query("bizType") int bizType,
                                        @Query("biz_id") long bizId);
    @GET("episodes/{episodeId}")
    Observable<BaseRsp<Episode>> getEpisode(@Path("episodeId") long episodeId,
                                             @Query("bizType") int bizType,
                                             @Query("biz_id") long bizId);

    /**
     * Returns a list of metadata entries for one episode rather than a single object.
     */
    @GET("episodes/{episodeId}/mediafile/meta")
    Observable<BaseRsp<List<MediaMeta>>> getMediaMeta(@Path("episodeId") long episodeId,
                                                       @Query("biz_type") int bizType,
                                                       @Query("biz_id") long bizId);

    /**
     * Same path as getMediaMeta, with one extra content_id query parameter.
     */
    @GET("episodes/{episodeId}/mediafile/meta")
    @Deprecated
    Observable<BaseRsp<List<MediaMeta>>> getMediaMetaByContent(@Path("episodeId") long episodeId,
                                                                @Query("content_id") long contentId,
                                                                @Query("biz_type") int bizType,
                                                                @Query("biz_id") long bizId);

    /**
     * question_ids is sent as one string. In the reply, each outer key is a long id and each inner
     * key is an integer type.
     */
    @GET("episodes/question_episodes_with_multi_type")
    Observable<BaseRsp<Map<Long, Map<Integer, Episode>>>> getQuestionEpisodes(
            @Query("tiku_prefix") String tikuPrefix,
            @Query("question_ids") String questionIds
    );

    @GET("episodes/tiku_episodes_with_multi_type")
    Observable<BaseRsp<Map<Long, Map<Integer, Episode>>>> getTikuEpisodes(
            @Query("tiku_prefix") String tikuPrefix,
            @Query("tiku_ids") String tikuIds,
            @Query("tiku_type") int tikUType
    );
}
