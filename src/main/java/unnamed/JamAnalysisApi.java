/*
 * Retrofit declarations for study calendar and jam analysis requests, each answering a cold
 * Observable of a BaseRsp wrapper. With the RxJava adapter, a request is sent only when the
 * Observable is subscribed. The calendar calls form a chain: getStudyCalendarId turns a content
 * type and id into a calendar id, which getSyllabus and getPhase then need as a path value. The
 * jam analysis calls go from the analyses of a course to one analysis, its lessons and report, and
 * its resit exercises.
 */
package unnamed;

import com.vallenix.android.gwy.mkjxk.data.AnalysisReportHome;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysis;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.gwy.mkjxk.data.JamPersonalResitPaper;
import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The study calendar of a course: the calendar of a content, its syllabus and the tasks of one
 * phase; and the jam analyses of the user: the analyses of a course, the resit and personal papers
 * and their exercises. Made by JamAnalysisApiFactory.
 */
public interface JamAnalysisApi {

    @GET("study_calendars/id")
    Observable<BaseRsp<Long>> getStudyCalendarId(@Query("content_type") long contentType, @Query("content_id") long contentId);

    @GET("study_calendars/{calendarId}/syllabus")
    Observable<BaseRsp<Syllabus>> getSyllabus(@Path("calendarId") long calendarId);

    @GET("study_calendars/{calendarId}/phases/{phaseId}")
    Observable<BaseRsp<Syllabus.Phase>> getPhase(@Path("calendarId") long calendarId, @Path("phaseId") long phaseId);

    @GET("jam_analysis/{tiCourse}/user_jam_analyses")
    Observable<BaseRsp<List<JamAnalysis>>> fetchJamAnalysis(@Path("tiCourse") String tiCourse);

    @GET("jam_analysis/user_jam_analyses/{jamAnalysisId}")
    Observable<BaseRsp<JamAnalysis>> fetchJamAnalysisDetail(@Path("jamAnalysisId") int jamAnalysisId);

    @GET("jam_analysis/user_jam_analysis_lessons/{lessonId}")
    Observable<BaseRsp<JamAnalysisLessonDetail>> fetchLessonDetail(@Path("lessonId") int lessonId);

    @GET("jam_analysis/{jamAnalysisId}/personal_resit_papers")
    Observable<BaseRsp<List<JamPersonalResitPaper>>> fetchPersonalResitPapers(@Path("jamAnalysisId") int jamAnalysisId);

    /**
     * The exercise of one personal resit paper is addressed by both the analysis id and the
     * paper's spid.
     */
    @GET("jam_analysis/{jamAnalysisId}/personal_resit_papers/{spid}/exercise")
    Observable<BaseRsp<JamAnalysisLessonDetail.JamExercise>> fetchPersonalExercise(@Path("jamAnalysisId") int jamAnalysisId,
                                                                                   @Path("spid") int spid);

    @GET("jam_analysis/resit_papers/{resitPaperId}/exercise")
    Observable<BaseRsp<JamAnalysisLessonDetail.Exercise>> fetchResitExercise(@Path("resitPaperId") int resitPaperId);

    @GET("jam_analysis/user_jam_analysis_lessons/{lessonId}/objective_report")
    Observable<BaseRsp<AnalysisReportHome>> fetchReportHome(@Path("lessonId") int lessonId);

    /**
     * The instance is whatever JamAnalysisApiFactory builds; callers get it here rather than
     * building the service themselves.
     */
    static JamAnalysisApi getInstance() {
        return JamAnalysisApiFactory.createJamAnalysisApi();
    }
}
