/*
 * Dialog button callback tied to one AnswerCardFragment: the positive button submits the exercise
 * through the fragment's view model, while negative, cancel and dismiss fall back to the
 * interface's default handling.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.smartpen.exercise.AnswerCardFragment;

public class AnswerCardDialogListener implements AlertDialog.AlertButtonCallback {
    public final AnswerCardFragment fragment;

    public AnswerCardDialogListener(AnswerCardFragment f) {
        fragment = f;
    }

    @Override
    public void onPositiveClick() {
        // The fragment's viewModel is read at click time, not at construction, so it must be set
        // by the time the dialog is confirmed.
        fragment.viewModel.submitExercise();
    }

    @Override
    public void onNegativeClick() {
        AlertDialog.AlertButtonCallback.super.onNegativeClick();
    }

    @Override
    public void onCancel() {
        AlertDialog.AlertButtonCallback.super.onCancel();
    }

    @Override
    public void onDismiss() {
        AlertDialog.AlertButtonCallback.super.onDismiss();
    }
}
