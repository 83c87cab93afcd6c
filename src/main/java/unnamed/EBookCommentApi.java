/*
 * Retrofit service that posts a comment with its score on one e-book content item and returns an
 * RxJava Observable of the wrapped Boolean response.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Comments on an e-book; same host as EBookApi.
 */
public interface EBookCommentApi {

    static EBookCommentApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(EBookApi.baseUrl, EBookCommentApi.class);
    }

    /**
     * All three fields go in the query string, not in a request body.
     */
    @POST("ebook/comment/create")
    Observable<BaseRsp<Boolean>> createComment(@Query("content") String content,
                                               @Query("ebook_content_id") int ebookContentId,
                                               @Query("score") int score);
}
