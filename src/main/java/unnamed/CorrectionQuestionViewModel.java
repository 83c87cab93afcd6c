/*
 * Adds the corrected exercise's detail to the question view model. Args carries the course, the
 * question ids and the exercise, and also serves as the ViewModelProvider factory, so the provider
 * builds the view model straight from it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.interview_qa.data.ExerciseDetail;

import java.util.List;

/** The questions of a corrected mock interview, with the exercise they belong to. */
public class CorrectionQuestionViewModel extends QuestionViewModel {
    public final ExerciseDetail exerciseDetail;

    public CorrectionQuestionViewModel(Args args) {
        super(args.tiCourse, args.questionIds);
        this.exerciseDetail = args.exerciseDetail;
    }

    public static class Args implements ViewModelProvider.Factory {
        public final String tiCourse;
        public final List<Long> questionIds;
        public final ExerciseDetail exerciseDetail;

        public Args(String tiCourse, List<Long> questionIds, ExerciseDetail exerciseDetail) {
            this.tiCourse = tiCourse;
            this.questionIds = questionIds;
            this.exerciseDetail = exerciseDetail;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast is unchecked. Whatever class is asked for, a CorrectionQuestionViewModel is
            // built, so this factory is meant only for requests of that class.
            return (T) new CorrectionQuestionViewModel(this);
        }
    }
}
