package unnamed;

import com.vallenix.android.business.moment.bean.ArticlePlayListBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;

/**
 * Query names don't match the Java parameter names: "num" carries action and "score" carries
 * articleId, so keep the annotation strings when renaming parameters.
 */
public interface ArticleVodApi {

    @HttpGet("/android/article/vod/list")
    Observable<BaseRsp<ArticlePlayListBean>> getArticlePlayList(@QueryParam("columnId") int columnId,
                                                                @QueryParam("year") int year,
                                                                @QueryParam("month") int month,
                                                                @QueryParam("num") int action,
                                                                @QueryParam("score") long articleId,
                                                                @QueryParam("refreshType") int refreshType);

    /**
     * The breakpoint position is sent as a query parameter even though this is a POST.
     */
    @HttpPost("/android/article/vod/breakpoint")
    Observable<BaseRsp<Boolean>> saveBreakpoint(@QueryParam("articleId") long articleId,
                                                @QueryParam("vodId") long vodId,
                                                @QueryParam("breakpoint") int breakpoint);
}
