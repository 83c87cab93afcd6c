/*
 * Retrofit interface declaring the community HTTP endpoints: recommendation feeds, search, topics,
 * blocking, following, reporting, posts, comments and user pages. Each method maps to a path with
 * query or body parameters. Most return an RxJava Observable, and two return a Single. The result
 * is wrapped in BaseRsp, except getDefaultFollowUsers, which uses DefaultFollowResp. Paged lists
 * take num as the page size together with either a score cursor or an offset. Where score is a
 * nullable Long, passing null makes Retrofit leave the parameter out of the URL.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.CampCommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.moment.complain.ComplainTypeInfo;
import com.vallenix.android.moment.effect.EffectWord;
import com.vallenix.android.moment.home.collects.data.BatchFollowReqData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowItemData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowResp;
import com.vallenix.android.moment.home.feed.data.HotSearchBanner;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.moment.home.feed.data.ReportContent;
import com.vallenix.android.moment.search.SearchAssociation;
import com.vallenix.android.moment.search.SearchInitConst;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.moment.topic.TopicDetail;
import com.vallenix.android.moment.user.data.BlackInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 圈子相关接口
 */
public interface MomentApi {

    /**
     * 拉取推荐首页
     *
     * @param feedTabId 发现tab id
     * @param num       每次拉取数量
     */
    @GET("/android/recommend/info")
    Observable<BaseRsp<RecommendWrapper>> getRecommendInfo(@Query("startup") boolean isStartup,
                                                            @Query("tabId") int feedTabId,
                                                            @Query("num") int num,
                                                            @Query("refreshType") int refreshType,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("timestamp") long timestamp,
                                                            @Query("pageId") String pageId);

    /**
     * 拉取关注tab数据
     */
    @GET("/android/recommend/follow/list")
    Observable<BaseRsp<List<RecommendInfo>>> getRecommendFollowList(@Query("num") int num,
                                                                     @Query("score") Long score);

    /**
     * Pages with an integer offset and num rather than the score cursor used by most lists here.
     * searchKey, searchType and pageId are all sent as plain query parameters.
     */
    @GET("/android/explore/search/list/v2")
    Observable<BaseRsp<List<RecommendInfo>>> searchExplore(@Query("searchKey") String searchKey,
                                                                      @Query("searchType") int searchType,
                                                                      @Query("offset") int offset,
                                                                      @Query("num") int num,
                                                                      @Query("pageId") String pageId);

    /**
     * 获取活动详情
     */
    @GET("/android/experience/info")
    Observable<BaseRsp<Topic>> getExperienceInfo();

    /**
     * score is a nullable Long, so a null value drops it from the request entirely, while num is
     * always sent.
     */
    @GET("/android/experience/list")
    Observable<BaseRsp<List<RecommendInfo>>> getExperienceList(@Query("num") int num,
                                                                @Query("score") Long score);

    /**
     * score is a primitive long here, so it is always sent. Callers must pass a concrete value
     * even for the first page, unlike the Long-score lists.
     */
    @GET("/android/user/post/list")
    Observable<BaseRsp<List<Post>>> getUserPosts(@Query("ownerId") long ownerId,
                                                  @Query("score") long score,
                                                  @Query("num") int num);

    /**
     * 获取个人的拉黑列表
     */
    @GET("/android/block/list")
    Observable<BaseRsp<List<BlackInfo>>> getBlockList(@Query("num") int num,
                                                       @Query("score") Long score);

    /**
     * 获取话题的置顶列表
     */
    @GET("/android/topic/toplist")
    Observable<BaseRsp<List<Topic>>> getTopicTopList(@Query("num") int num,
                                                      @Query("offset") long offset);

    /**
     * Same path as getTopicTopList but with no num or offset, so the request carries no paging
     * parameters at all.
     */
    @GET("/android/topic/toplist")
    Observable<BaseRsp<List<Topic>>> getTopicTopListDefault();

    /**
     * 获取最近使用的话题
     */
    @GET("/android/topic/recent/used")
    Observable<BaseRsp<List<Topic>>> getRecentUsedTopics();

    /**
     * 获取搜索的各种const值
     */
    @GET("/android/explore/consts")
    Observable<BaseRsp<SearchInitConst>> getSearchConsts();

    /**
     * 搜索联想词
     */
    @GET("/android/explore/search/association")
    Observable<BaseRsp<List<SearchAssociation>>> searchAssociation(@Query("searchKey") CharSequence searchKey);

