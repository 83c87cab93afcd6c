/*
 * Retrofit endpoints for member lectures: filter labels, a paged episode list and the lecture of a
 * course, all wrapped in BaseRsp and returned as RxJava Observables.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.vip.course.data.MemberEpisode;
import com.vallenix.android.module.vip.course.data.MemberLecture;
import com.vallenix.android.module.vip.course.data.MemberLectureFilterLabel;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MemberLectureApi {
    /**
     * An interface field is static final, so the server choice and app version are read once when
     * the interface is initialised and stay fixed for the process.
     */
    String baseUrl = ApiEnvironment.getUrlPrefix() + (FbAppConfig.getInstance().isDevServer() ? "lessons-test.example" : "lessons.example") + "/android/" + KeApiConfig.getAppVersion() + "/";

    static MemberLectureApi getInstance() {
        // Fetches the service from RetrofitServiceCache's default instance, keyed by baseUrl and
        // this interface.
        return RetrofitServiceCache.getDefault().getService(baseUrl, MemberLectureApi.class);
    }

    @GET("member_lectures/{id}/filtrate_labels")
    Observable<BaseRsp<List<MemberLectureFilterLabel>>> getFilterLabels(@Path("id") int id);

    @GET("member_lectures/{id}/episodes")
    Observable<BaseRsp<List<MemberEpisode>>> getEpisodes(@Path("id") int id, @Query("filtrate_values") String filtrateValues, @Query("start") int start, @Query("len") int len);

    @GET("member_lectures")
    Observable<BaseRsp<MemberLecture>> getLectures(@Query("course_id") int courseId);
}
