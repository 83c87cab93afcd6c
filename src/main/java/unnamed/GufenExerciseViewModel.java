package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.gwy.mkds.question.ExerciseViewModel;

/**
 * The forecast (gufen) exercise: a mock exam jam answered through the same jam API.
 */
public class GufenExerciseViewModel extends ExerciseViewModel {

    public GufenExerciseViewModel(String prefix, int jamId) {
        super(prefix, jamId);
    }

    public static class Params implements ViewModelProvider.Factory {
        public final String tiCourse;
        public final int jamId;

        public Params(String tiCourse, int jamId) {
            this.tiCourse = tiCourse;
            this.jamId = jamId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return modelClass.cast(new GufenExerciseViewModel(tiCourse, jamId));
        }
    }
}
