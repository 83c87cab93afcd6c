/*
 * Static helpers for a question screen's index bar and answer card. update draws the bar from an
 * ExerciseController and a position. The Activity overload finds the bar and the position through
 * ExerciseArgs and forwards to it. showIndex places an answer card over the screen content, and
 * confirmSubmit hands off to QuestionAnswerCardFragment.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.answercard.QuestionAnswerCardFragment;
import com.vallenix.android.question.common.view.QuestionIndexView;

/**
 * Keeps a question screen's index bar on the page shown, and asks before submitting.
 */
public class QuestionIndexUpdater {

    /**
     * A chapter page shows the chapter name; a question page shows the sheet name and its number
     * among the questions.
     */
    public static void update(QuestionIndexView indexView, ExerciseController controller, int position) {
        if (indexView == null || controller == null) {
            return;
        }
        Exercise exercise = controller.getExercise();
        // Without an exercise or sheet the title is an empty string.
        String title = exercise != null && exercise.sheet != null ? exercise.sheet.name : "";
        ChapterIndex chapterIndex = controller.getChapterIndex();
        // When a chapter index exists, it takes priority over the plain question count.
        if (chapterIndex != null) {
            QuestionIndexView.bindIndex(indexView, chapterIndex, title, position, QuestionIndexView.Mode.QUESTION);
        } else if (position >= 0 && position < controller.getQuestionCount()) {
            indexView.updateContent(title, controller.getQuestionCount(), position, QuestionIndexView.Mode.QUESTION);
        } else {
            indexView.setTitle(title);
        }
    }

    /** Brings the index bar of the screen's activity to the page it shows, e.g. after an answer changed. */
    public static void update(android.app.Activity activity, DialogManager dialogManager, boolean refresh) {
        // Only activities that implement ExerciseArgs are handled, and only when refresh is true.
        if (!(activity instanceof ExerciseArgs) || !refresh) {
            return;
        }
        ExerciseArgs args = (ExerciseArgs) activity;
        QuestionIndexView indexView = activity.findViewById(com.vallenix.android.question.common.R.id.question_index);
        update(indexView, args.getExerciseController(), args.getCurrentPosition());
    }

    /** Opens the answer card (the question index) of the controller's exercise over the screen. */
    public static void showIndex(androidx.fragment.app.FragmentActivity activity, DialogManager dialogManager,
                                 ExerciseController controller) {
        com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment card =
                com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment.newInstance(false);
        // The controller is assigned before showFragment, so the card already has it when it is
        // added.
        card.exerciseController = controller;
        AnswerCardLauncher.showFragment(activity.getSupportFragmentManager(), card, android.R.id.content, 0, false);
    }

    public static void refresh(QuestionIndexView indexView, ExerciseController controller, int position) {
        // Delegates directly to update with the same arguments.
        update(indexView, controller, position);
    }

    /** The answer card's submit: at once when all is answered, otherwise after the user confirms. */
    public static void confirmSubmit(FbActivity activity, DialogManager dialogManager, ExerciseController controller) {
        QuestionAnswerCardFragment.confirmSubmit(activity, controller);
    }
}
