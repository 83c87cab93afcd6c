/*
 * Declares the Retrofit endpoints for fetching an article video play list and saving a playback
 * breakpoint; each call returns an RxJava Observable wrapping a BaseRsp, so no request is made
 * until it is subscribed.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticlePlayListBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ArticleVodApi {

    /**
     * The action argument is sent as the query parameter num and articleId as score.
     */
    @GET("/android/article/vod/list")
    Observable<BaseRsp<ArticlePlayListBean>> getArticlePlayList(@Query("columnId") int columnId,
                                                                @Query("year") int year,
                                                                @Query("month") int month,
                                                                @Query("num") int action,
                                                                @Query("score") long articleId,
                                                                @Query("refreshType") int refreshType);

    /**
     * All three values go in the query string, not a request body, even though this is a POST.
     */
    @POST("/android/article/vod/breakpoint")
    Observable<BaseRsp<Boolean>> saveBreakpoint(@Query("articleId") long articleId,
                                                @Query("vodId") long vodId,
                                                @Query("breakpoint") int breakpoint);
}
