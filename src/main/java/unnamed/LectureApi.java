/*
 * Declares the Retrofit endpoints for course and lecture features. These cover course lists,
 * search, the user's lectures and their episodes, sale detail and spec choice, favourites,
 * comments, the timetable, provinces, agreements, in-lecture exercises and coupons. Every path
 * starts with a slash, so Retrofit resolves it against the host root of the base URL and drops any
 * path the base URL has. Many calls put a kePrefix value into the path as a segment. List calls
 * page with start and len queries.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.pay.data.LectureRecCoupons;
import com.vallenix.android.ke.calendar.entity.TimetableMergeData;
import com.vallenix.android.ke.comment.edit.EpisodeCommentTags;
import com.vallenix.android.ke.data.AgreementInfo;
import com.vallenix.android.ke.data.ContentEpisodePeriod;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.ke.data.EpisodeCommentRequest;
import com.vallenix.android.ke.data.EpisodeExtraInfo;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.HotWord;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.data.LectureMyEntrance;
import com.vallenix.android.ke.data.SearchHintWord;
import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.ke.data.UserAgreementInfo;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.ke.detail.spec.SpecRequest;
import com.vallenix.android.ke.home.location.Location;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.ke.lecture.exercise.summary.ExerciseSummary;
import com.vallenix.android.ke.search.filter.FilterData;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each method returns a cold Observable from Retrofit's RxJava adapter. Every subscription sends
 * its own request, so subscribing twice sends the call twice. Most results wrap their data in
 * BaseRsp. getTimetableItems and getTimetableItemDetail instead return TimetableMergeData types
 * directly.
 */
public interface LectureApi {

    /**
     * 获取课程列表.
     */
    @GET("/android/v3/courses")
    Observable<BaseRsp<List<LectureCourse>>> getCourses();

    /**
     * 获取我的课程列表.
     */
    @GET("/android/v3/courses/my")
    Observable<BaseRsp<List<LectureCourse>>> getMyCourses();

    /**
     * The response data must be an object whose keys the converter can turn into Integer keys of
     * the map.
     */
    @GET("/android/v3/courses/config")
    Observable<BaseRsp<Map<Integer, LectureCourse>>> getCoursesConfig();

    /**
     * Takes no parameters; the same hot-word list is requested regardless of course prefix.
     */
    @GET("/android/v3/search/hot_words")
    Observable<BaseRsp<List<HotWord>>> getHotWords();

    /**
     * The type value is sent unchanged as the type query parameter.
     */
    @GET("/android/v3/search/search_words")
    Observable<BaseRsp<List<SearchHintWord>>> getSearchHintWords(@Query("type") int type);

    /**
     * Hidden lectures of the current user, paged. The Java parameter named count is sent as the
     * len query.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/hidden")
    Observable<BaseRsp<List<Lecture>>> getHiddenLectures(@Path("kePrefix") String kePrefix,
                                          @Query("start") int start, @Query("len") int count);
    /**
     * The visible counterpart of getHiddenLectures, with the same paging parameters.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/visible")
    Observable<BaseRsp<List<Lecture>>> getVisibleLectures(@Path("kePrefix") String kePrefix,
                                           @Query("start") int start, @Query("len") int count);

    /**
     * Sends no body; the lecture is named only by the path segment, and the result comes back as a
     * Boolean.
     */
    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/pin")
    Observable<BaseRsp<Boolean>> pinLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * Mirrors pinLecture on the unpin path with the same path parameters.
     */
    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/unpin")
    Observable<BaseRsp<Boolean>> unpinLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * Hides a lecture from the user's list; getHiddenLectures is the call that lists such
     * lectures.
     */
    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/hide")
    Observable<BaseRsp<Boolean>> hideLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * Mirrors hideLecture on the unhide path.
     */
    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/unhide")
    Observable<BaseRsp<Boolean>> unhideLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * Takes only the prefix segment; no lecture id or paging is sent.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/entrance")
    Observable<BaseRsp<LectureMyEntrance>> getLectureMyEntrance(@Path("kePrefix") String kePrefix);

    /**
     * The placeholder here is keCourse rather than kePrefix. The Path annotation must name it
     * exactly, or Retrofit rejects the method when building the service.
     */
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/summary")
    Observable<BaseRsp<EpisodeExtraInfo>> getLectureSummary(@Path("keCourse") String keCourse,
                                                             @Path("lectureId") long lectureId);

