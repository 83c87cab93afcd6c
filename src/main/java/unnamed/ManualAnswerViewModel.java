/*
 * Loads a hand-corrected exercise's photo answers into a map keyed by question id, saves one
 * question's answer, and uploads photos through the Api interface, which api() resolves from
 * RetrofitServiceCache for the Android base URL. Network calls run on the io scheduler and deliver
 * on the main thread, so both LiveData fields are set with setValue there. uploadImages sends the
 * photos one at a time and reports progress in uploadStatus. On completion it merges the new
 * images with the question's existing ones, and saveAnswer posts them and reloads the answers so
 * answersLiveData reflects the save. When no answers are loaded yet, the upload path fetches them
 * first so the merge keeps earlier photos.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.essay.feature.manual.data.ManualUploadImageResult;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswerRequest;
import com.vallenix.android.pickimage.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Photo answers of a hand-corrected exercise: the answers by question id, saving one question's
 * answer, and uploading photos with a status the upload dialog shows.
 */
public class ManualAnswerViewModel extends ViewModel {

    /**
     * Retrofit endpoints; each returns an Observable, so nothing is sent until the caller
     * subscribes.
     */
    public interface Api {
        @GET("shenlun/manual/exercises/{exerciseId}/userAnswers")
        Observable<List<ManualUserAnswer>> getAnswers(@Path("exerciseId") long exerciseId);

        @POST("shenlun/manual/exercises/{exerciseId}/userAnswers")
        Observable<Response<Void>> saveAnswer(@Path("exerciseId") long exerciseId, @Body ManualUserAnswerRequest request);

        @Multipart
        @POST("shenlun/manual/images")
        Observable<ManualUploadImageResult> uploadImage(@Query("exerciseId") long exerciseId, @Query("sheetId") long sheetId,
                                                        @Query("questionId") long questionId, @Part MultipartBody.Part image);
    }

    /**
     * Status the upload dialog observes. finished is true once the upload has ended, whether it
     * succeeded or failed; progress updates carry false.
     */
    public static class UploadStatus {
        public final String message;
        public final boolean finished;

        public UploadStatus(String message, boolean finished) {
            this.message = message;
            this.finished = finished;
        }

        public String getMessage() {
            return message;
        }

        public boolean isFinished() {
            return finished;
        }
    }

    /**
     * Answers keyed by question id, as last loaded; null until the first fetch succeeds, which
     * uploadImages checks before merging.
     */
    private final MutableLiveData<Map<Integer, ManualUserAnswer>> answersLiveData = new MutableLiveData<>();
    /**
     * Upload progress and outcome for the dialog; set by uploadImages, and by saveAnswer only when
     * its showStatus flag is true.
     */
    private final MutableLiveData<UploadStatus> uploadStatus = new MutableLiveData<>();

