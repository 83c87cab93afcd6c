/*
 * Runs when a guide hint is dismissed. It records the selected block's owner id with the view
 * model, clears the listener on the binder's hint helper, and invalidates the ubb view so the next
 * draw picks up the shown state.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * When the hint of an annotation closes, the annotation counts as read: its mark is remembered as
 * shown and the text is redrawn with the read icon.
 */
public class HintDismissAction implements GuideController.Listener {
    public final AnalysisHintBinder binder;
    public final QuestionHintViewModel viewModel;
    public final SelectableBlock element;
    public final UbbView ubbView;

    public HintDismissAction(AnalysisHintBinder binder, QuestionHintViewModel viewModel, SelectableBlock element, UbbView ubbView) {
        this.binder = binder;
        this.viewModel = viewModel;
        this.element = element;
        this.ubbView = ubbView;
    }

    @Override
    public void onDismiss() {
        // A block without an owner has no id to record, but the listener is still cleared and the
        // view still redrawn.
        if (element.getOwner() != null) {
            viewModel.setShown(element.getOwner().getId());
        }
        binder.hintHelper.setListener(null);
        ubbView.invalidate();
    }
}
