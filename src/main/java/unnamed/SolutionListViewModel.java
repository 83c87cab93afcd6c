/*
 * Builds the question list for a solution view by sending one id string to two requests and
 * combining them with zip, which waits for one result from each. Solutions are indexed by id, then
 * emitted in the order of questionIds, each given its keypoints from the same position when that
 * list is not empty.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.question.common.data.Solution;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolutionListViewModel extends ExerciseViewModel {

    public SolutionListViewModel(String paging) {
        super(paging);
    }

    @Override
    public Observable<List<Question>> fetchQuestions(Exercise exercise, final int[] questionIds) {
        QuestionApi api = getApi();
        String ids = IdListFormatter.format(ChapterIndex.toList(questionIds));
        return Observable.zip(
                api.getSolutionAndMaterial(ids),
                api.getSolutionKeypoints(ids),
                (solutionList, knowledges) -> {
                    List<Question> list = new ArrayList<>();
                    // If the response repeats an id, the later solution wins.
                    Map<Long, Solution> solutionMap = new HashMap<>();
                    for (Solution solution : solutionList) {
                        solutionMap.put(solution.getId(), solution);
                    }
                    for (int i = 0; i < questionIds.length; i++) {
                        // The int id is widened to long to match the map's keys.
                        Solution solution = solutionMap.get((long) questionIds[i]);
                        // The keypoints list is matched to each question by position i, so it must
                        // be in the same order as questionIds. An id with no solution is skipped.
                        if (solution == null) {
                            continue;
                        }
                        if (!CollectionUtils2.isEmpty(knowledges.get(i))) {
                            // An empty or missing keypoint list leaves the solution's existing
                            // keypoints untouched.
                            solution.keypoints = knowledges.get(i).toArray(new IdName[0]);
                        }
                        list.add(solution);
                    }
                    return list;
                });
    }
}
