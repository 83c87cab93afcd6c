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

public interface BookApi {
    @HttpPost("book/point/v3")
    Call2<BaseRsp<List<PointItemRsp>>> uploadPoints(@apb Collection<FbPointBean> collection);

    @HttpGet("book/chapter/get")
    Observable<BaseRsp<List<Chapter>>> getChapters(@QueryParam("bookId") long j);

    @HttpGet("book/get")
    Observable<BaseRsp<Book>> getBook(@QueryParam("bookId") long j);

    /**
     * pageType qualifies how pageId is looked up.
     */
    @HttpGet("book/get-by-pageid")
    Observable<BaseRsp<Book>> getBookByPageId(@QueryParam("pageType") int i, @QueryParam("pageId") long j);

    /**
     * Pages start at startPageNum, with at most limit per request.
     */
    @HttpGet("user/book/page/list")
    Observable<BaseRsp<List<NotePageInfo>>> getBookPages(@QueryParam("bookId") long j, @QueryParam("startPageNum") long j2, @QueryParam("limit") int i);

    /**
     * Points of one page of a book, starting at startIdx, with at most limit per request.
     */
    @HttpGet("book/point/get-by-page-limit")
    Call2<BaseRsp<List<PointServerBean>>> getPointsByPage(@QueryParam("bookId") long j, @QueryParam("pageNum") int i, @QueryParam("startIdx") long j2, @QueryParam("limit") int limit);

    /**
     * Books selected by updateTime, at most limit of them.
     */
    @HttpGet("user/book/list-by-time")
    Observable<BaseRsp<List<Book>>> getRecentBooks(@QueryParam("updateTime") long j, @QueryParam("limit") int limit);
}
