/*
 * Loads and changes the collected (favourited) state of questions through QuestionApi. Loaded
 * states are written to two places: the collected map, which is filled for every id of a request,
 * and the pager data of CoursePagerViewModel, through fetchData or putData. isCollected reads the
 * map first and falls back to the pager data. addFavorite and removeFavorite update both stores
 * only after the server answers.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Which questions of an exercise the user has collected (favourited), for the answer card and
 * solution pages of one course. Pages are keyed by question id.
 */
public class AnswerCardViewModel extends CoursePagerViewModel<Long, Boolean> {
    public String tiCourse;
    /** Question id to collected state; absent while unknown. */
    public final Map<Long, Boolean> collected = new ConcurrentHashMap<>();

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public QuestionApi getApi() {
        // An explicitly set tiCourse wins over the inherited coursePrefix.
        String course = tiCourse != null ? tiCourse : coursePrefix;
        return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(course), QuestionApi.class);
    }

    /** Asks which of the questions are collected and remembers the answer for all of them. */
    public Observable<Set<Long>> loadCollectedIds(List<Long> questionIds) {
        // The ids are sent as one comma-separated string, so [3, 7] becomes "3,7". The ids that
        // come back are treated as the collected ones.
        return getApi().getCollectedIds(StringUtils2.join(questionIds, ","))
                .map(ids -> {
                    Set<Long> result = new HashSet<>(ids);
                    for (Long id : questionIds) {
                        // Ids missing from the response are stored as false, so they become known
                        // rather than unknown.
                        collected.put(id, result.contains(id));
                    }
                    return result;
                });
    }

    @Override
    public Observable<Map<Long, Boolean>> fetchData(List<Long> keys) {
        // The same answer reshaped for the pager: every requested key maps to true or false, and
        // none is left out.
        return loadCollectedIds(keys).map(ids -> {
            Map<Long, Boolean> states = new HashMap<>();
            for (Long id : keys) {
                states.put(id, ids.contains(id));
            }
            return states;
        });
    }

    /** TRUE or FALSE once known, null before the state has been loaded. */
    public Boolean isCollected(long questionId) {
        Boolean state = collected.get(questionId);
        return state != null ? state : getData(questionId);
    }

    public void addFavorite(long questionId) {
        // There is no observeOn, so setCollected runs on an io thread, where the concurrent map
        // accepts the write. Errors are only printed, and the stored state stays unchanged.
        getApi().addCollect(questionId)
                .subscribeOn(Schedulers.io())
                .subscribe(rsp -> setCollected(questionId, true), Throwable::printStackTrace);
    }

    public void removeFavorite(long questionId) {
        getApi().deleteCollect(questionId)
                .subscribeOn(Schedulers.io())
                .subscribe(rsp -> setCollected(questionId, false), Throwable::printStackTrace);
    }

    public final void setCollected(long questionId, boolean state) {
        collected.put(questionId, state);
        putData(questionId, state);
    }
}
