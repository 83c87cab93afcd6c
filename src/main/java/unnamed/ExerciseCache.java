/*
 * Keeps one process-wide cache of a sheet's questions. Callers set the prefix and question ids,
 * pages observe getQuestionLiveData, and loadQuestions fetches only the missing ids. It then fills
 * both maps on the main thread. The live data object for an id is created once and reused, so
 * observers registered before the fetch still get the question when it arrives.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.question.data.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Questions of one exercise sheet, fetched by id from the course's question bank and kept by id;
 * pages observe a question's live data until it arrives.
 */
public class ExerciseCache {
    public static ExerciseCache instance;

    public String prefix;
    public List<Long> questionIds = new ArrayList<>();
    public final Map<Long, Question> questions = new HashMap<>();
    public final Map<Long, MutableLiveData<Question>> liveData = new HashMap<>();

    /**
     * Creates the instance on the first call, and every later call returns the same object.
     */
    public static ExerciseCache getInstance() {
        if (instance == null) {
            instance = new ExerciseCache();
        }
        return instance;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setQuestionIds(List<Long> questionIds) {
        // Copies the list, so later changes to the caller's list do not change page order. A null
        // list becomes empty.
        this.questionIds = questionIds == null ? new ArrayList<>() : new ArrayList<>(questionIds);
    }

    /**
     * Returns -1 for an id that is not on the sheet.
     */
    public int getQuestionPosition(long questionId) {
        return questionIds.indexOf(questionId);
    }

    public Question getQuestionById(long questionId) {
        return questions.get(questionId);
    }

    /**
     * A page may ask for this before the question is fetched. The same object is always returned
     * for an id, so values posted by loadQuestions reach every observer.
     */
    public LiveData<Question> getQuestionLiveData(long questionId) {
        MutableLiveData<Question> data = liveData.get(questionId);
        if (data == null) {
            data = new MutableLiveData<>();
            liveData.put(questionId, data);
        }
        return data;
    }

    /**
     * Removes only the cached question and leaves its live data in place. The next loadQuestions
     * refetches the question and posts it to the same observers.
     */
    public void invalidate(long questionId) {
        questions.remove(questionId);
    }

    /** Fetches the sheet's questions that are not cached yet. */
    public void loadQuestions() {
        // Builds a comma-separated list of uncached ids in sheet order. For example, ids [1, 2, 3]
        // with 2 cached give "1,3".
        StringBuilder ids = new StringBuilder();
        for (Long id : questionIds) {
            if (!questions.containsKey(id)) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(id);
            }
        }
        // Sends no request when everything is cached or no prefix has been set.
        if (ids.length() == 0 || prefix == null) {
            return;
        }
        // Runs the request on the io scheduler and delivers results on the main thread, where
        // setValue must be called. On error the trace is only printed, so the affected questions
        // stay missing and their live data keeps no value.
        RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(prefix), QuestionApi.class)
                .getQuestionsByIds(ids.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Each returned question is stored first and then pushed to observers, so an
                    // observer that calls getQuestionById inside its callback finds it.
                    for (Question question : list) {
                        questions.put(question.getId(), question);
                        ((MutableLiveData<Question>) getQuestionLiveData(question.getId())).setValue(question);
                    }
                }, Throwable::printStackTrace);
    }
}