    /**
     * 获取特效词库
     */
    @GET("/android/specialEffectWord/list")
    Observable<BaseRsp<List<EffectWord>>> getEffectWords();

    /**
     * 获取默认举报类型
     */
    @GET("/android/report/type_list")
    Observable<BaseRsp<List<ReportContent>>> getReportTypes();

    /**
     * 举报评论
     */
    @POST("/android/comment/report")
    Observable<BaseRsp<Boolean>> reportComment(@Query("commentId") String commentId,
                                               @Query("reason") int reason);


    /**
     * 拉黑用户
     */
    @GET("/android/block")
    Observable<BaseRsp<Boolean>> blockUser(@Query("blockedUserId") long blockedUserId);

    /**
     * 取消拉黑
     */
    @DELETE("/android/block/unblock")
    Observable<BaseRsp<Boolean>> unblockUser(@Query("blockedUserId") long blockedUserId);

    /**
     * 关注用户
     */
    @POST("/android/user/follow")
    Observable<BaseRsp<Boolean>> followUser(@Query("ownerId") long targetUserId);

    /**
     * 获取举报类型列表
     */
    @GET("/android/report/type_list/comment")
    Observable<BaseRsp<List<ComplainTypeInfo>>> getCommentReportTypes();

    /**
     * Fetches a topic's metadata by id. getTopicObjectList pages the topic's contents with num and
     * a nullable score.
     */
    @GET("/android/topic/info")
    Observable<BaseRsp<Topic>> getTopicInfo(@Query("id") long topicId);

    /**
     * 获取话题实体
     */
    @GET("/android/topic/object/list")
    Observable<BaseRsp<TopicDetail>> getTopicObjectList(@Query("id") long topicId,
                                                         @Query("num") int num,
                                                         @Query("score") Long score);

    /**
     * 获取话题词
     */
    @GET("/android/topic/hotquery/list")
    Observable<BaseRsp<List<Topic>>> getTopicHotQueries(@Query("num") int num);

    /**
     * 获取默认关注用户列表
     */
    @GET("/android/recommend/default/follow/users")
    Observable<DefaultFollowResp<List<DefaultFollowItemData>>> getDefaultFollowUsers();

    /**
     * 批量关注订阅的用户
     */
    @POST("/android/user/batch/follow")
    Observable<BaseRsp<Boolean>> batchFollowUsers(@Body BatchFollowReqData reqData);


    /**
     * 获取文章信息
     */
    @GET("/android/article/summary")
    Observable<BaseRsp<Article>> getArticleSummary(@Query("id") long articleId);

    // 获取分社区信息
    @GET("/android/subcommunity/info")
    Observable<BaseRsp<CampCommunityInfo>> getSubcommunityInfo(@Query("id") long subcommunityId);

    // 获取分社区的帖子列表
    @GET("/android/subcommunity/post/list")
    Observable<BaseRsp<List<Post>>> getSubcommunityPosts(@Query("id") long subcommunityId,
                                                          @Query("score") long score,
                                                          @Query("num") int num,
                                                          @Query("flow") int flow);

    // 评论置顶
    @POST("/android/comment/set/stick/top")
    Observable<BaseRsp<Boolean>> setStickComment(@Query("commentId") long commentId);

    // 评论取消置顶
    @POST("/android/comment/cancel/stick/top")
    Observable<BaseRsp<Boolean>> cancelStickComment(@Query("commentId") long commentId);

    // 帖子置顶
    @POST("/android/post/set/stick/top")
    Observable<BaseRsp> setStickPost(@Query("postId") long postId);

    // 帖子取消置顶
    @POST("/android/post/cancel/stick/top")
    Observable<BaseRsp> cancelStickPost(@Query("postId") long postId);

    /**
     * Returns a Single, which emits exactly one BaseRsp<Integer> or an error, instead of an
     * Observable stream.
     */
    @GET("/android/qa/task/mainpage")
    Single<BaseRsp<Integer>> getQaTaskMainpage();

    /**
     * Also a Single, so the whole banner list arrives in one emission.
     */
    @GET("/android/recommend/explore/banner")
    Single<BaseRsp<List<HotSearchBanner>>> getHotSearchBanners();


    /**
     * 用户主页信息
     */
    @GET("/android/user/main_page")
    Observable<BaseRsp<UserMainPageInfo>> getUserMainPage(@Query("userId") int userId);

    /**
     * 新增粉丝数
     */
    @GET("/android/user/fans/notify_count")
    Observable<BaseRsp<Integer>> getFansNotifyCount();

}