    /**
     * Three path segments and three queries: live_cat is sent beside start and len, so paging
     * applies within the chosen live category.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episode_sets/{episodeSetId}/episodes")
    Observable<BaseRsp<List<Episode>>> getEpisodeSetEpisodes(@Path("kePrefix") String kePrefix,
                                                              @Path("lectureId") long lectureId,
                                                              @Path("episodeSetId") long episodeSetId,
                                                              @Query("live_cat") int liveCat,
                                                              @Query("start") int start,
                                                              @Query("len") int len
    );

    /**
     * Same query set as getEpisodeSetEpisodes, but covers the whole lecture instead of one episode
     * set.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episodes")
    Observable<BaseRsp<List<Episode>>> getLectureEpisodes(@Path("kePrefix") String kePrefix,
                                                              @Path("lectureId") long lectureId,
                                                              @Query("live_cat") int liveCat,
                                                              @Query("start") int start,
                                                              @Query("len") int len
    );

    /**
     * Unlike the two calls above, this path has no my segment. It lists a lecture's episodes for
     * one tag.
     */
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/tags/{tagId}/episodes")
    Observable<BaseRsp<List<Episode>>> getTagEpisodes(@Path("kePrefix") String kePrefix,
                                                              @Path("lectureId") long lectureId,
                                                              @Path("tagId") long tagId,
                                                              @Query("live_cat") int liveCat,
                                                              @Query("start") int start,
                                                              @Query("len") int len
    );

    /**
     * Returns the nested LectureSPUDetail.LectureForSale type, not the full SPU detail.
     */
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/detail_for_sale")
    Observable<BaseRsp<LectureSPUDetail.LectureForSale>> getLectureForSale(@Path("kePrefix") String kePrefix,
                                                                            @Path("lectureId") long lectureId);

    /**
     * Here id is an SPU id placed in the lecturespus path, not a lecture id.
     */
    @GET("/android/{kePrefix}/v3/lecturespus/{id}/detail")
    Observable<BaseRsp<LectureSPUDetail>> getLectureSPUDetail(@Path("kePrefix") String kePrefix,
                                                               @Path("id") long id);

    /**
     * Posts the SpecRequest as the JSON body. It returns a full LectureSPUDetail of the same type
     * as getLectureSPUDetail, so a caller can replace the shown detail with the result.
     */
    @POST("/android/{kePrefix}/v3/lecturespus/{id}/choose")
    Observable<BaseRsp<LectureSPUDetail>> chooseSpec(@Path("kePrefix") String kePrefix,
                                                      @Path("id") long id,
                                                      @Body SpecRequest request);


    /**
     * Paged list of the user's favourite episodes.
     */
    @GET("/android/{kePrefix}/v3/favorites/episodes")
    Observable<BaseRsp<List<SelectableEpisode>>> getFavoriteEpisodes(@Path("kePrefix") String kePrefix,
                                                              @Query("start") int start,
                                                              @Query("len") int len
    );

    /**
     * Shares its endpoint with batchDeleteFavorites. This variant names episodes through a single
     * episode_ids string.
     */
    @POST("/android/{kePrefix}/v3/favorites/episodes/batch_delete")
    Observable<BaseRsp<Boolean>> deleteFavoriteEpisodes(@Path("kePrefix") String kePrefix,
                                                             @Query("episode_ids") String episodeIds);

    /**
     * Same batch_delete endpoint, but sends the delete_all flag instead of episode_ids.
     */
    @POST("/android/{kePrefix}/v3/favorites/episodes/batch_delete")
    Observable<BaseRsp<Boolean>> batchDeleteFavorites(@Path("kePrefix") String kePrefix,
                                                             @Query("delete_all") int deleteAll);

    /**
     * 获取一个 url 链接返回的数据。
     *
     * @param url 请求完整的 url。
     * @return 返回 data 字段的数据 object 类型。
     */
    @GET
    Observable<BaseRsp<Object>> getFromUrl(@Url String url);

