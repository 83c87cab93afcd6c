/*
 * Retrofit interface on the course base URL for the recite feature. Courses and books lead to a
 * book's subjects, and a subject's key points load for a given mode. Each key point can then be
 * remembered, noted or skipped, and the recite mode has its own read and write endpoint. api() and
 * getInstance() return the same cached service, while remoteApi takes it from the cache chosen by
 * type.
 */
package unnamed;

import com.vallenix.android.module.recite.home.ReciteCourse;
import com.vallenix.android.module.recite.home.SubjectItem;
import com.vallenix.android.module.recite.keypoints.data.ReciteKeyPoints;
import com.vallenix.android.module.recite.keypoints.data.ReciteRememberRet;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Recite (背诵) books, subjects and key points.
 */
public interface ReciteApi {

    static ReciteApi api() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/", ReciteApi.class);
    }

    /**
     * Same service as api(), under another name.
     */
    static ReciteApi getInstance() {
        return api();
    }

    /**
     * The service from the retrofit cache of the given type.
     */
    static ReciteApi remoteApi(int type) {
        // Uses the same base URL and interface as api(); only the cache instance, chosen by type,
        // differs.
        return RetrofitServiceCache.getInstance(type).getService(KeApiConfig.getBaseUrl() + "/", ReciteApi.class);
    }

    @GET("recite/android/courses")
    Observable<BaseRsp<List<ReciteCourse>>> getCourses(@Query("course") String course);

    @GET("recite/android/books")
    Observable<BaseRsp<List<SubjectItem.BooKItem>>> getBooks(@Query("prefix") String prefix);

    @GET("recite/android/books/{bookId}/subjects")
    Observable<BaseRsp<List<SubjectItem>>> getBookSubjects(@Path("bookId") long bookId);

    @GET("recite/android/mode")
    Observable<BaseRsp<Integer>> getMode();

    /**
     * Because the request is form-encoded, mode travels as a field in the POST body, not in the
     * query.
     */
    @FormUrlEncoded
    @POST("recite/android/mode")
    Observable<BaseRsp<Boolean>> setMode(@Field("mode") int mode);

    /**
     * The subject id goes in the path and the mode in the query, so one subject can be requested
     * once per mode.
     */
    @GET("recite/android/subjects/{subjectId}/keypoints")
    Observable<BaseRsp<ReciteKeyPoints>> getKeyPoints(@Path("subjectId") long subjectId, @Query("mode") int mode);

    /**
     * The request has no body; the key point id in the path is all it sends.
     */
    @POST("recite/android/keypoints/{keyPointId}/remember")
    Observable<BaseRsp<ReciteRememberRet>> rememberKeyPoint(@Path("keyPointId") long keyPointId);

    @FormUrlEncoded
    @POST("recite/android/keypoints/{keyPointId}/note")
    Observable<BaseRsp<ReciteRememberRet>> noteKeyPoint(@Path("keyPointId") long keyPointId, @Field("mode") int mode);

    @POST("recite/android/keypoints/{keyPointId}/skip")
    Observable<BaseRsp<Boolean>> skipKeyPoint(@Path("keyPointId") long keyPointId);
}
