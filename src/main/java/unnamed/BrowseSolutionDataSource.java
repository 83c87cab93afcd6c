/*
 * Pager view model keyed by question id that fetches solutions in batches through the course's
 * question API. It exposes them per id, both directly and as live data. Page changes and cache
 * misses call loadNearby; the superclass chooses which ids to fetch and stores the map that
 * fetchData returns. The exercise, user answer and analysis are always null here.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Solutions of questions browsed outside an exercise (favourites, notes, keypoints, papers,
 * search results): loaded by id from the course's question API around the page shown; there is
 * no exercise and no user answer.
 */
public class BrowseSolutionDataSource extends CoursePagerViewModel<Long, Solution> implements SolutionDataSource, SolutionLiveDataSource {

    /**
     * Gets 1 after each fetched batch and 2 when a fetch fails; postValue delivers both to
     * observers on the main thread.
     */
    public final MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    @Override
    public Observable<Map<Long, Solution>> fetchData(List<Long> keys) {
        // The base URL follows coursePrefix, and IdListFormatter joins the requested keys into a
        // single id list.
        return RetrofitServiceCache.getDefault()
                .getService(QuestionBankApiUrls.getBaseUrl(coursePrefix), QuestionApi.class)
                .getSolutionAndMaterial(IdListFormatter.format(keys))
                .map(solutions -> {
                    // Keyed by each solution's own id and skipping null entries, so an id the
                    // server doesn't return stays missing.
                    Map<Long, Solution> map = new HashMap<>();
                    for (Solution solution : solutions) {
                        if (solution != null) {
                            map.put(solution.getId(), solution);
                        }
                    }
                    return map;
                })
                .doOnNext(map -> loadStatus.postValue(1))
                .doOnError(e -> loadStatus.postValue(2));
    }

    @Override
    public Exercise getExercise() {
        return null;
    }

    @Override
    public List<Long> getQuestionIds() {
        // Returns the inherited keys list itself.
        return keys;
    }

    /** Null while not loaded; asking starts loading the questions around it. */
    @Override
    public Solution getSolution(long questionId) {
        if (!hasData(questionId)) {
            loadNearby(questionId);
        }
        return getData(questionId);
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return null;
    }

    @Override
    public Object getAnalysis(long questionId) {
        return null;
    }

    @Override
    public void onPageChanged(long questionId) {
        loadNearby(questionId);
    }

    @Override
    public MutableLiveData<Solution> getSolutionLiveData(long questionId) {
        return getLiveData(questionId);
    }

    @Override
    public MutableLiveData getLoadStatus() {
        return loadStatus;
    }
}
