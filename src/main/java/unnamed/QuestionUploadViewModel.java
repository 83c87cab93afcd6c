/*
 * Uploads a question with attached images and exposes progress, result and error as LiveData.
 * uploadQuestion first runs uploadImages, which uploads each image in order, posts a status text
 * for each and collects the returned picture ids. Those ids are then set on the request before it
 * is posted. The created question or the error goes to its matching LiveData, and postValue lets
 * these calls come from a background thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.question.data.QuestionRequest;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.pickimage.Image;

import io.reactivex.Observable;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;

public class QuestionUploadViewModel extends ViewModel {

    public MutableLiveData<Question> questionData = new MutableLiveData<>();

    public MutableLiveData<Throwable> errorData = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();

    public void uploadQuestion(QuestionRequest questionRequest, List<Image> albumItems) {
        uploadImages(albumItems)
                .flatMap(ids -> {
                    // Images that failed compression have no id, so this list may be shorter than
                    // the selection.
                    questionRequest.setPicIds(ids);
                    // The request blocks and its result is wrapped in just; an exception thrown
                    // here reaches onError below.
                    return Observable.just(BlockingApiClient.request(ApiPaths.buildWebAppUrl("/qa/upload"), null,
                            JsonUtils2.toJson(questionRequest), Question.class));
                }).subscribe(new ApiSubscriber<Question>() {
            @Override
            public void onNext(Question question) {
                super.onNext(question);
                questionData.postValue(question);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                errorData.postValue(throwable);
            }
        });
    }

    public LiveData<Throwable> getErrorData() {
        return errorData;
    }

    public LiveData<String> getStatusText() {
        return statusText;
    }

    public LiveData<Question> getQuestionData() {
        return questionData;
    }

    /**
     * Returns null when compressing the image fails, which uploadImages treats as skipping that
     * image; request failures are thrown instead.
     */
    public final Long uploadImage(Image albumItem) throws RequestAbortedException, ApiException {
        Pair<String, MediaType> fileData;
        try {
            fileData = ImageFileEncoder.compressImage(albumItem);
        } catch (IOException e) {
            return null;
        }
        MultipartRequest<Long> request = new MultipartRequest<Long>(
                ApiPaths.buildWebAppUrl("/picture/upload"), RequestParams.EMPTY_FORM_INSTANCE
        ) {

            @Override
            public Long parseResponse(String s) {
                Response response = JsonUtils2.fromJson(s, Response.class);
                // The response's data field is turned back into text and parsed as the Long
                // picture id.
                return JsonUtils2.fromJson(response.getData().toString(), Long.class);
            }

            @Override
            public void deliverSuccess(Long aLong) {

            }
        };
        // fileData.first is used as a file path and second as its media type, both produced by the
        // compressor.
        request.addFilePart("imageFile", new File(fileData.first), fileData.second);
        return request.execute(null);
    }

    public final Observable<List<Long>> uploadImages(final List<Image> albumItems) {
        return BlockingApiClient.create(() -> {
            List<Long> ids = new LinkedList<>();
            for (int i = 0; i < albumItems.size(); i++) {
                Image albumItem = albumItems.get(i);
                // The count shown is one-based, so the third image shows 3.
                statusText.postValue(String.format(Locale.CHINA, "正在上传第%d张图片", i + 1));
                Long id = uploadImage(albumItem);
                if (id != null) {
                    ids.add(id);
                }
            }
            return ids;
        });
    }
}
