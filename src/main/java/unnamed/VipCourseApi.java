/*
 * Retrofit interface for the member course endpoint; getInstance takes the service from the
 * default RetrofitServiceCache under ApiFactory.getServiceKey(), and the course id is placed into
 * the path.
 */
package unnamed;

import com.vallenix.android.module.vip.course.data.MemberLecture;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 会员课程接口。
 */
public interface VipCourseApi {

    static VipCourseApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), VipCourseApi.class);
    }

    /**
     * A member course with its lecture sets and whether the user may watch it.
     */
    @GET("/android/member/lectures/{courseId}")
    Observable<BaseRsp<MemberLecture>> getMemberLecture(@Path("courseId") int courseId);
}
