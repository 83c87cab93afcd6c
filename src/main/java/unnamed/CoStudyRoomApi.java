/*
 * Retrofit endpoints for the co-study room. Each call returns an RxJava Observable of a BaseRsp
 * wrapper. Ids are filled into the path, and extra values travel as query parameters, a body or
 * form fields.
 */
package unnamed;

import com.vallenix.android.module.coroom.data.CoStudyRoom;
import com.vallenix.android.module.coroom.data.InformStudent;
import com.vallenix.android.module.coroom.history.StudyRoomDayTime;
import com.vallenix.android.module.coroom.report.StudyReport;
import com.vallenix.android.module.zixi.playback.snapshot.SignInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The shared study room (co-study room) endpoints of the course service.
 */
public interface CoStudyRoomApi {
    /**
     * Both ids go into the path: room 12 and lesson 34 give android/costudyroom/12/lessons/34.
     */
    @GET("android/costudyroom/{studyRoomId}/lessons/{lessonId}")
    Observable<BaseRsp<CoStudyRoom>> getStudyRoom(@Path("studyRoomId") long studyRoomId, @Path("lessonId") long lessonId);

    /**
     * A POST without a body; source_id and duration travel as query parameters.
     */
    @POST("android/costudyroom/{studyRoomId}/lessons/{lessonId}/seat")
    Observable<BaseRsp<Boolean>> holdSeat(@Path("studyRoomId") long studyRoomId, @Path("lessonId") long lessonId,
                                          @Query("source_id") long sourceId, @Query("duration") int duration);

    /**
     * The InformStudent object is sent as the request body, serialized by Retrofit's converter.
     */
    @POST("android/costudyroom/inform")
    Observable<BaseRsp<Void>> informStudent(@Body InformStudent informStudent);

    /**
     * user_lecture_id goes as a query parameter beside the room id in the path.
     */
    @GET("android/costudyroom/{studyRoomId}/report")
    Observable<BaseRsp<StudyReport>> getStudyReport(@Path("studyRoomId") long studyRoomId, @Query("user_lecture_id") long userLectureId);

    /**
     * start and len page through the history as query parameters, alongside user_lecture_id.
     */
    @GET("android/costudyroom/history")
    Observable<BaseRsp<List<StudyRoomDayTime>>> getStudyHistory(@Query("user_lecture_id") long userLectureId,
                                                               @Query("start") int start, @Query("len") int len);

    // upload sign for the video highlights of a room
    @GET("android/costudyroom/lessons/{lessonId}/video/sign")
    Observable<BaseRsp<SignInfo>> getVideoSign(@Path("lessonId") long lessonId);

    /**
     * file_name and sign go as url-encoded form fields in the POST body, with the lesson id in the
     * path.
     */
    @FormUrlEncoded
    @POST("android/costudyroom/lessons/{lessonId}/video")
    Observable<BaseRsp<Boolean>> submitVideo(@Path("lessonId") long lessonId, @Field("file_name") String fileName,
                                             @Field("sign") String sign);
}
