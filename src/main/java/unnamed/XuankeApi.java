/*
 * Retrofit declarations that read one course selection by task id and the selection summaries of a
 * lecture. getInstance asks RetrofitServiceCache for the service under ApiFactory's service key.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.xuanke.history.XuankeSummary;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 course selection (选课): one selection and the user's past ones.
 */
public interface XuankeApi {

    static XuankeApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), XuankeApi.class);
    }

    /**
     * The paths start with a slash, so they resolve against the host root, not against any path in
     * the base url.
     */
    @GET("/android/jingpinban/xuanke/{taskId}")
    Observable<BaseRsp<XuankeDetail>> getDetail(@Path("taskId") long taskId);

    @GET("/android/jingpinban/lectures/{lectureId}/xuanke/summaries")
    Observable<BaseRsp<List<XuankeSummary>>> getSummaries(@Path("lectureId") long lectureId);
}
