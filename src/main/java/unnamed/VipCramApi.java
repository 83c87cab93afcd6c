/*
 * Retrofit interface for cram practice items; the course code fills the path segment and the quiz
 * id goes to the query, and the body is read straight into CramItemBean with no BaseRsp envelope.
 */
package unnamed;

import com.vallenix.android.module.vip.cram.data.CramItemBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 会员冲刺（每日练习）接口。
 */
public interface VipCramApi {

    static VipCramApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), VipCramApi.class);
    }

    /**
     * The practice blocks of a course for one quiz; quizId 0 lets the server pick.
     */
    @GET("/android/{tiCourse}/member/cram/items")
    Observable<CramItemBean> getCramItems(@Path("tiCourse") String tiCourse, @Query("quizId") long quizId);
}
