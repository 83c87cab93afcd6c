/*
 * Declares Retrofit endpoints that return RxJava Observables wrapping BaseRsp: fetching a comment,
 * requesting image upload URLs and saving a comment. getInstance fetches the implementation from
 * RetrofitServiceCache's default cache under ApiFactory's service key.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.comment.JpbComment;
import com.vallenix.android.module.jingpinban.comment.SubmitHelper;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JpbCommentService {

    static JpbCommentService getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), JpbCommentService.class);
    }

    /**
     * The parameter names differ from the query keys they fill, and the server receives the keys;
     * e.g. questionId is sent as comment_entity_type.
     */
    @GET("android/user_service_comments/get")
    Observable<BaseRsp<JpbComment>> getComment(@Query("comment_entity_id") long answerId,
                                                @Query("comment_entity_type") long questionId,
                                                @Query("comment_template_id") long commentType,
                                                @Query("user_service_id") long planId,
                                                @Query("user_comment_id") long arenaId);

    /**
     * Uses the same entity, type, template and service keys as getComment, and adds upload_count.
     */
    @GET("android/user_service_comments/get_image_upload_urls")
    Observable<BaseRsp<List<JpbComment.UploadImageSign>>> getImageUploadUrls(
            @Query("comment_entity_id") long answerId,
            @Query("comment_entity_type") long questionId,
            @Query("comment_template_id") long commentType,
            @Query("user_service_id") long planId,
            @Query("upload_count") int count);

    /**
     * The result object is serialized as the request body, and the reply carries a Boolean.
     */
    @POST("android/user_service_comments/save")
    Observable<BaseRsp<Boolean>> saveComment(@Body SubmitHelper.JpbCommentResult result);

}
