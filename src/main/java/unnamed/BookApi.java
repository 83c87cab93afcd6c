/*
 * Retrofit service declaration for book, chapter, page and point endpoints; each path is relative
 * to the base URL of whichever Retrofit instance creates it.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.Book;
import com.vallenix.android.smartpen.data.Chapter;
import com.vallenix.android.smartpen.data.NotePageInfo;
import com.vallenix.android.smartpen.data.PointItemRsp;
import com.vallenix.android.smartpen.table.FbPointBean;
import com.vallenix.android.smartpen.table.PointServerBean;

import io.reactivex.Observable;
import java.util.Collection;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookApi {
    /**
     * Returns a Call rather than an Observable, so the caller executes or enqueues it itself; the
     * collection is serialised as the request body.
     */
    @POST("book/point/v3")
    Call<BaseRsp<List<PointItemRsp>>> uploadPoints(@Body Collection<FbPointBean> collection);

    @GET("book/chapter/get")
    Observable<BaseRsp<List<Chapter>>> getChapters(@Query("bookId") long bookId);

    @GET("book/get")
    Observable<BaseRsp<Book>> getBook(@Query("bookId") long bookId);

    @GET("book/get-by-pageid")
    Observable<BaseRsp<Book>> getBookByPageId(@Query("pageType") int pageType, @Query("pageId") long pageId);

    @GET("user/book/page/list")
    Observable<BaseRsp<List<NotePageInfo>>> getBookPages(@Query("bookId") long bookId, @Query("startPageNum") long startPageNum, @Query("limit") int limit);

    /**
     * Also a plain Call; startIdx and limit are sent as query values alongside bookId and pageNum.
     */
    @GET("book/point/get-by-page-limit")
    Call<BaseRsp<List<PointServerBean>>> getPointsByPage(@Query("bookId") long bookId, @Query("pageNum") int pageNum, @Query("startIdx") long startIdx, @Query("limit") int limit);

    @GET("user/book/list-by-time")
    Observable<BaseRsp<List<Book>>> getRecentBooks(@Query("updateTime") long updateTime, @Query("limit") int limit);
}
