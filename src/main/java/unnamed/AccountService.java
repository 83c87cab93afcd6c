/*
 * Retrofit interface for the one-to-one lesson API. Each method maps to one GET or POST and
 * returns an RxJava Observable of a BaseRsp that wraps the result. The interface only declares the
 * calls: a Retrofit instance creates the implementation, and each request runs when the caller
 * subscribes.
 */
package unnamed;

import com.vallenix.android.one_to_one.detail.reservation.ReservationDetail;
import com.vallenix.android.one_to_one.home.ReservationSummary;
import com.vallenix.android.one_to_one.home.SubjectReport;
import com.vallenix.android.one_to_one.home.SubjectSet;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.SystemLecture;
import com.vallenix.android.one_to_one.lecture.evaluate.One2OneLectureEvaluate;
import com.vallenix.android.one_to_one.lecture.evaluate.One2OneLectureEvaluateRequest;
import com.vallenix.android.one_to_one.lecture.list.LectureBrief;
import com.vallenix.android.one_to_one.lecture.report.data.O2OLectureReport;
import com.vallenix.android.one_to_one.pay.data.O2OProductInfo;
import com.vallenix.android.one_to_one.quota.MyQuota;
import com.vallenix.android.one_to_one.quota.SubjectQuota;
import com.vallenix.android.one_to_one.quota.TotalQuota;
import com.vallenix.android.one_to_one.reservation.data.O2OProductRequest;
import com.vallenix.android.one_to_one.reservation.data.O2OTeacherInfo;
import com.vallenix.android.one_to_one.reservation.data.O2OTimeTable;
import com.vallenix.android.one_to_one.reservation.data.SubjectExperienceContents;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The one-to-one lesson service: subjects, quotas, reservations, time tables and lectures.
 */
public interface AccountService {

    /**
     * tiCourse is placed into the path, so each course has its own set of subjects.
     */
    @GET("one2one/{tiCourse}/subject_sets")
    Observable<BaseRsp<SubjectSet>> getSubjectSets(@Path("tiCourse") String tiCourse);

    @GET("one2one/{tiCourse}/subjects/{subjectId}/report")
    Observable<BaseRsp<SubjectReport>> getSubjectReport(@Path("tiCourse") String tiCourse, @Path("subjectId") long subjectId);

    @GET("one2one/{tiCourse}/quota/total")
    Observable<BaseRsp<TotalQuota>> getTotalQuota(@Path("tiCourse") String tiCourse);

    /**
     * The paging values go into the query string, for example start=0&len=20.
     */
    @GET("one2one/{tiCourse}/interviews")
    Observable<BaseRsp<List<ReservationSummary>>> listInterviews(@Path("tiCourse") String tiCourse, @Query("start") int start, @Query("len") int len);

    @GET("one2one/{tiCourse}/quota/my")
    Observable<BaseRsp<MyQuota>> getMyQuota(@Path("tiCourse") String tiCourse);

    /**
     * Unlike the quota calls at course level, this one is keyed by subject only and takes no
     * tiCourse.
     */
    @GET("one2one/subjects/{subjectId}/quota")
    Observable<BaseRsp<SubjectQuota>> getSubjectQuota(@Path("subjectId") long subjectId);

    @GET("one2one/reservations/{reservationId}/summary")
    Observable<BaseRsp<ReservationSummary>> getReservationSummary(@Path("reservationId") long reservationId);

    @GET("one2one/reservations/{reservationId}")
    Observable<BaseRsp<ReservationDetail>> loadReservationDetail(@Path("reservationId") long reservationId);

    /**
     * The wrapped result is a plain string instead of a data object.
     */
    @GET("one2one/materials/{materialId}/url")
    Observable<BaseRsp<String>> getDocumentUrl(@Path("materialId") long materialId);

    /**
     * Every map entry becomes a query parameter, so the caller chooses which filters to send.
     */
    @GET("one2one/time_table")
    Observable<BaseRsp<O2OTimeTable>> getTimeTable(@QueryMap Map<String, String> params);

    @GET("one2one/subjects/{subjectId}/experience_contents")
    Observable<BaseRsp<SubjectExperienceContents>> getExperienceContents(@Path("subjectId") long subjectId);

    /**
     * The request object is serialized as the body by the converter that the Retrofit instance was
     * built with.
     */
    @POST("one2one/products")
    Observable<BaseRsp<O2OProductInfo>> requestProduct(@Body O2OProductRequest request);

    /**
     * Same body type and response type as requestProduct, at the teacher path.
     */
    @POST("one2one/teacher/products")
    Observable<BaseRsp<O2OProductInfo>> getProductInfo(@Body O2OProductRequest request);

    @GET("one2one/teachers/{teacherId}")
    Observable<BaseRsp<O2OTeacherInfo>> getTeacherInfo(@Path("teacherId") long teacherId);

    /**
     * Paged with start and len, like listInterviews.
     */
    @GET("one2one/{tiCourse}/user_lectures")
    Observable<BaseRsp<List<LectureBrief>>> listLectures(@Path("tiCourse") String tiCourse, @Query("start") int start, @Query("len") int len);

    @GET("one2one/lectures/{lectureId}")
    Observable<BaseRsp<SystemLecture>> getLecture(@Path("lectureId") long lectureId);

    /**
     * Keyed by the user lecture id, not by the lecture id that getLecture takes.
     */
    @GET("one2one/user_lectures/{userLectureId}/report")
    Observable<BaseRsp<O2OLectureReport>> getLectureReport(@Path("userLectureId") long userLectureId);

    /**
     * Both ids go into the path, so the plan item is looked up under its lecture.
     */
    @GET("one2one/lectures/{lectureId}/plan_items/{planItemId}")
    Observable<BaseRsp<PlanItemDetail>> getPlanItemDetail(@Path("lectureId") long lectureId, @Path("planItemId") long planItemId);

    /**
     * Reads back the evaluation that evaluateLecture posts, keyed by user lecture id.
     */
    @GET("one2one/user_lectures/{userLectureId}/evaluation")
    Observable<BaseRsp<One2OneLectureEvaluate>> getLectureEvaluate(@Path("userLectureId") long userLectureId);

    /**
     * The evaluation is sent as the body, and the response wraps a Boolean.
     */
    @POST("one2one/user_lectures/evaluation")
    Observable<BaseRsp<Boolean>> evaluateLecture(@Body One2OneLectureEvaluateRequest request);
}
