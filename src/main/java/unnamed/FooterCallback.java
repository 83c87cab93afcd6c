/*
 * Holds what the footer needs to redo a recite question: the solution decides whether a redo
 * applies, and the fragment re-renders the question.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.exercise.recite.BaseQuestionFragment;
import com.vallenix.android.question.common.data.Solution;

/**
 * What the footer under a recite question's result does: answer the question again.
 */
public class FooterCallback {

    public final FragmentActivity activity;
    public final BaseQuestionFragment fragment;
    public final String course;
    public final Solution solution;
    public final UserAnswer answer;

    public FooterCallback(FragmentActivity activity, BaseQuestionFragment fragment, String course, Solution solution, UserAnswer answer) {
        this.activity = activity;
        this.fragment = fragment;
        this.course = course;
        this.solution = solution;
        this.answer = answer;
    }

    /** Whether the question can be answered again: only choice questions are answered in place. */
    public boolean canRedo() {
        // Questions of any other type get no redo, so the footer shows no button for them.
        return QuestionTypes.isSingleChoice(solution.getType()) || QuestionTypes.isMultiChoice(solution.getType());
    }

    /** Shows the question again without the answer, while the fragment is still attached. */
    public void redo() {
        // A fragment without an activity or already detached is skipped, so a late click does
        // nothing.
        if (fragment.getActivity() == null || fragment.isDetached()) {
            return;
        }
        // A null answer renders the solution with no user answer filled in.
        fragment.renderSolution(solution, null);
    }
}
