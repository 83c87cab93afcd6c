/*
 * Retrofit endpoints of one user's course selection, identified by userXuankeId. They cover
 * booking a lesson interval, moving it, confirming a theme's interval, and the server checks run
 * before submitting. get uses the same RetrofitServiceCache lookup under ApiFactory's service key
 * as XuankeApi. All paths are absolute, so they ignore any path in the base url. The Boolean
 * results carry only the server's yes or no. Failures arrive in the BaseRsp wrapper or as
 * Observable errors.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;
import com.vallenix.android.module.jingpinban.xuanke.result.SubmitCheck;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.IntervalChangeRequest;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.IntervalSetRequest;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.LectureInterval;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 course selection: booking, moving and confirming lesson times, and the checks before submitting.
 */
public interface XuankeService {

    static XuankeService get() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), XuankeService.class);
    }

    @POST("/android/jingpinban/xuanke/intervals/set")
    Observable<BaseRsp<Boolean>> setInterval(@Body IntervalSetRequest request);

    @POST("/android/jingpinban/xuanke/intervals/change")
    Observable<BaseRsp<Boolean>> changeInterval(@Body IntervalChangeRequest request);

    /**
     * Both ids go into the path; the reply is a LectureInterval for that theme.
     */
    @POST("/android/jingpinban/xuanke/{userXuankeId}/themes/{reservationThemeId}/confirm")
    Observable<BaseRsp<LectureInterval>> confirmInterval(@Path("userXuankeId") long userXuankeId,
                                                         @Path("reservationThemeId") long reservationThemeId);

    @GET("/android/jingpinban/xuanke/{userXuankeId}/submit_check")
    Observable<BaseRsp<SubmitCheck>> checkSubmit(@Path("userXuankeId") long userXuankeId);

    @GET("/android/jingpinban/xuanke/{userXuankeId}/yuyue_groups")
    Observable<BaseRsp<List<XuankeDetail.YuyueGroup>>> getYuyueGroups(@Path("userXuankeId") long userXuankeId);

    @GET("/android/jingpinban/xuanke/{userXuankeId}/lesson_arrangement")
    Observable<BaseRsp<Boolean>> checkLessonArrangement(@Path("userXuankeId") long userXuankeId);
}
