package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public interface EpisodeApi {
    /**
     * This endpoint names its query parameter bizType in camel case, while the other endpoints use
     * biz_type.
     */
    @HttpGet("episodes/{episodeId}")
    Observable<BaseRsp<Episode>> getEpisode(@PathParam("episodeId") long episodeId,
                                             @QueryParam("bizType") int bizType,
                                             @QueryParam("biz_id") long bizId);

    @HttpGet("episodes/{episodeId}/mediafile/meta")
    Observable<BaseRsp<List<MediaMeta>>> getMediaMeta(@PathParam("episodeId") long episodeId,
                                                       @QueryParam("biz_type") int bizType,
                                                       @QueryParam("biz_id") long bizId);

    @HttpGet("episodes/{episodeId}/mediafile/meta")
    @Deprecated
    Observable<BaseRsp<List<MediaMeta>>> getMediaMetaByContent(@PathParam("episodeId") long episodeId,
                                                                @QueryParam("content_id") long contentId,
                                                                @QueryParam("biz_type") int bizType,
                                                                @QueryParam("biz_id") long bizId);

    /**
     * The question_ids string is sent as given. The result maps each id to episodes keyed by an
     * integer type.
     */
    @HttpGet("episodes/question_episodes_with_multi_type")
    Observable<BaseRsp<Map<Long, Map<Integer, Episode>>>> getQuestionEpisodes(
            @QueryParam("tiku_prefix") String tikuPrefix,
            @QueryParam("question_ids") String questionIds
    );

    /**
     * Sends one string of tiku ids together with a single tiku type. Results are nested by id and
     * then by type.
     */
    @HttpGet("episodes/tiku_episodes_with_multi_type")
    Observable<BaseRsp<Map<Long, Map<Integer, Episode>>>> getTikuEpisodes(
            @QueryParam("tiku_prefix") String tikuPrefix,
            @QueryParam("tiku_ids") String tikuIds,
            @QueryParam("tiku_type") int tikUType
    );
}
