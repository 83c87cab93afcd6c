/*
 * Adds only a ViewModelProvider factory to ForecastExerciseViewModel: Params keeps the course
 * prefix and the jam id and builds the view model from them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The forecast (gufen) exercise: a forecast jam (ForecastExerciseViewModel) answered through the same jam API.
 */
public class GufenExerciseViewModel extends ForecastExerciseViewModel {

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
            // The requested class is only cast to, so asking for a class that a
            // GufenExerciseViewModel does not fit throws ClassCastException.
            return modelClass.cast(new GufenExerciseViewModel(tiCourse, jamId));
        }
    }
}
