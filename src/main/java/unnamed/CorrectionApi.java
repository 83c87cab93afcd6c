/*
 * Declares the Retrofit endpoints of a teacher correction workflow under simulate_interviews
 * paths. Paged task lists (pending, finished, re-grade and re-grade history) all take start and
 * len queries and return lists of TaskInfo. Other calls load an exercise's detail and its comment
 * detail, and obtain an upload sign for media or upload URLs for images. Per-question text, image
 * and audio results are saved, and the correction is confirmed and published. The save calls for
 * images and audio pass the ids of uploaded items as one string field. Teacher settings and counts
 * are read and updated as well.
 */
package unnamed;

import com.vallenix.android.business.recorder.upload.UploadSign;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.UploadImageSign;
import com.vallenix.android.module.interview_qa.data.VideoUploadReportData;
import com.vallenix.android.module.interview_qa.data.dianping.WorkStatusInfo;
import com.vallenix.android.module.interview_qa.teacher.comment.ExerciseUserComment;
import com.vallenix.android.module.interview_qa.teacher.tasks.TaskInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path here lacks a leading slash, so Retrofit appends it to the path of the base URL the
 * service is built with. Methods marked FormUrlEncoded send their Field values in the request
 * body. POST methods that use Query, such as confirmCorrection and the update_apportion calls, put
 * their values in the URL and send no form body. Each method returns an RxJava Observable, and no
 * request goes out until something subscribes to it.
 */
public interface CorrectionApi {

    /**
     * Interface fields are implicitly static and final, so this string is built once, when the
     * interface is first initialised. The protocol is whatever ApiEnvironment.getProtocol()
     * returns at that moment. Later changes to that protocol do not alter this constant.
     */
    String BASE_URL = ApiEnvironment.getProtocol() + "api.example/oa";

    /**
     * This is the only call in the interface that sends a Body. The VideoUploadReportData object
     * is serialized by the Retrofit converter as the whole request body. The server's data field
     * is read back as a plain String.
     */
    @POST("simulate_interviews/save_media_result")
    Observable<BaseRsp<String>> saveMediaResult(@Body VideoUploadReportData data);

    /**
     * 获取批改任务列表.
     * @param start 开始任务.
     * @param len 任务个数.
     * @return 返回任务列表.
     */
    @GET("simulate_interviews/my_corrections")
    Observable<BaseRsp<List<TaskInfo>>> getMyCorrections(@Query("start") int start,
                                                         @Query("len") int len);

    /**
     * 获取批改历史.
     * @param start 开始任务.
     * @param len 任务个数.
     * @return 返回批改历史任务列表.
     */
    @GET("simulate_interviews/my_finished_corrections")
    Observable<BaseRsp<List<TaskInfo>>> getMyFinishedCorrections(@Query("start") int start,
                                                              @Query("len") int len);

    /**
     * 获取复批列表.
     * @param start 开始任务.
     * @param len 任务个数.
     * @return 返回复批列表.
     */
    @GET("simulate_interviews/my_remark_corrections")
    Observable<BaseRsp<List<TaskInfo>>> getMyRemarkCorrections(@Query("start") int start,
                                                                  @Query("len") int len);

    /**
     * 获取复批历史.
     * @param start 开始任务.
     * @param len 任务个数.
     * @return 返回复批历史任务列表.
     */
    @GET("simulate_interviews/my_finished_remark_corrections")
    Observable<BaseRsp<List<TaskInfo>>> getMyFinishedRemarkCorrections(@Query("start") int start,
                                                                  @Query("len") int len);

    /**
     * 获取答卷详情.
     * @param exerciseId excerciseId(任务id).
     * @return 试卷详情.
     */
    @GET("simulate_interviews/correction_detail")
    Observable<BaseRsp<ExerciseDetail>> getCorrectionDetail(@Query("exercise_id") long exerciseId);

    /**
     * 获取用户碎片音频/视频上传签名
     * @param exerciseId 练习id
     * @param questionId 题目id
     * @return 上传的签名
     */
    @GET("simulate_interviews/question_correction_media_upload_sign")
    Observable<BaseRsp<UploadSign>> getCorrectionMediaUploadSign(@Query("exercise_id") long exerciseId,
                                                                  @Query("question_id") long questionId,
                                                                  @Query("notranscode") boolean iosOnly);

