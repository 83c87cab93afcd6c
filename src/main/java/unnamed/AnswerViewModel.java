/*
 * Posts an answer to a question in two phases: imageUploader uploads the images and emits their
 * ids, then the answer is sent as JSON with those ids. Upload progress texts are copied from the
 * uploader's LiveData into progressPrompt by a forever-observer, which is added in the constructor
 * and removed in onCleared. The result and any failure of either phase come out through
 * submitSuccess and submitError.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.question.data.AnswerRequest;
import com.vallenix.android.pickimage.Image;

import java.util.List;

/**
 * Sends an answer to a question: the images are uploaded first, one by one, then the answer is
 * posted with their picture ids. Progress, the posted answer and errors go out through LiveData.
 */
public class AnswerViewModel extends ViewModel {
    public final MutableLiveData<Comment> submitSuccess = new MutableLiveData<>();
    public final MutableLiveData<Throwable> submitError = new MutableLiveData<>();
    public final MutableLiveData<String> progressPrompt = new MutableLiveData<>();
    public final CommentViewModel imageUploader = new CommentViewModel("vallenix.feeds.qa.answer");
    /**
     * The observer is kept in a field so that onCleared can remove the same instance that the
     * constructor added.
     */
    public final Observer<String> progressForwarder = progressPrompt::postValue;

    public AnswerViewModel() {
        // observeForever has no lifecycle, so the observer stays attached until onCleared removes
        // it.
        imageUploader.getUploadProgress().observeForever(progressForwarder);
    }

    @Override
    protected void onCleared() {
        imageUploader.getUploadProgress().removeObserver(progressForwarder);
        super.onCleared();
    }

    public void submit(AnswerRequest answer, List<Image> images) {
        // The uploaded ids feed the map step, so the answer is only posted after every upload has
        // succeeded.
        imageUploader.uploadImages(images)
                .map(ids -> {
                    // The answer is turned into a JSON object and picIds is added to it, so the
                    // request body has the answer's fields plus the ids.
                    JsonObject body = new Gson().toJsonTree(answer).getAsJsonObject();
                    body.add("picIds", new Gson().toJsonTree(ids));
                    // The post is a blocking call inside map, so an exception it throws goes to
                    // onError just like an upload failure.
                    return BlockingApiClient.request(ApiPaths.buildWebAppUrl("/qa/answer"), null, body.toString(), Comment.class);
                })
                .subscribe(new ApiSubscriber<Comment>() {
                    @Override
                    public void onNext(Comment comment) {
                        // ApiSubscriber's own handling runs first, then the comment is posted;
                        // postValue works from any thread.
                        super.onNext(comment);
                        submitSuccess.postValue(comment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both upload and post failures end up here, so observers cannot tell
                        // which phase failed.
                        submitError.postValue(e);
                    }
                });
    }

    public LiveData<Comment> getSubmitSuccess() {
        return submitSuccess;
    }

    public LiveData<Throwable> getSubmitError() {
        return submitError;
    }

    public LiveData<String> getProgressPrompt() {
        return progressPrompt;
    }
}
