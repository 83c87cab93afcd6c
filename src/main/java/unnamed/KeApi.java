/*
 * Declares Retrofit endpoints of the ke service's self-study area, each returning an RxJava
 * Observable that wraps a BaseRsp envelope. The interface holds no host, and its paths have no
 * leading slash, so they resolve under the base URL of whichever Retrofit instance creates it.
 * Several methods are overloaded only on argument type: a long or String argument selects one path
 * and an int argument selects another. The drill calls share the userLectureId path segment.
 * matchLesson, getOngoingLesson, enterRoom and getLessonData all return LessonData. updateSnapshot
 * sends a file name with a sign string of the kind getSnapshotSign fetches.
 */
package unnamed;

import com.vallenix.android.module.coroom.data.CoStudyRoomList;
import com.vallenix.android.module.zixi.gridroom.data.LessonQuestions;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;
import com.vallenix.android.module.zixi.playback.snapshot.SignInfo;
import com.vallenix.android.module.zixi.roomlist.RoomsData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zixi.common.data.ZixiBriefInfo;
import com.vallenix.android.zixi.common.data.ZixiDetail;

import com.vallenix.android.module.zixi.gridroom.data.PraiseStata;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The course service's self-study (zixi) endpoints.
 */
public interface KeApi {
    /**
     * The path is relative, so Retrofit appends it to the base URL of the instance that built this
     * interface.
     */
    @GET("android/zixi/{zixiId}/detail")
    Observable<BaseRsp<ZixiDetail>> getZixiDetail(@Path("zixiId") long zixiId);

    /**
     * This is overloaded with the String version below. An int argument picks this query-based
     * path, and a String picks the per-course path.
     */
    @GET("android/zixi/brief_info")
    Observable<BaseRsp<ZixiBriefInfo>> listBriefInfos(@Query("user_lecture_id") int userLectureId);

    // the user's self-study rooms of a course (sale center history)
    @GET("android/{tiCourse}/zixi/brief_infos")
    Observable<BaseRsp<List<ZixiBriefInfo>>> listBriefInfos(@Path("tiCourse") String tiCourse);

    /**
     * A long zixiId selects this overload, while an int argument selects the drill rooms path
     * below, so changing the argument's Java type silently changes the endpoint.
     */
    @GET("android/zixi/{zixiId}/study_rooms")
    Observable<BaseRsp<CoStudyRoomList>> listRooms(@Path("zixiId") long zixiId);

    // drill study rooms of a bought lecture, grouped by topic
    @GET("android/zixi/drill/{userLectureId}/rooms")
    Observable<BaseRsp<RoomsData>> listRooms(@Path("userLectureId") int userLectureId);

    // a free seat in a room of the topic (any room of the lecture for topic 0)
    @FormUrlEncoded
    @POST("android/zixi/drill/{userLectureId}/match")
    Observable<BaseRsp<LessonData>> matchLesson(@Path("userLectureId") int userLectureId,
                                                @Field("topic_id") long topicId, @Field("room_id") long roomId);

    // the lesson the user is still in, if any
    @GET("android/zixi/drill/{userLectureId}/ongoing")
    Observable<BaseRsp<LessonData>> getOngoingLesson(@Path("userLectureId") int userLectureId,
                                                     @Query("room_id") long roomId);

    @FormUrlEncoded
    @POST("android/zixi/drill/{userLectureId}/enter")
    Observable<BaseRsp<LessonData>> enterRoom(@Path("userLectureId") int userLectureId, @Field("lesson_id") long roomId);

    // questions the teacher set for a lesson of a room
    @GET("android/zixi/lessons/{lessonId}/questions")
    Observable<BaseRsp<LessonQuestions>> getLessonQuestions(@Path("lessonId") long lessonId, @Query("type") int type);

    // questions a drill lesson has opened up to startTime, content in the given format ("UBB")
    @GET("android/zixi/drill/lessons/{lessonId}/questions")
    Observable<BaseRsp<LessonQuestions>> getLessonQuestions(@Path("lessonId") long lessonId, @Query("start_time") long startTime,
                                                            @Query("format") String format);

    // upload sign for a room's snapshot clip of the given file type
    @GET("android/episodes/{episodeId}/rooms/{roomId}/snapshot/sign")
    Observable<BaseRsp<SignInfo>> getSnapshotSign(@Path("episodeId") long episodeId, @Path("roomId") long roomId,
                                                  @Query("type") String type);

    /**
     * This form-encoded POST reports an uploaded snapshot file by name together with its sign, and
     * the answer is a Boolean inside the BaseRsp envelope.
     */
    @FormUrlEncoded
    @POST("android/episodes/{episodeId}/rooms/{roomId}/snapshot")
    Observable<BaseRsp<Boolean>> updateSnapshot(@Path("episodeId") long episodeId, @Path("roomId") long roomId,
                                                @Field("file_name") String fileName, @Field("sign") String sign);

    // a drill lesson of the user's lecture
    @GET("android/zixi/drill/{userLectureId}/lessons/{lessonId}")
    Observable<BaseRsp<LessonData>> getLessonData(@Path("userLectureId") long userLectureId, @Path("lessonId") long lessonId);

    // who praised whom in a drill lesson
    @GET("android/zixi/drill/{userLectureId}/lessons/{lessonId}/praise")
    Observable<BaseRsp<List<PraiseStata>>> getPraiseStats(@Path("userLectureId") long userLectureId, @Path("lessonId") long lessonId);

    // gives (status "1") or withdraws (status "-1") a praise; body: lessonId, praisedUserId, status, userLectureId
    @POST("android/zixi/drill/praise")
    Observable<BaseRsp<Boolean>> updatePraise(@Body Map<String, Object> body);
}
