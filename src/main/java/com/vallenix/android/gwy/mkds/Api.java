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

import retrofit2.Response;
import unnamed.Body;
import unnamed.GET;
import unnamed.Observable2;
import unnamed.POST;
import unnamed.Path2;
import unnamed.Query;

/**
 * Paths are relative to a base URL set elsewhere. Path2 fills the brace placeholders; Query
 * appends request parameters.
 */
public interface Api {
    @GET("jams/enrollList")
    Observable2<JamEnrollInfo> fetchEnrollList();

    /**
     * The placeholder is named mkdsId, while the method parameter is the jam id.
     */
    @POST("jam/action/lock/{mkdsId}")
    Observable2<Response<Boolean>> lockJam(@Path2("mkdsId") long jamId, @Body RequestBody requestBody);

    /**
     * The uv argument is a user version value, such as one read from GlobalVersion.getUserVersion.
     */
    @GET("jams/VersionLabelJams")
    Observable2<ReportHistory> getReportHistory(@Query("uv") long l);

    @POST("jams/{jamId}/exercise/submit")
    Observable2<Response<Void>> submitExercise(@Path2("jamId") long jamId);

    /**
     * ids is a single string, so callers must join the question ids into one value themselves.
     */
    @GET("question/jam/meta")
    Observable2<List<QuestionMeta>> getQuestionMetas(@Query("jamId") long jamId, @Query("ids") String questionIdList);

    /**
     * The request body is sent as given; this call does not encode it.
     */
    @POST("async/jams/{jamId}/exercise/update")
    Observable2<Response<Void>> updateExercise(@Path2("jamId") long jamId, @Body RequestBody requestBody);

    @POST("jams/{jamId}/enroll")
    Observable2<Response<Void>> enrollJam(@Path2("jamId") long jamId);

    /**
     * jamIds is one string carrying several jam ids.
     */
    @GET("jams/v3/jamList")
    Observable2<RunningStatus> getRunningStatus(@Query("jamIds") String jamIds);

    @GET("jams/waitingReportList/v2")
    Observable2<WaitingReportV2> getWaitingReportList();

    @GET("jams/v3/dataVersionOnly")
    Observable2<GlobalVersion> getGlobalVersion();

    @GET("jams/{jamId}/userAnswers")
    Observable2<List<UserAnswer>> getUserAnswers(@Path2("jamId") long jamId);

    /**
     * Same endpoint as getUserAnswers, with a paramToken query added.
     */
    @GET("jams/{jamId}/userAnswers")
    Observable2<List<UserAnswer>> getUserAnswersWithToken(@Path2("jamId") long jamId, @Query("paramToken") String str);

    /**
     * JSON key jamBreifReports is spelled as the server sends it; renaming the annotation would
     * leave the list null.
     */
    class WaitingReportV2 extends BaseData {
        @SerializedName("jamBreifReports")
        public List<BriefReport> waitingReportList;
        public List<Integer> combineJamIds;

        public WaitingReportV2() {
        }
    }
}
