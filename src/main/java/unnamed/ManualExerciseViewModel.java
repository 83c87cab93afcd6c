/*
 * Holds the exercise and its paper solution as LiveData for a hand-corrected exercise screen,
 * together with the tiCourse string given at construction. Because the constructor takes an
 * argument, the nested Factory must be passed to ViewModelProvider to create it. Both LiveData
 * fields start empty and are filled by callers.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;

/**
 * The exercise and paper solution a hand-corrected exercise screen shows, for its photo answers.
 */
public class ManualExerciseViewModel extends ViewModel {
    /**
     * Fixed for the model's lifetime; supplied only through the Factory.
     */
    public final String tiCourse;
    private final MutableLiveData<Exercise> exerciseLiveData = new MutableLiveData<>();
    private final MutableLiveData<PaperSolution> paperSolutionLiveData = new MutableLiveData<>();

    public ManualExerciseViewModel(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public MutableLiveData<Exercise> getExerciseLiveData() {
        return exerciseLiveData;
    }

    public MutableLiveData<PaperSolution> getPaperSolutionLiveData() {
        return paperSolutionLiveData;
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final String tiCourse;

        public Factory(String tiCourse) {
            this.tiCourse = tiCourse;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a ManualExerciseViewModel, so the factory must
            // only be asked for this class; any other request fails at the call site.
            return (T) new ManualExerciseViewModel(tiCourse);
        }
    }
}
