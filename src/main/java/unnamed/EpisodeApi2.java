/*
 * Declares the HTTP endpoints for episodes, favorites, watch progress, marks, notes, exercises,
 * and episode lotteries and gifts as a Retrofit service interface. Retrofit generates the
 * implementation from the annotations. Path placeholders are filled from @Path arguments, and
 * @Query arguments become URL parameters. Each call yields an RxJava Observable of a BaseRsp
 * wrapping the typed payload. Most routes start with a keCourse segment chosen by the caller,
 * while the lottery, activity and gift routes have none and resolve directly against the base URL.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.data.EpisodeExtractInfo;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.mark.data.Mark;
import com.vallenix.android.module.video.mark.data.Note;
import com.vallenix.android.module.video.note.data.PageData;
import com.vallenix.android.module.video.refact.webrtc.lottery.result.AwardUser;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EpisodeApi2 {

    /**
     * keCourse fills the first path segment; Retrofit percent-encodes it, so a slash inside it is
     * sent encoded rather than splitting the path.
     */
    @GET("{keCourse}/v3/ticket")
    Observable<BaseRsp<Ticket>> getTicket(@Path("keCourse") String keCourse,
                                              @Query("episode_id") long episodeId,
                                              @Query("biz_id") long bizId,
                                              @Query("biz_type") int bizType);

    /**
     * Here the episode id goes into the path, whereas getTicket sends it as a query parameter.
     */
    @GET("{keCourse}/v3/episodes/{episodeId}")
    Observable<BaseRsp<Episode>> getEpisode(@Path("keCourse") String keCourse,
                                             @Path("episodeId") long episodeId,
                                             @Query("biz_id") long bizId,
                                             @Query("biz_type") int bizType);

    /**
     * Removal takes only the episode and business type, with no lecture id or biz_id, unlike
     * addLectureEpisodeFavorite.
     */
    @POST("{keCourse}/v3/favorites/episodes/{episodeId}/delete")
    Observable<BaseRsp<Boolean>> removeEpisodeFavorite(@Path("keCourse") String keCourse,
                                                        @Path("episodeId") long episodeId,
                                                        @Query("biz_type") int bizType);

    /**
     * Both the lecture and the episode are addressed by path segments; biz_type and biz_id travel
     * as query parameters.
     */
    @POST("{keCourse}/v3/favorites/lectures/{lectureId}/episodes/{episodeId}")
    Observable<BaseRsp<Boolean>> addLectureEpisodeFavorite(@Path("keCourse") String keCourse,
                                                            @Path("lectureId") long lectureId,
                                                            @Path("episodeId") long episodeId,
                                                            @Query("biz_type") int bizType,
                                                            @Query("biz_id") long bizId);

    @FormUrlEncoded
    @POST("{keCourse}/v3/watch/episodes/{episodeId}")
    Observable<BaseRsp<Boolean>> updateWatchProgress(@Path("keCourse") String keCourse,
                                                     @Path("episodeId") long episodeId,
                                                     @Query("biz_id") long bizId,
                                                     @Query("biz_type") int bizType,
                                                     @Field("is_live") boolean isLive,
                                                     @Field("is_finished") boolean isFinished,
                                                     @Field("total_length") long totalLength,
                                                     @Field("watched_length") long watchedLength,
                                                     @Field("valid_duration") long validDuration,
                                                     @Field("duration") long duration);

    @GET("{keCourse}/v3/my/episodes/note/entry")
    Observable<BaseRsp<Note>> getNoteEntry(@Path("keCourse") String keCourse,
                                            @Query("episode_id") long episodeId);

    /**
     * Returns all marks of one episode as a list; getNoteEntry reads a single Note for the same
     * episode id.
     */
    @GET("{keCourse}/v3/my/episodes/marks")
    Observable<BaseRsp<List<Mark>>> getMarks(@Path("keCourse") String keCourse,
                                                    @Query("episode_id") long episodeId);

    /**
     * The Mark object is serialized as the request body by the converter configured on the
     * Retrofit instance; the response carries a Long payload.
     */
    @POST("{keCourse}/v3/my/episodes/mark/add")
    Observable<BaseRsp<Long>> addMark(@Path("keCourse") String keCourse,
                                       @Body Mark mark);

    /**
     * The new mark text is sent as a URL query parameter, so Retrofit URL-encodes it; markId
     * selects the mark to change.
     */
    @POST("{keCourse}/v3/my/episodes/mark/update")
    Observable<BaseRsp<Boolean>> updateMark(@Path("keCourse") String keCourse,
                                             @Query("id") long markId,
                                             @Query("mark") String mark);

    /**
     * Deletion identifies the mark only by its id, alongside the keCourse prefix.
     */
    @POST("{keCourse}/v3/my/episodes/mark/delete")
    Observable<BaseRsp<Boolean>> deleteMark(@Path("keCourse") String keCourse,
                                             @Query("id") long markId);

    @GET("{keCourse}/v3/my/episodes/exercises")
    Observable<BaseRsp<List<KeTangExercise>>> getExercises(
            @Path("keCourse") String keCourse, @Query("episode_id") long episodeId);

    /**
     * Fetches the page strokes of one episode for the page range given by startPageNum and
     * endPageNum.
     */
    @GET("{keCourse}/v3/my/episodes/notes")
    Observable<BaseRsp<List<PageData.PageStroke>>> getPageStrokes(
            @Path("keCourse") String keCourse,
            @Query("episode_id") long episodeId,
            @Query("start_page_num") long startPageNum,
            @Query("end_page_num") long endPageNum);

    @GET("{keCourse}/v3/my/episodes/{episodeId}/info")
    Observable<BaseRsp<EpisodeExtractInfo>> getEpisodeExtractInfo(@Path("keCourse") String keCourse,
                                                                   @Path("episodeId") long episodeId,
                                                                   @Query("biz_type") int bizType);

    /**
     * Paged list: start and len are passed as query parameters to select the slice of award users.
     */
    @GET("v3/episode_lottery/award/list")
    Observable<BaseRsp<List<AwardUser>>> getLotteryAwardList(@Query("episode_id") long episodeId,
                                                              @Query("activity_item_id") long activityItemId,
                                                              @Query("biz_id") long bizId,
                                                              @Query("biz_type") int bizType,
                                                              @Query("start") int start,
                                                              @Query("len") int len);

    /**
     * Binds a user address id to a lottery activity item; this route has no keCourse prefix.
     */
    @POST("v3/episode_lottery/my/confirm_address")
    Observable<BaseRsp<Boolean>> confirmLotteryAddress(@Query("activity_item_id") long activityItemId,
                                                        @Query("user_address_id") long userAddressId);

    /**
     * Posts a claim for an activity item, identified by episode, item and business ids, and
     * returns a LotteryRsp; getEpisodeActivityItem sends the same parameters with GET.
     */
    @POST("v3/episode_activity/receive_item")
    Observable<BaseRsp<LotteryRsp>> receiveActivityItem(@Query("episode_id") long episodeId,
                                                         @Query("activity_item_id") long activityItemId,
                                                         @Query("biz_id") long bizId,
                                                         @Query("biz_type") int bizType);

    @GET("v3/episode_activity/item")
    Observable<BaseRsp<LotteryRsp>> getEpisodeActivityItem(@Query("episode_id") long episodeId,
                                                            @Query("activity_item_id") long activityItemId,
                                                            @Query("biz_id") long bizId,
                                                            @Query("biz_type") int bizType);

    /**
     * 获取中奖用户信息接口
     */
    @GET("v3/gift_product/my/records")
    Observable<BaseRsp<List<LotteryRsp.UserAwardDetail>>> getGiftRecords(@Query("start") int start,
                                                                           @Query("len") int len);

    /**
     * 确认收货人地址
     */
    @POST("v3/gift_product/my/confirm_address")
    Observable<BaseRsp<Boolean>> confirmGiftAddress(@Query("record_id") long recordId,
                                                     @Query("user_address_id") long userAddressId);

}