    /**
     * Looks the service up on every call instead of keeping it in a field; the trailing slash is
     * added because Retrofit requires a base URL ending in '/'.
     */
    public Api api() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", Api.class);
    }

    public MutableLiveData<Map<Integer, ManualUserAnswer>> getAnswersLiveData() {
        return answersLiveData;
    }

    public MutableLiveData<UploadStatus> getUploadStatus() {
        return uploadStatus;
    }

    public void loadAnswers(long exerciseId) {
        // Errors are only printed, so a failed load leaves the previous answers, or null, in
        // place.
        fetchAnswers(exerciseId).subscribe(answersLiveData::setValue, Throwable::printStackTrace);
    }

    private Observable<Map<Integer, ManualUserAnswer>> fetchAnswers(long exerciseId) {
        // The map step comes after observeOn, so the map is built on the main thread.
        return api().getAnswers(exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(answers -> {
                    // If two answers share a question id, the later one in the list wins.
                    Map<Integer, ManualUserAnswer> map = new HashMap<>();
                    for (ManualUserAnswer answer : answers) {
                        map.put(answer.getQuestionId(), answer);
                    }
                    return map;
                });
    }

    /** Saves the answer, then reloads the answers; with showStatus the upload dialog is told. */
    public void saveAnswer(long exerciseId, ManualUserAnswerRequest request, boolean showStatus) {
        api().saveAnswer(exerciseId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A call that completes with an HTTP error code still reaches this branch, so
                    // isSuccessful picks between the success and failure message; either way
                    // finished is true.
                    if (showStatus) {
                        uploadStatus.setValue(new UploadStatus(response.isSuccessful() ? "上传成功" : "上传失败", true));
                    }
                    // Reloads even after an HTTP error, so the map follows what the server holds.
                    loadAnswers(exerciseId);
                }, throwable -> {
                    // Network or parsing errors end the dialog with the failure message; no reload
                    // happens here.
                    if (showStatus) {
                        uploadStatus.setValue(new UploadStatus("上传失败", true));
                    }
                });
    }

    /** Uploads the photos one by one and adds them to the question's answer. */
    public void uploadImages(List<Image> images, long exerciseId, long sheetId, long questionId, int answerTime) {
        // With nothing to upload the status is left untouched, so the dialog gets no update.
        if (images == null || images.isEmpty()) {
            return;
        }
        // Initial progress, e.g. 0/3 for three photos.
        uploadStatus.setValue(new UploadStatus(String.format("正在上传 0/%s", images.size()), false));
        // Results in upload order; only touched by the subscriber, which runs on the main thread.
        List<ManualUserAnswer.ImageAnswer> uploaded = new ArrayList<>();
        // concatMap waits for each upload to finish before starting the next, so photos go up one
        // at a time and results arrive in the order of images.
        Observable.fromIterable(images)
                .concatMap(image -> {
                    // The file is read from the image's local path and sent as the form field
                    // image under the file's own name.
                    File file = new File(image.path);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.parse("image/*"), file));
                    // Any failed upload ends the whole stream, so later photos are not sent and
                    // the photos already uploaded are not saved.
                    return api().uploadImage(exerciseId, sheetId, questionId, part);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ManualUserAnswer.ImageAnswer imageAnswer = new ManualUserAnswer.ImageAnswer();
                    imageAnswer.id = result.getId();
                    imageAnswer.url = result.getUrl();
                    imageAnswer.ossKey = result.getOssKey();
                    imageAnswer.width = result.getWidth();
                    imageAnswer.height = result.getHeight();
                    imageAnswer.format = result.getFormat();
                    // Progress counts finished uploads, e.g. after the second of three photos the
                    // message shows 2/3.
                    uploaded.add(imageAnswer);
                    uploadStatus.setValue(new UploadStatus(String.format("正在上传 %s/%s", uploaded.size(), images.size()), false));
                }, throwable -> uploadStatus.setValue(new UploadStatus("上传失败", true)), () -> {
                    // Runs only after every photo uploaded; the request carries this question, the
                    // caller's answer time and the current user id, or zero when there is none.
                    ManualUserAnswerRequest request = new ManualUserAnswerRequest();
                    request.exerciseId = (int) exerciseId;
                    request.sheetId = (int) sheetId;
                    request.questionId = (int) questionId;
                    request.elapsedTime = answerTime;
                    request.userId = UserManager.getInstance().getUserIdOrZero();
                    // The saved answer is old images plus new ones, so the old ones must be known;
                    // without a loaded map they are fetched first.
                    Map<Integer, ManualUserAnswer> current = answersLiveData.getValue();
                    if (current != null) {
                        saveWithOldAnswers(exerciseId, request, current, uploaded);
                    } else {
                        fetchAnswers(exerciseId).subscribe(map -> {
                            // Stores the fresh map before merging so later uploads find it loaded.
                            answersLiveData.setValue(map);
                            saveWithOldAnswers(exerciseId, request, map, uploaded);
                        }, throwable -> uploadStatus.setValue(new UploadStatus("上传失败", true)));
                    }
                });
    }

    /**
     * Merges in order, the question's previous images first and then the new ones, and saves with
     * showStatus true so the dialog gets the final message. The lookup uses the request's int
     * question id, which matches the map's Integer keys.
     */
    private void saveWithOldAnswers(long exerciseId, ManualUserAnswerRequest request,
                                    Map<Integer, ManualUserAnswer> current, List<ManualUserAnswer.ImageAnswer> uploaded) {
        List<ManualUserAnswer.ImageAnswer> answers = new ArrayList<>();
        ManualUserAnswer old = current.get(request.questionId);
        if (old != null && old.getUserAnswers() != null) {
            answers.addAll(old.getUserAnswers());
        }
        answers.addAll(uploaded);
        request.setAnswers(answers);
        saveAnswer(exerciseId, request, true);
    }
}
