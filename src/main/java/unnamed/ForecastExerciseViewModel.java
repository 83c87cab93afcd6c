/*
 * Loads a forecast exercise for one jam id and keeps its status current. loadExercise first finds
 * the jam among the running forecasts and stores its status info and province. It then fetches the
 * jam, sheet, questions and user answers with zip and builds the exercise, question collections,
 * chapter index and stored answers, posting the outcome to loadState. refreshJamStatus repeats
 * only the lookup and posts the status. The factory passes its key and jam id to the constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.data.RunningStatus;
import com.vallenix.android.gwy.mkds.question.ExerciseViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForecastExerciseViewModel extends ExerciseViewModel {

    public ForecastExerciseViewModel(String key, int jamId) {
        super(key, jamId);
    }

    @Override
    public void loadExercise(){
        //判断mkds是否存在
        api.getRunningStatus("" + jamId).flatMap((RunningStatus runningStatus) -> {
            this.runningStatus = runningStatus;
            boolean jamExists = false;
            // The first entry whose id equals jamId wins, and its status is posted at once, before
            // any data request starts.
            for (JamStatusInfo statusInfo : runningStatus.forecastRunning) {
                if (statusInfo.getId() == jamId) {
                    jamStatusInfo = statusInfo;
                    provinceId = statusInfo.getProvinceId();
                    jamExists = true;
                    statusData.postValue(statusInfo.getStatus());
                    break;
                }
            }
            // With no match, 990 is posted and the thrown exception turns the chain into an error,
            // so the subscriber posts LoadResult(2) and no data request is made.
            if (!jamExists) {
                statusData.postValue(990);
                throw new Exception("mkds not exists");
            }
            // zip waits for one item from each of the four sources before calling the combiner; a
            // failure in any source also ends in LoadResult(2).
            return Observable.zip(
                    dataApi.getProvinceJam(jamId, provinceId, runningStatus.getJamVersion()),
                    dataApi.getSheet(jamId, provinceId, runningStatus.forecastDataVersion),
                    QuestionBankApiUrls.toQuestionList(dataApi.getMixQuestions(jamId, provinceId, runningStatus.forecastDataVersion)),
                    api.getUserAnswers(jamId),
                    (Jam jam, Sheet sheet, List<Question> questions, List<UserAnswer> userAnswers) -> {
                        currentJam = jam;
                        exercise = new Exercise();
                        exercise.sheet = sheet;
                        // The list is cleared before refilling so a repeated load does not
                        // duplicate questions; questionMap entries are overwritten by id.
                        questionList.clear();
                        questionList.addAll(questions);

                        for (Question question : questions) {
                            questionMap.put(question.id, question);
                            questionIds.add(Long.valueOf(question.id));
                        }

                        // This local list shadows the questionIds field filled above, so
                        // ChapterIndex gets a fresh list in question order; questions with ids 7
                        // and 3 give [7, 3].
                        List<Long> questionIds = new ArrayList<>();
                        for (Question question : questions) {
                            questionIds.add(Long.valueOf(question.id));
                        }
                        chapterIndex = new ChapterIndex(Arrays.asList(sheet.chapters), questionIds);
                        Map<Long, UserAnswer> userAnswerMap = new HashMap<>();
                        // If two answers share a questionId, the later one in the list replaces
                        // the earlier one.
                        for (UserAnswer userAnswer : userAnswers) {
                            userAnswerMap.put(userAnswer.questionId, userAnswer);
                        }
                        getUserAnswers().setAnswers(userAnswerMap);
                        return 0;
                    });
        }).subscribe(integer -> loadState.postValue(new LoadResult(1)),
                throwable -> loadState.postValue(new LoadResult(2)));
    }

    @Override
    public void refreshJamStatus() {
        // Same lookup as in loadExercise, but an unknown jam maps to 990 instead of an error, and
        // provinceId is left unchanged.
        api.getRunningStatus("" + jamId).map((RunningStatus runningStatus) -> {
            for (JamStatusInfo statusInfo : runningStatus.forecastRunning) {
                if (statusInfo.getId() == jamId) {
                    jamStatusInfo = statusInfo;
                    return statusInfo.getStatus();
                }
            }
            return 990;
        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(integer -> statusData.postValue(integer));
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        public String key;
        public int jamId;

        public ViewModelFactory(String key, int jamId) {
            this.key = key;
            this.jamId = jamId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> klass) {

            // The requested class is not checked; each call builds a new ForecastExerciseViewModel
            // from the stored key and jamId.
            return (T)(new ForecastExerciseViewModel(key, jamId));
        }
    }
}
