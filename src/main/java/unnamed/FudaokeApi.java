/*
 * Retrofit service for the tutoring-session times of one course. getFudaokeTime sends a GET with
 * courseId in the path, and the reply wraps a FudaokeTimeDes in BaseRsp.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip.FudaokeTimeDes;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 tutoring course (辅导课) times of a course.
 */
public interface FudaokeApi {

    /**
     * Looked up from the shared service cache under ApiFactory's service key on every call.
     */
    static FudaokeApi getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), FudaokeApi.class);
    }

    @GET("/android/jingpinban/fudaoke/courses/{courseId}/time")
    Observable<BaseRsp<FudaokeTimeDes>> getFudaokeTime(@Path("courseId") long courseId);
}
