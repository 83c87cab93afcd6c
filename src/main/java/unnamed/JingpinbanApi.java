/*
 * Retrofit declarations for 精品班 requests. Each path starts with "/", which Retrofit resolves from
 * the host root, replacing any path in the base address. The base address is
 * ApiFactory.getServiceKey(), which both getInstance and getShareUrl use as the leading part of a
 * URL.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.teacher.TeacherList;
import com.vallenix.android.module.jingpinban.training.home.data.TrainingData;
import com.vallenix.android.module.jingpinban.training.record.data.ExerciseRecord;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 training, teacher and lecture task requests.
 */
public interface JingpinbanApi {

    static JingpinbanApi getInstance() {
        // The service is fetched from the default RetrofitServiceCache with the service key and
        // this interface.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), JingpinbanApi.class);
    }

    /** Address of the image the server renders for sharing a training summary. */
    static String getShareUrl(TrainingData data, String shareId) {
        // Only shareId shapes the address; the data argument does not enter it.
        return ApiFactory.getServiceKey() + "/android/jingpinban/trainings/share/" + shareId + ".jpg";
    }

    @GET("/android/jingpinban/trainings/{userTrainingId}")
    Observable<BaseRsp<TrainingData>> getTraining(@Path("userTrainingId") long userTrainingId);

    /**
     * A POST with no body; the training and step ids in the path are the whole request.
     */
    @POST("/android/jingpinban/trainings/{userTrainingId}/steps/{stepId}/exercise")
    Observable<BaseRsp<ExerciseRecord.Exercise>> createExercise(@Path("userTrainingId") long userTrainingId,
                                                                @Path("stepId") long stepId);

    @GET("/android/jingpinban/trainings/{userTrainingId}/exercise_record")
    Observable<BaseRsp<ExerciseRecord>> getExerciseRecord(@Path("userTrainingId") long userTrainingId);

    @GET("/android/jingpinban/lectures/{lectureId}/teachers")
    Observable<BaseRsp<TeacherList>> getLectureTeachers(@Path("lectureId") long lectureId);

    /**
     * offset and len page through the tasks one teacher gives in a lecture, so a list loads in
     * slices rather than all at once.
     */
    @GET("/android/jingpinban/lectures/{lectureId}/teachers/{teacherId}/tasks")
    Observable<BaseRsp<List<Task>>> getLectureTasks(@Path("lectureId") long lectureId, @Path("teacherId") long teacherId,
                                                    @Query("offset") int offset, @Query("len") int len);

    /** The user's 精品班 lecture: the one given by id, else the current one of the tiku course. */
    @GET("/android/jingpinban/user_lectures/current")
    Observable<BaseRsp<PrimeLecture>> getLecture(@Query("ti_course") String tiCourse, @Query("lecture_id") long lectureId);
}
