package unnamed;

import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The study calendar of a course: the calendar of a content, its syllabus and the tasks of one
 * phase. Made by JamAnalysisApiFactory.
 */
public interface JamAnalysisApi {

    @GET("study_calendars/id")
    Observable<BaseRsp<Long>> getStudyCalendarId(@Query("content_type") long contentType, @Query("content_id") long contentId);

    @GET("study_calendars/{calendarId}/syllabus")
    Observable<BaseRsp<Syllabus>> getSyllabus(@Path("calendarId") long calendarId);

    @GET("study_calendars/{calendarId}/phases/{phaseId}")
    Observable<BaseRsp<Syllabus.Phase>> getPhase(@Path("calendarId") long calendarId, @Path("phaseId") long phaseId);
}