    /**
     * 加载课程的用户评论列表。
     * @param kePrefix 课程类型
     * @return 用户评论列表。
     */
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/episode_comments")
    Observable<BaseRsp<List<LectureComment>>> getLectureComments(@Path("kePrefix") String kePrefix,
                                                @Path("lectureId") long lectureId,
                                                @Query("start") int start,
                                                @Query("len") int len
    );

    /**
     * Hot comments take no paging parameters, unlike getLectureComments.
     */
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/episode_comments/hot")
    Observable<BaseRsp<List<LectureComment>>> getHotLectureComments(@Path("kePrefix") String kePrefix,
                                                                      @Path("lectureId") long lectureId);


    /**
     * Get my comment on an episode.
     */
    @GET("/android/{kePrefix}/v3/comments/episodes/{episodeId}/my")
    Observable<BaseRsp<EpisodeComment>> getMyEpisodeComment(@Path("kePrefix") String kePrefix,
                                                                 @Path("episodeId") long episodeId);

    /**
     * Paged comments from all users on one episode; getMyEpisodeComment returns only the current
     * user's comment.
     */
    @GET("/android/{kePrefix}/v3/comments/episodes/{episodeId}")
    Observable<BaseRsp<List<EpisodeComment>>> getEpisodeComments(@Path("kePrefix") String kePrefix,
                                                                 @Path("episodeId") long episodeId,
                                                                 @Query("start") int start,
                                                                 @Query("len") int len
    );

    /**
     * Post a comment on an episode.
     */
    @POST("/android/{kePrefix}/v3/comments/episodes/{episodeId}")
    Observable<BaseRsp<Object>> postEpisodeComment(@Path("kePrefix") String kePrefix,
                                                            @Path("episodeId") long episodeId,
                                                            @Query("biz_type") int bizType,
                                                            @Query("biz_id") int bizId,
                                                        @Body EpisodeCommentRequest request);

    /**
     * Get episode comment tags.
     */
    @GET("/android/{kePrefix}/v3/comments/episodes/template")
    Observable<BaseRsp<EpisodeCommentTags>> getEpisodeCommentTags(@Path("kePrefix") String kePrefix,
                                                              @Query("episode_id") long episodeId);

    /**
     * Like a comment.
     */
    @POST("/android/v3/comments/{id}/like")
    Observable<BaseRsp<Boolean>> likeComment(@Path("id") int id);

    /**
     * Cancel the like of a comment.
     */
    @POST("/android/v3/comments/{id}/like/cancel")
    Observable<BaseRsp<Boolean>> cancelCommentLike(@Path("id") int id);

    /**
     * 搜索我的课程。
     * @param keyword 查询关键字。
     * @param start 查询起始位置。
     * @param len 查询长度。
     * @return 查询到的课程列表。
     */
    @GET("/android/v3/search/user_lectures")
    Observable<BaseRsp<List<Lecture>>> searchUserLectures(@Query("keyword") String keyword,
                                       @Query("start") int start,
                                       @Query("len") int len);

    /**
     * 搜索课程中心课程
     * @param kePrefix ke_prefix
     * @param keyword 搜索关键字
     * @param provinceId 省份 id
     * @param lectureTypes 课程类型
     * @param priceTypes 价格区间
     * @param targetExamTypes 目标人群
     * @param teachChannels 授课方式
     * @return 查询到的课程列表
     */
    @GET("/android/v3/search/contents")
    Observable<BaseRsp<List<Goods>>> searchContents(@Query("ke_prefix") String kePrefix, @Query("keyword") String keyword,
                                    @Query("province_id") long provinceId,
                                    @Query("lecture_types") String lectureTypes,
                                    @Query("price_types") String priceTypes,
                                    @Query("target_exam_types") String targetExamTypes,
                                    @Query("teach_channels") String teachChannels,
                                    @Query("start") int start, @Query("len") int len);

    /**
     * 获取今日课表
     * @return 课程表
     */
    @GET("/android/v3/timetable/today")
    Observable<BaseRsp<List<ContentEpisodePeriod>>> getTodayTimetable();

    /**
     * 获取课表
     * @return 课程表
     */
    @GET("/android/v3/timetable/item/list")
    Observable<TimetableMergeData.ListData> getTimetableItems(@Query("start_time") long startTime,
                                            @Query("end_time") long endTime);

