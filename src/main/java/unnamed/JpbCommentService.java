package unnamed;

import com.vallenix.android.module.jingpinban.comment.JpbComment;
import com.vallenix.android.module.jingpinban.comment.SubmitHelper;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;

/**
 * The Java parameter names differ from the query keys; the keys in the annotations are what the
 * server receives, so match those, not the parameter names.
 */
public interface JpbCommentService {

    @HttpGet("android/user_service_comments/get")
    Observable<BaseRsp<JpbComment>> getComment(@QueryParam("comment_entity_id") long answerId,
                                                @QueryParam("comment_entity_type") long questionId,
                                                @QueryParam("comment_template_id") long commentType,
                                                @QueryParam("user_service_id") long planId,
                                                @QueryParam("user_comment_id") long arenaId);

    @HttpGet("android/user_service_comments/get_image_upload_urls")
    Observable<BaseRsp<List<JpbComment.UploadImageSign>>> getImageUploadUrls(
            @QueryParam("comment_entity_id") long answerId,
            @QueryParam("comment_entity_type") long questionId,
            @QueryParam("comment_template_id") long commentType,
            @QueryParam("user_service_id") long planId,
            @QueryParam("upload_count") int count);

    @HttpPost("android/user_service_comments/save")
    Observable<BaseRsp<Boolean>> saveComment(@Body SubmitHelper.JpbCommentResult result);

}
