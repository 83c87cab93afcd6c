/*
 * Retrofit service for e-book endpoints. Each method maps one HTTP call to an RxJava Observable of
 * a BaseRsp wrapper. Relative paths resolve against baseUrl, which joins the API host, a dev or
 * production segment and the app version. The list calls page with len (page size) and start
 * (offset).
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.module.vip.ebook.list.data.CategoryItemBean;
import com.vallenix.android.module.vip.ebook.memberday.MemberDayEbook;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EBookApi {
    /**
     * As an interface constant, this is built once when the interface is first initialized, so a
     * later change to the dev-server flag or the app version does not alter it. For production it
     * is the host, then "lessons.example/android/", then the version, then "/".
     */
    String baseUrl = ApiEnvironment.getApiHost()
            + (FbAppConfig.getInstance().isDevServer() ? "lessons-test.example" : "lessons.example" ) + "/android/"
            + KeApiConfig.getAppVersion() + "/";

    @GET("ebook/user_favorite_ebooks")
    Observable<BaseRsp<List<EBookItemBean>>> getFavoriteEbooks(
            @Query("len") int len, @Query("start") long start);

    @GET("ebook/cat_items")
    Observable<BaseRsp<List<CategoryItemBean>>> getCategoryItems();

    @POST("ebook/update/user_books")
    Observable<BaseRsp<Boolean>> updateUserBooks(@Query("id") long id);

    /**
     * The response type has no type argument, so callers read the payload untyped.
     */
    @GET("ebook/get_ebook_url")
    Observable<BaseRsp> getEbookUrl(@Query("ebook_content_id") int ebookContentId);

    @GET("ebook/user_browser_ebook")
    Observable<BaseRsp<List<EBookItemBean>>> getBrowsedEbooks();

    /**
     * The server reads operation_type to tell which favorite action to take; the meaning of each
     * value is not defined here.
     */
    @POST("ebook/user_favorite_ebook/operate")
    Observable<BaseRsp<Boolean>> operateFavoriteEbook(
            @Query("ebook_content_id") int ebookContentId, @Query("operation_type") int operationType);

    @GET("ebook/user_paid_ebook")
    Observable<BaseRsp<List<EBookItemBean>>> getPaidEbooks(
            @Query("len") int len, @Query("start") long start);

    @GET("ebook/list_by_cat")
    Observable<BaseRsp<List<EBookItemBean>>> getEbooksByCategory(
            @Query("len") int len, @Query("start") long start, @Query("cat_id") long catId);

    /**
     * The argument is named subjectId but is sent as the module_id query parameter.
     */
    @GET("member_day/module")
    Observable<BaseRsp<MemberDayEbook>> getMemberDayEbook(@Query("module_id") int subjectId);

    @GET("ebook/detail")
    Observable<BaseRsp<EBookItemBean>> getEbookDetail(@Query("id") long ebookId);
}
