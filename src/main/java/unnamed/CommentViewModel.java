/*
 * Runs the comment screen's network actions and exposes each one's progress as InterestState
 * LiveData: blocking a user, adding a comment with pictures, and removing a comment. Each action
 * posts InterestState(0) when it begins, and a LiveDataObserver delivers the request's outcome
 * into the same LiveData. addComment first uploads the pictures one at a time, publishing a
 * progress text for each, then sends the comment carrying the returned picture ids. The observe
 * methods can reset a state to InterestState(-1) before returning it.
 */
package unnamed;

import android.util.Pair;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.comment.data.CommentRequest;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.pickimage.Image;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;

public class CommentViewModel extends ViewModel {
    public MutableLiveData<InterestState> commentAddState = new MutableLiveData<>();
    public MutableLiveData<String> uploadProgress = new MutableLiveData<>();
    public MutableLiveData<InterestState> removeState = new MutableLiveData<>();
    public MutableLiveData<InterestState> blockState = new MutableLiveData<>();

    /**
     * Sent with each added comment; removeComment uses its own pageId argument instead.
     */
    public String pageId;

    public CommentViewModel(String pageId){
        this.pageId = pageId;
    }

    public void blockUser(long blockedUserId){
        // postValue can be called from any thread; the value is delivered later on the main
        // thread.
        blockState.postValue(new InterestState(0));
        BlockingApiClient.create(() -> {
            RequestParams params = new RequestParams();
            params.addParam("blockedUserId", blockedUserId);
            return BlockingApiClient.<Boolean>request(ApiPaths.buildWebAppUrl("/block"), params, Boolean.class, false);
        })
                .subscribe(new LiveDataObserver<>(blockState));
    }

    public void addComment(List<PostContentFrag> contentFrags, List<Image> images,
                           long targetId, int targetType, long referCommentId, long reqId, int topicId, boolean needForward) {
        commentAddState.postValue(new InterestState(0));
        // The comment request runs inside map, only after every picture upload has finished, on
        // the io scheduler; its result arrives on the main thread.
        uploadImages(images)
                .map( imageIds -> {
                    RequestParams params = new RequestParams();
                    params.addParam("pageId", pageId);
                    params.addParam("reqId", reqId);
                    // 创建请求对象
                    CommentRequest request = new CommentRequest();
                    request.setContentFrags(contentFrags);
                    // Pictures that failed to encode have no id, so this list can be shorter than
                    // images.
                    request.setPicIds(imageIds);
                    request.setTargetId(targetId);
                    request.setTargetType(targetType);
                    request.setReferCommentId(referCommentId);
                    request.setTopicId(topicId);
                    request.setNeedForward(needForward);

                    // 发送请求执行网络请求
                    String url = ApiPaths.buildWebAppUrl("/comment/add");
                    String body = request.writeJson();
                    return BlockingApiClient.request(url, params, body, Comment.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataObserver<>(commentAddState));
    }

    public void removeComment(long commentId, String pageId, long reqId) {
        removeState.postValue(new InterestState(0));

        BlockingApiClient.create(() ->{
            RequestParams params = new RequestParams();
            params.addParam("commentId", commentId);
            params.addParam("pageId", pageId);
            params.addParam("reqId", reqId);

            String url = ApiPaths.buildWebAppUrl("/comment/remove");
            // The identifying values travel in params, and the body is an empty JSON object.
            String body = "{}";
            return BlockingApiClient.request(url, params, body, Boolean.class);
        })
                .subscribe(new LiveDataObserver<>(removeState));
    }

    public LiveData<InterestState> observeBlockState(boolean refresh){
        if (refresh){
            // setValue applies at once and must run on the main thread, so an observer attached
            // right after this call sees -1 rather than an older result.
            blockState.setValue(new InterestState(-1));
        }
        return blockState;
    }

    public LiveData<InterestState> observeCommentAddState(boolean refresh) {
        if (refresh){
            commentAddState.setValue(new InterestState(-1));
        }
        return commentAddState;
    }

    public LiveData<InterestState> observeRemoveState(boolean refresh) {
        if (refresh){
            removeState.setValue(new InterestState(-1));
        }
        return removeState;
    }

    public LiveData<String> getUploadProgress() {
        return uploadProgress;
    }

    /**
     * Compresses the picture, posts it as a multipart file part, and returns the picture id read
     * from the response. A compression IOException returns null instead of failing the upload
     * chain.
     */
    public final Long uploadImage(Image image) throws RequestAbortedException, ApiException {
        Pair<String, MediaType> encodeResult;
        try {
            encodeResult = ImageFileEncoder.compressImage(image);
        } catch (IOException e) {
            return null;
        }
        MultipartRequest<Long> request = new MultipartRequest<Long>(
                ApiPaths.buildWebAppUrl("/picture/upload"), RequestParams.EMPTY_FORM_INSTANCE) {
            @Override
            public void deliverSuccess(Long picId) {
            }

            @Override
            public Long parseResponse(String rspText) {
                // The response text is an envelope whose data field is parsed a second time as the
                // Long picture id.
                Response response = JsonUtils2.fromJson(rspText, Response.class);
                return JsonUtils2.fromJson(response.getData().toString(), Long.class);
            }
        };
        request.addFilePart("imageFile", new File(encodeResult.first), encodeResult.second);
        // The id comes from execute's return value; deliverSuccess is empty, so no callback path
        // is used.
        return request.execute(null);
    }

    public final Observable<List<Long>> uploadImages(List<Image> images) {
        return BlockingApiClient.create(() -> {
            List<Long> imageIdList = new LinkedList<>();
            for (int i = 0; i < images.size(); i++) {
                Image image = images.get(i);
                // The progress text uses a 1-based number, so the third picture reports 3.
                uploadProgress.postValue(String.format(Locale.CHINA, "正在上传第%d张图片", i + 1));
                Long picId = uploadImage(image);
                // Null ids are dropped: if three pictures are sent and the second fails to
                // compress, the list becomes [first id, third id].
                if (picId != null) {
                    imageIdList.add(picId);
                }
            }
            return imageIdList;
        });
    }
}
