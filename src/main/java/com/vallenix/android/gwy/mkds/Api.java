/*
 * Declares the Retrofit HTTP endpoints for mock exams ("jams"): the enroll list, enrolling,
 * locking, submitting and updating an exercise, running status, version counters, question metas,
 * user answers and report lists. Every call returns an RxJava Observable. Calls whose body is
 * unused return a Retrofit Response, so callers can still read the HTTP status. The relative paths
 * resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.vallenix.android.gwy.mkds;

import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.JamEnrollInfo;
import com.vallenix.android.gwy.mkds.data.ReportHistory;
import com.vallenix.android.gwy.mkds.data.RunningStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

public interface Api {
    @GET("jams/enrollList")
    Observable<JamEnrollInfo> fetchEnrollList();

    /**
     * The path placeholder is named mkdsId, but the value bound to it is the jamId argument.
     */
    @POST("jam/action/lock/{mkdsId}")
    Observable<Response<Boolean>> lockJam(@Path("mkdsId") long jamId, @Body RequestBody requestBody);

    /**
     * Sends the version as the uv query, the same short key GlobalVersion maps to userVersion.
     */
    @GET("jams/VersionLabelJams")
    Observable<ReportHistory> getReportHistory(@Query("uv") long l);

    @POST("jams/{jamId}/exercise/submit")
    Observable<Response<Void>> submitExercise(@Path("jamId") long jamId);

    /**
     * The question ids are sent as one string, so the caller must join them before the call.
     */
    @GET("question/jam/meta")
    Observable<List<QuestionMeta>> getQuestionMetas(@Query("jamId") long jamId, @Query("ids") String questionIdList);

    @POST("async/jams/{jamId}/exercise/update")
    Observable<Response<Void>> updateExercise(@Path("jamId") long jamId, @Body RequestBody requestBody);

    @POST("jams/{jamId}/enroll")
    Observable<Response<Void>> enrollJam(@Path("jamId") long jamId);

    /**
     * Several jam ids travel in one string query value.
     */
    @GET("jams/v3/jamList")
    Observable<RunningStatus> getRunningStatus(@Query("jamIds") String jamIds);

    @GET("jams/waitingReportList/v2")
    Observable<WaitingReportV2> getWaitingReportList();

    @GET("jams/v3/dataVersionOnly")
    Observable<GlobalVersion> getGlobalVersion();

    @GET("jams/{jamId}/userAnswers")
    Observable<List<UserAnswer>> getUserAnswers(@Path("jamId") long jamId);

    /**
     * Hits the same endpoint as getUserAnswers and adds only the paramToken query.
     */
    @GET("jams/{jamId}/userAnswers")
    Observable<List<UserAnswer>> getUserAnswersWithToken(@Path("jamId") long jamId, @Query("paramToken") String str);

    /**
     * Gson maps the JSON key jamBreifReports, spelled exactly so, onto waitingReportList.
     */
    class WaitingReportV2 extends BaseData {
        @SerializedName("jamBreifReports")
        public List<BriefReport> waitingReportList;
        public List<Integer> combineJamIds;

        public WaitingReportV2() {
        }
    }
}
