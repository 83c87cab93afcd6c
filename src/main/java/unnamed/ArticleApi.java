/*
 * Retrofit interface whose calls return an RxJava Observable of the server's BaseRsp wrapper.
 * Callers obtain the shared instance through get, which asks RetrofitServiceCache for a service
 * bound to the android base url.
 */
package unnamed;

import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.article.data.ArticleTimeLine;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Member articles: article cards of a course phase and their time line.
 */
public interface ArticleApi {

    /**
     * The trailing "/" lets the relative endpoint paths resolve under the base url's path.
     */
    static ArticleApi get() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", ArticleApi.class);
    }

    @GET("member/articles")
    Observable<BaseRsp<List<ArticleListBean>>> listArticles(@Query("courseId") int courseId, @Query("phaseId") int phaseId,
                                                            @Query("len") int pageSize, @Query("cursor") Long cursor,
                                                            @Query("type") int type, @Query("dateKeys") String dateKeys);

    @GET("member/articles/time_lines")
    Observable<BaseRsp<List<ArticleTimeLine>>> listTimeLines(@Query("dateKeys") String dateKeys);

    @GET("member/articles/permission")
    Observable<BaseRsp<Boolean>> hasPermission();
}
