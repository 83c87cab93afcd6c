/*
 * Holds the data behind an exercise's solution view. That data is the exercise, user answers and
 * question analyses keyed by question id, and the solution list and id map inherited from
 * SolutionListState. loadExerciseReport fetches the exercise, the solutions and the report
 * together, rebuilds every collection in one step and then signals through stateLiveData. The
 * lookup methods read those maps, so they return null before a load finishes and for ids the data
 * does not cover.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.os.Bundle;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.shenlun.trainingcamp.data.ExternalSolution;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExerciseSolutionViewModel extends SolutionListState {
    public MutableLiveData<LoadResult> stateLiveData = new MutableLiveData<>();
    public Exercise exercise;
    public Map<Long, UserAnswer> userAnswers = new HashMap();
    public Map<Long, QuestionAnalysis> analyses = new HashMap();

    @Override
    public void saveCollapseState(Bundle bundle) {
        super.saveCollapseState(bundle);
    }

    public QuestionAnalysis getQuestionAnalysis(long questionId) {//通过ID返回对应的QuestionAnalysis
        if (!analyses.containsKey(questionId)) {
            return null;
        }
        return analyses.get(Long.valueOf(questionId));
    }

    /**
     * Returns null both when no answer is stored for the id and when the stored entry is null.
     */
    public Answer getUserAnswer(long questionId) {//通过ID返回对应的UserAnswer的Answer
        if (!userAnswers.containsKey(questionId)) {
            return null;
        }
        UserAnswer userAnswer = userAnswers.get(Long.valueOf(questionId));
        if (userAnswer == null) {
            return null;
        }
        return userAnswer.getAnswer();
    }

    public final Observable<List<Solution>> fetchSolutions(String str, long exerciseId, long productId) {//从网络界面获取Solution列表
        // getSolutions receives productId first and then exerciseId, the reverse of this method's parameter order.
        return RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(str), ChapterApi.class).getSolutions(productId, exerciseId).flatMap(list ->
            {
                ArrayList<Solution> arrayList = new ArrayList<>();//保存最终解析
                Iterator<ExternalSolution> iterator = list.iterator();
                while (iterator.hasNext()) {//后面对于新的Solution和并处理
                    ExternalSolution next = iterator.next();//内部保存名为solution的Solution对象
                    // Copies the wrapper's question type onto the inner Solution and keeps only
                    // the first material. Keypoints are replaced only when the wrapper has some,
                    // so an empty list leaves the solution's own keypoints alone.
                    next.solution.type = next.questionType;
                    if (!CollectionUtils2.isEmpty(next.materialList)) {
                        next.solution.material = next.materialList.get(0);
                    }
                    if (!CollectionUtils2.isEmpty(next.keypoints)) {
                        next.solution.keypoints = next.keypoints;
                    }
                    arrayList.add(next.solution);
                }
                // The whole mapped list is emitted as one item, in response order.
                return Observable.just(arrayList);
            }
        );
    }

    public MutableLiveData<LoadResult> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Work is subscribed and observed on Schedulers.io(), which is why results are published with
     * postValue rather than setValue.
     */
    public void loadExerciseReport(final String str, final long productId, final long exerciseId) {//主要的解析方法
        QuestionApi questionApi = RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(str), QuestionApi.class);
        ChapterApi chapterApi = RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(str), ChapterApi.class);
        // All three requests must succeed before the maps are rebuilt. Any failure posts
        // LoadResult(2) instead of LoadResult(1). fetchSolutions receives exerciseId and productId swapped, so
        // getSolutions ends up called with productId then exerciseId.
        Observable.zip(questionApi.getExercise(exerciseId), fetchSolutions(str, exerciseId, productId), chapterApi.getReport(exerciseId, 30, productId),//fetchSolutions获取Solutions
            (exercise2, list, exerciseReport) -> {
                // Runs once all three responses have arrived. Each collection is cleared before
                // refilling, so ids from an earlier load do not linger.
                exercise = exercise2;
                userAnswers.clear();
                if (!CollectionUtils2.isEmptyMap(exercise.userAnswers)) {
                    for (UserAnswer userAnswer : exercise.userAnswers.values()) {
                        if (userAnswer != null) {
                            // Keys come from each answer's own question id, not from the exercise
                            // map's keys. Null answers are skipped, and a repeated id keeps the
                            // last answer.
                            userAnswers.put(Long.valueOf(userAnswer.getQuestionId()), userAnswer);
                        }
                    }
                }
                solutions.clear();
                solutionsById.clear();
                solutions.addAll(list);
                Iterator<Solution> it = list.iterator();
                while (it.hasNext()) {
                    Solution next = it.next();
                    // A repeated solution id leaves solutionsById pointing at the last one, while
                    // solutions keeps every entry in order.
                    solutionsById.put(next.id, next);
                }
                analyses.clear();
                QuestionAnalysis[] analyses2 = exerciseReport.getAnalyses();
                if (!ArrayUtils.isEmptyArray(analyses2)) {
                    for (QuestionAnalysis questionAnalysis : analyses2) {
                        analyses.put(Long.valueOf(questionAnalysis.getQuestionId()), questionAnalysis);
                    }
                }
                return true;
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnError(th -> stateLiveData.postValue(new LoadResult(2))).subscribe(bool -> stateLiveData.postValue(new LoadResult(1)));
    }
}
