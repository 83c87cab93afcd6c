package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.gwy.mkjxk.data.JamPersonalResitPaper;
import com.vallenix.android.gwy.mkjxk.selectpaper.JamResitPersonalSelectAreaActivity;

public class ResitPaperDialogListener implements AlertDialog.AlertButtonCallback {
    public final JamResitPersonalSelectAreaActivity activity;

    public ResitPaperDialogListener(JamResitPersonalSelectAreaActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the exercise for the paper at the activity's selected index. That index must be in
     * range, or the get throws.
     */
    @Override
    public void onPositiveClick() {
        JamPersonalResitPaper paper =
                activity.papers
                        .get(activity.selectedIndex);
        activity.startPersonalExercise(activity.jamAnalysisId, paper.id);
    }
}
