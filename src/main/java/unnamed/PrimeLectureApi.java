/*
 * Declares one Retrofit GET for a user's lectures. getInstance fetches the implementation from the
 * shared service cache under ApiFactory's key, and callers choose the threads.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.PrimeLectureItem;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's 精品班 lectures of a tiku course, page by page.
 */
public interface PrimeLectureApi {

    /**
     * The service comes from RetrofitServiceCache under ApiFactory's key rather than being built
     * here.
     */
    static PrimeLectureApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), PrimeLectureApi.class);
    }

    /**
     * offset and len page the list, so the next request starts at offset plus len.
     */
    @GET("/android/jingpinban/user_lectures")
    Observable<BaseRsp<List<PrimeLectureItem>>> listMyLectures(@Query("ti_course") String tiCourse,
                                                              @Query("offset") int offset, @Query("len") int len);
}
