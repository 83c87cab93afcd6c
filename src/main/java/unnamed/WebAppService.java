/*
 * Retrofit interface for recruitment article and tag endpoints. The paths have no leading slash,
 * so they resolve against the base url of the Retrofit instance that builds the interface. Every
 * call returns an Observable of a BaseRsp envelope. The feed and saveFilter send a FilterRequest
 * as the request body, and the feed also puts the exam id in the query. The tag calls list tags by
 * parent and type, or search them by degree and keyword.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.moment.home.zhaokao.data.ArticleNumInfo;
import com.vallenix.android.moment.home.zhaokao.filter.FilterRequest;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Recruitment (zhaokao) articles on the article service, base url from ArticleNumApi: counts, the
 * filtered feed, filter tags and the user's saved filter.
 */
public interface WebAppService {
    @GET("article/zhaokao/num")
    Observable<BaseRsp<ArticleNumInfo>> getArticleNum();

    @POST("article/zhaokao/filter/recommend")
    Observable<BaseRsp<RecommendWrapper>> filterRecommend(@Body FilterRequest request, @Query("examId") String examId);

    @GET("article/tag/filter/groups")
    Observable<BaseRsp<List<List<ArticleTag>>>> getFilterGroups();

    @GET("article/tag/list")
    Observable<BaseRsp<List<ArticleTag>>> getTagList(@Query("parentId") long parentId, @Query("type") int type);

    @GET("article/tag/children")
    Observable<BaseRsp<List<ArticleTag>>> listChildTags(@Query("parentId") long parentId, @Query("type") int type);

    @GET("article/tag/search")
    Observable<BaseRsp<List<List<ArticleTag>>>> searchTags(@Query("degreeId") long degreeId, @Query("keyword") String keyword);

    @POST("article/tag/filter/save")
    Observable<BaseRsp<Boolean>> saveFilter(@Body FilterRequest body);
}
