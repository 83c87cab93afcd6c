/*
 * On confirm, disables the next-question view and submits the answer on an I/O thread, then
 * handles the reply on the main thread. After the last question the exercise ends; otherwise the
 * index moves on and the next question is shown. On error the view is enabled again so the user
 * can retry.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.interview_qa.student.exercise.ExerciseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirm on "next question": the current recording is submitted, then the next question is shown,
 * or the exercise ends after the last one.
 */
public class NextQuestionDialogCallback implements AlertDialog.AlertButtonCallback {
    public final ExerciseActivity activity;

    public NextQuestionDialogCallback(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // Disabled first so that repeated taps cannot submit the same answer again while the
        // request runs.
        activity.nextQuestionView.setEnabled(false);
        activity.submitAnswer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer num) {
                        // Indexes start at 0, so with 5 questions index 4 plus 1 reaches 5 and the
                        // exercise finishes.
                        if (activity.questionIndex + 1 >= activity.exerciseDetail.getQuestionNum()) {
                            activity.finishExercise();
                        } else {
                            activity.questionIndex++;
                            activity.showQuestion();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.nextQuestionView.setEnabled(true);
                    }
                });
    }
}
