package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.smartpen.exercise.AnswerCardFragment;

/**
 * Confirming the "submit with unanswered questions" dialog submits the card's exercise.
 */
public class SubmitConfirmCallback implements AlertDialog.AlertButtonCallback {
    public final AnswerCardFragment fragment;

    public SubmitConfirmCallback(AnswerCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        if (fragment.viewModel != null) {
            fragment.viewModel.submit();
        }
    }
}
