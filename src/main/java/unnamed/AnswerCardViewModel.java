package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * Which questions of an exercise the user has collected (favourited), for the answer card and
 * solution pages of one course.
 */
public class AnswerCardViewModel extends ViewModel {
    public String tiCourse;
    /** Question id to collected state; absent while unknown. */
    public final Map<Long, Boolean> collected = new ConcurrentHashMap<>();

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public QuestionApi getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiUrls3.getBaseUrl(tiCourse), QuestionApi.class);
    }

    /** Asks which of the questions are collected and remembers the answer for all of them. */
    public Observable<Set<Long>> loadCollectedIds(List<Long> questionIds) {
        return getApi().getCollectedIds(StringUtils2.join(questionIds, ","))
                .map(ids -> {
                    Set<Long> result = new HashSet<>(ids);
                    for (Long id : questionIds) {
                        collected.put(id, result.contains(id));
                    }
                    return result;
                });
    }

    /** TRUE or FALSE once known, null before the state has been loaded. */
    public Boolean isCollected(long questionId) {
        return collected.get(questionId);
    }
}
