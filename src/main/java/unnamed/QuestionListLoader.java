/*
 * Loads pages of questions from a remote API for PagedViewModel. Keys are page numbers starting at
 * 0. loadPage fetches on the IO scheduler and delivers to the page callback on the main thread. It
 * keeps the latest callback so updateQuestionStatus can patch one loaded question and re-deliver
 * the list.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.ti.questionlist.data.Question;
import com.vallenix.android.ti.questionlist.data.QuestionPage;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class QuestionListLoader extends PagedViewModel<Question, Integer> {

    public String prefix;
    public int mode;
    public PageCallback<Question> callback;


    public QuestionListLoader(String prefix, int mode) {
        this.prefix = prefix;
        this.mode = mode;
    }

    public final Observable<QuestionPage> fetchQuestionPage(
            int mode, int page, int pageSize) {
        // Only the "zhyynl" prefix goes to the rule endpoint, with the same arguments.
        if (TextUtils.equals(prefix, "zhyynl")) {
            return questionListApi().getRuleQuestionList(prefix, mode, page, pageSize);
        }
        return questionListApi().getQuestionList(prefix, mode, page, pageSize);
    }

    public static QuestionListApi questionListApi() {
        // The service is fetched from the cache on every call, keyed by the base URL with a
        // trailing slash.
        return RetrofitServiceCache.getDefault().getService(PathUtils.getBaseUrl() + "/", QuestionListApi.class);
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer last, List<Question> loaded) {
        // Advances by one whatever was loaded, even after an empty page.
        return last + 1;
    }

    @Override
    public void loadPage(Integer key, int loadSize, PageCallback<Question> pageCallback) {
        // Kept for updateQuestionStatus; each load replaces it.
        callback = pageCallback;
        // Passes the constructor's mode field, which the mode parameter of fetchQuestionPage
        // receives.
        fetchQuestionPage(mode, key, loadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<QuestionPage>() {
                    @Override
                    public void onNext(QuestionPage page) {
                        super.onNext(page);
                        pageCallback.onSuccess(page.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        pageCallback.onError(t);
                    }
                });
    }

    /**
     * Matches by sheet id or exercise id, ignoring either when it is 0 or less. Example: sheetId
     * 0, exerciseId 77 and done true finds the question with exercise 77, sets status 1 and
     * exerciseId 0, and returns its index. Returns -1 when nothing is loaded, no load has run yet,
     * or no question matches.
     */
    public int updateQuestionStatus(long sheetId, long exerciseId, boolean done) {
        ListTriple<Question> data = getPagedData().getValue();
        if (data == null || CollectionUtils.isEmpty(data.firstList) || callback == null) {
            return -1;
        }
        for (int i = 0; i < data.firstList.size(); i++) {
            Question question = data.firstList.get(i);
            if ((sheetId > 0 && question.getSheetId() == sheetId) ||
                    (exerciseId > 0 && exerciseId == question.getExerciseId())) {
                question.setStatus(done ? 1 : 0);
                // Done clears the exercise id to 0; not done stores the given id.
                question.setExerciseId(done ? 0 : exerciseId);
                // Re-delivers the whole first list through the latest page callback, and only the
                // first match is changed.
                callback.onSuccess(data.firstList);
                return i;
            }
        }
        return -1;
    }
}
