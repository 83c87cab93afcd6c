/*
 * Wraps a Fragment so a question description panel can be adjusted before binding. bindDescPanel
 * multiplies the stem UbbView's text size by FontScaleManager's current scale.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.ubb.UbbView;

/**
 * What a question page does to its parts before they show the question: the stem follows the
 * app's text size setting.
 */
public class QuestionFragmentHelper {

    public final Fragment fragment;

    public QuestionFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public static QuestionFragmentHelper of(Fragment fragment) {
        return new QuestionFragmentHelper(fragment);
    }

    public void bindDescPanel(QuestionDescPanel panel, Question question) {
        UbbView ubbView = panel.getUbbView();
        // With no view, or a size of 0, there is nothing to scale.
        if (ubbView == null || ubbView.getTextSize() == 0) {
            return;
        }
        // The result is rounded to whole pixels, for example 40 × 1.15 = 46. The scale applies to
        // the current size, so a second call on the same panel scales it again.
        ubbView.setTextSize(Math.round(ubbView.getTextSize() * FontScaleManager.getInstance().getFontScale()));
    }
}
