/*
 * Wires annotation hints into a question's rich-text panel through a per-question view model
 * scoped to the host activity. bindPanel gets or creates that view model, tells the panel's
 * UbbView which annotation marks to draw, and installs a click listener that shows a hint bubble
 * through the binder's one GuideController.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.analysishint.AnalysisHintUtils;
import com.vallenix.android.ubb.UbbView;

public class AnalysisHintBinder {
    public final FragmentActivity activity;
    public GuideController hintHelper;

    public static AnalysisHintBinder fromFragment(Fragment fragment) {
        // Uses the fragment's host activity, so the fragment must be attached when this is called.
        return fromActivity(fragment.getActivity());
    }

    public static AnalysisHintBinder fromActivity(FragmentActivity fragmentActivity) {
        return new AnalysisHintBinder(fragmentActivity);
    }

    public AnalysisHintBinder(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.hintHelper = new GuideController(fragmentActivity);
    }

    public void bindPanel(QuestionDescPanel questionDescPanel, Question question) {
        // Keyed by the question id, so binders for the same question in one activity share one
        // view model; the factory's question is used only if the model does not exist yet.
        final QuestionHintViewModel questionViewModel = ViewModelProviders.ofActivityWithFactory(this.activity, new QuestionHintViewModel.QuestionViewModelFactory(question)).get(String.valueOf(question.getId()), QuestionHintViewModel.class);

        UbbView ubbView = questionDescPanel.getUbbView();
        // A mark is drawn only when it is non-null and the view model reports its id as shown.
        ubbView.setAnnDelegate(mark -> mark != null && questionViewModel.isShown(mark.getId()));
        ubbView.setElementClickListener((element, x, y) -> {
            // Annotation clicks are consumed (true) even when the element has no owner; other
            // elements return false.
            if (element instanceof AnnotationElement) {
                if (element.getOwner() != null) {
                    // The listener is replaced before the hint is shown, so dismissing this hint
                    // acts on this element and view model.
                    this.hintHelper.setListener(new HintDismissAction(this, questionViewModel, element, ubbView));
                    AnalysisHintUtils.showUbbHint(this.hintHelper, ubbView, element, questionViewModel.getAnnotation(element.getOwner().getId()));
                }
                return true;
            }
            return false;
        });
    }
}