    /**
     * 获取图片上传链接
     */
    @GET("simulate_interviews/question_correction_image_upload_urls")
    Observable<BaseRsp<List<UploadImageSign>>>
    getQuestionCorrectionImageUploadUrls(@Query("exercise_id") long exerciseId,
                                         @Query("question_id") int questionId,
                                         @Query("upload_count") int count);



    /**
     * 确认批改任务.
     * @param exerciseId 练习id.
     * @return 确认结果.
     */
    @POST("simulate_interviews/correction/confirm")
    Observable<BaseRsp<Boolean>> confirmCorrection(@Query("exercise_id") long exerciseId);

    /**
     * 保存图片批改结果.
     * @param exerciseId 练习id.
     * @param questionId 问题id.
     * @param ids 上传的图片id.
     * @return 保存结果.
     */
    @FormUrlEncoded
    @POST("simulate_interviews/save_question_correction_images")
    Observable<BaseRsp<Boolean>> saveQuestionCorrectionImages(@Field("exercise_id") long exerciseId,
                                                         @Field("question_id") int questionId,
                                                         @Field("image_resource_ids") String ids);
    /**
     * 保存文字批改结果.
     * @param exerciseId 练习id.
     * @param questionId 问题id.
     * @param text 批改文字.
     * @return 保存结果.
     */
    @FormUrlEncoded
    @POST("simulate_interviews/save_question_correction_text")
    Observable<BaseRsp<Boolean>> saveQuestionCorrectionText(@Field("exercise_id") long exerciseId,
                                                         @Field("question_id") int questionId,
                                                         @Field("comment") String text);

    /**
     * 更改用户可接任务数量上限.
     * @param limit 任务数量上限
     * @return 更改用户可接任务数量上限的结果
     */
    @POST("simulate_interviews/teachers/update_apportion_limit")
    Observable<BaseRsp<Boolean>> updateApportionLimit(@Query("limit") int limit);

    /**
     * 更改用户是否承接新任务.
     * @param canApportion 是否承接新任务
     * @return 更改用户承接新任务的结果
     */
    @POST("simulate_interviews/teachers/update_apportion_status")
    Observable<BaseRsp<Boolean>> updateApportionStatus(@Query("can_apportion") boolean canApportion);

    /**
     * 获取用户信息
     * @return  用户信息
     */
    @GET("simulate_interviews/teachers/get")
    Observable<BaseRsp<WorkStatusInfo>> getTeacherWorkStatus();

    /**
     * 保存音视频批改结果.
     * @return 保存语音批改结果.
     */
    @FormUrlEncoded
    @POST("simulate_interviews/save_question_correction_audio")
    Observable<BaseRsp<Boolean>> saveQuestionCorrectionAudio(@Field("exercise_id") long exerciseId,
                                                            @Field("question_id") int questionId,
                                                            @Field("media_upload_ids") String ids);


    /**
     * 提交批改结果.
     * @param exerciseId 练习id.
     * @return 提交批改结果.
     */
    @FormUrlEncoded
    @POST("simulate_interviews/publish_correction")
    Observable<BaseRsp<Boolean>> publishCorrection(@Field("exercise_id") long exerciseId);

    /**
     * 获取接单信息
     * @return 接单信息
     */
    @GET("simulate_interviews/teachers/get_counts")
    Observable<BaseRsp<List<Integer>>> getTeacherCounts();

    /**
     * 获取评论信息
     * @return 评论信息
     */
    @GET("simulate_interviews/get_comment_detail")
    Observable<BaseRsp<ExerciseUserComment>> getCommentDetail(@Query("exercise_id") long exerciseId);

    /**
     * 保存批注结果.
     * @param exerciseId 练习id.
     * @return 提交批注结果.
     */
    @FormUrlEncoded
    @POST("simulate_interviews/save_correction_inner_comment")
    Observable<BaseRsp<Boolean>> saveCorrectionInnerComment(@Field("score") float innerScore, @Field("exercise_id") long exerciseId);
}
