/*
 * A question screen for one course and paper id that reuses QuestionActivity and overrides a few
 * hooks. It supplies its own view model, keys scratch data by user, and hides the download button.
 * Once answers are submitted, it shows a dialog that cannot be cancelled in place of the inherited
 * navigateToHistory behaviour, and dismissing that dialog closes the screen.
 */
package com.vallenix.android.gufen.question;

import android.os.Bundle;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.gwy.mkds.question.ExerciseViewModel;
import com.vallenix.android.gwy.mkds.question.QuestionActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.GufenExerciseViewModel;
import unnamed.UserManager;
import unnamed.ViewUtils;
import androidx.lifecycle.ViewModelProvider;

@Route("/{tiCourse}/gufen/{mkdsId}/exercise")
public class GufenExerciseActivity extends QuestionActivity {
    @Override
    public ExerciseViewModel createViewModel() {
        // The factory is built from tiCourse and mkdsId, so the view model it creates receives
        // this route's course and id.
        return new ViewModelProvider(this, new GufenExerciseViewModel.Params(tiCourse, mkdsId))
                .get(GufenExerciseViewModel.class);
    }

    @Override
    public String getScratchKey(String type, int jamId, long exId) {
        // Example: user 12, type "a", jam 3 and exercise 45 give gufen_12_a_3_45, so each user's
        // scratch entries are keyed apart from another's.
        int userId = UserManager.getInstance().getUserIdOrZero();
        return String.format("gufen_%s_%s_%s_%s", userId, type, jamId, exId);
    }

    @Override
    public AlertDialog showSubmittedDialog() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getSelf());
        builder.setManager(getDialogManager());
        builder.setTitle("你的答案已提交");
        builder.setMessage("可在估分历史中查看你的得分，稍后可在历史中查看排名情况。");
        // Cancelling is turned off and the negative text is empty. However the dialog is
        // dismissed, onDismiss finishes the activity.
        builder.setNegativeText("");
        builder.setPositiveText("知道了");
        builder.setCancelable(false);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        return builder.build();
    }

    @Override
    public void handleExamStatus(int status) {
        // The flag is set before delegating, so the inherited status handling runs with
        // timeWarningShown already true.
        timeWarningShown = true;
        super.handleExamStatus(status);
    }

    @Override
    public void navigateToHistory() {
        AlertDialog dialog = showSubmittedDialog();
        dialog.show();
    }

    @Override
    public void init() {
        super.init();
        ViewUtils.setVisible(barDownload, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download button is hidden both after init and after onCreate, so it ends up hidden
        // whichever of the two runs last.
        ViewUtils.setVisible(barDownload, false);
    }
}
