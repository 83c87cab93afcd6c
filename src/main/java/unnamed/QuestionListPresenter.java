/*
 * Loads a keypoint's questions from the server page by page for a list screen. It gives its
 * PagedViewModel base a page size of 15, a start page of 0, the next-page rule and loadPage.
 * loadPage fetches through the Retrofit Service and hands the result to the page callback.
 * updateQuestionStatus changes one already loaded question in place after its exercise returns.
 */
package unnamed;

import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.ti.questionlist.data.Question;
import com.vallenix.android.ti.questionlist.data.QuestionPage;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Pages of the questions under one keypoint, 15 a page, page index from 0.
 */
public class QuestionListPresenter extends PagedViewModel<Question, Integer> {
    public final String tiCourse;
    public final int keypointId;
    public List<Question> loaded;
    public PageCallback<Question> lastCallback;

    public QuestionListPresenter(String tiCourse, int keypointId) {
        super(15);
        this.tiCourse = tiCourse;
        this.keypointId = keypointId;
    }

    public interface Service {
        /**
         * The leading slash makes Retrofit resolve this path against the host root, dropping any
         * path part of the base URL.
         */
        @GET("/android/{tiCourse}/keypoints/{keypointId}/questions")
        Observable<TiRsp<QuestionPage>> listQuestions(@Path("tiCourse") String tiCourse,
                                                     @Path("keypointId") int keypointId,
                                                     @Query("toPage") int toPage,
                                                     @Query("pageSize") int pageSize);
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentPage, List<Question> pageResult) {
        // Always returns the next index; this method makes no last-page check.
        return currentPage + 1;
    }

    @Override
    public void loadPage(Integer page, int pageSize, PageCallback<Question> callback) {
        lastCallback = callback;
        RetrofitServiceCache.getDefault().getService(PathUtils.getBaseUrl(), Service.class)
                .listQuestions(tiCourse, keypointId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TiRsp<QuestionPage>>() {
                    @Override
                    public void onNext(TiRsp<QuestionPage> rsp) {
                        // In both paths the ApiSubscriber super method runs before the page
                        // callback.
                        super.onNext(rsp);
                        QuestionPage data = rsp.getData();
                        // A missing page or list is reported as an empty page, not as an error.
                        callback.onSuccess(data == null || data.getList() == null ? new java.util.ArrayList<>() : data.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * After an exercise of a question returns: its exercise and whether it was finished.
     */
    public void updateQuestionStatus(long sheetId, long exerciseId, boolean finished) {
        ListTriple<Question> data = getPagedData().getValue();
        // If nothing is loaded yet, there is nothing to update.
        if (data == null || data.firstList == null) {
            return;
        }
        for (int i = 0; i < data.firstList.size(); i++) {
            Question question = data.firstList.get(i);
            // A question matches on sheet id or exercise id, and only the first match is changed.
            // For example, sheet 7 returning with exercise 30 and finished true marks the question
            // on sheet 7 as finished, with exercise id 30.
            if (question.getSheetId() == sheetId || question.getExerciseId() == exerciseId) {
                question.setExerciseId(exerciseId);
                question.setStatus(finished ? Question.STATUS_FINISHED : Question.STATUS_UNFINISHED);
                // updateItem refreshes that position after the question was changed in place.
                updateItem(question, i);
                return;
            }
        }
    }
}