    /**
     * Reads the FilterData for one prefix, the same kind of values searchContents sends as its
     * filter strings.
     */
    @GET("/android/{kePrefix}/v3/content/config")
    Observable<BaseRsp<FilterData>> getContentConfig(@Path("kePrefix") String kePrefix);

    /**
     * 按天拉取课表
     * @param day 开始时间
     * @return 课程表
     */
    @GET("/android/v3/timetable/item/detail")
    Observable<TimetableMergeData.DetailData> getTimetableItemDetail(@Query("day") long day);

    /**
     * 获取省份列表
     * @param kePrefix ke_prefix
     * @return 省份列表
     */
    @GET("/android/{kePrefix}/v3/provinces")
    Observable<BaseRsp<List<Location>>> getProvinces(@Path("kePrefix") String kePrefix);

    /**
     * Has no prefix segment. The province id is sent as an int query.
     */
    @POST("/android/v3/my/provinces/select_province")
    Observable<BaseRsp<Boolean>> selectProvince(@Query("province_id") int provinceId);

    /**
     * Both ids travel as query parameters alongside the prefix segment.
     */
    @GET("/android/{kePrefix}/v3/agreements/user_agreement_sign_info")
    Observable<BaseRsp<UserAgreementInfo>> getUserAgreementSignInfo(@Path("kePrefix") String kePrefix,
                                                                      @Query("agreement_id") long agreementId,
                                                                      @Query("user_agreement_id") long userAgreementId);

    /**
     * 获取协议信息。
     * @param kePrefix ke_prefix
     * @return 协议信息
     */
    @GET("/android/{kePrefix}/v3/my/agreement_info")
    Observable<BaseRsp<AgreementInfo>> getAgreementInfo(@Path("kePrefix") String kePrefix,
                                                              @Query("lecture_id") long lectureId);

    /**
     * 获取随堂练汇总信息
     * @param kePrefix ke_prefix
     * @return 汇总信息
     */
    @GET("/android/{kePrefix}/v3/lecture_exercise")
    Observable<BaseRsp<ExerciseSummary>> getLectureExerciseSummary(@Path("kePrefix") String kePrefix,
                                                                                      @Query("lecture_id") long lectureId);

    /**
     * 获取未做过的的随堂练
     * @param kePrefix ke_prefix
     * @param lectureId lecture id
     * @param start paging start
     * @param length paging length
     * @return 随堂练
     */
    @GET("/android/{kePrefix}/v3/lecture_exercise/unfinished_exercise")
    Observable<BaseRsp<List<LectureExercise>>> getUnfinishedExercises(@Path("kePrefix") String kePrefix,
                                                                       @Query("lecture_id") long lectureId,
                                                                       @Query("start") int start,
                                                                       @Query("len") int length);

    /**
     * 获取已做过的的随堂练
     * @param kePrefix ke_prefix
     * @param lectureId lecture id
     * @param start paging start
     * @param length paging length
     * @return 随堂练
     */
    @GET("/android/{kePrefix}/v3/lecture_exercise/finished_exercise")
    Observable<BaseRsp<List<LectureExercise>>> getFinishedExercises(@Path("kePrefix") String kePrefix,
                                                                       @Query("lecture_id") long lectureId,
                                                                       @Query("start") int start,
                                                                       @Query("len") int length);

    /**
     * 创建随堂练
     * @param kePrefix ke_prefix
     * @param taskId 随堂练任务 id
     * @return 随堂练
     */
    @POST("/android/{kePrefix}/v3/lecture_exercise/create_exercise")
    Observable<BaseRsp<LectureExercise.TikuExercise>> createLectureExercise(@Path("kePrefix") String kePrefix,
                                                                      @Query("lecture_exercise_task_id") long taskId);

    /**
     * The parameter names differ from the wire names: marketSpuType is sent as content_type and
     * marketSpuId as content_id.
     */
    @GET("/android/v3/coupon/lecture_rec_coupons")
    Observable<BaseRsp<LectureRecCoupons>> getLectureRecCoupons(
            @Query("content_type") int marketSpuType,
            @Query("content_id") long marketSpuId,
            @Query("fb_source") String fbSource);

    /**
     * Tells the coupon service which page the user claims a coupon on.
     */
    @GET("/android/v3/coupon/page_report")
    Observable<BaseRsp<Boolean>> reportPage(@Query("fb_source") String pageName);
}
