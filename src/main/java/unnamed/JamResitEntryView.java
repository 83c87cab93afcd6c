/*
 * Fills the resit entry area of a jam analysis lesson: the time-range text, the action buttons and
 * the resit label, each chosen by the exercise type of the user's resit. When that type is 3, the
 * view-paper action is shown together with the finish icon; any other type shows the go-finish
 * action instead. Each action opens the exercise, its report or its detail when the resit already
 * has an exercise with a positive id, and otherwise opens area selection for the analysis.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.analysis.view.JamResitBaseEntryView;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JamResitEntryView extends JamResitBaseEntryView {
    public JamResitEntryView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public String formatTimeRange(long start, long end) {
        // Both ends use month/day hour:minute in the default locale and are joined with a hyphen
        // before being put into the mkds_time string resource.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
        String time = DateFormatUtils.format(new Date(start), sdf) + "-" + DateFormatUtils.format(new Date(end), sdf);
        return String.format(context.getString(R.string.mkds_time), time);
    }

    @Override
    public void fillFinishActions(ViewGroup resitEntryView, JamAnalysisLessonDetail detail) {
        // Passing resitEntryView as the root attaches the layout to it and returns that root, so
        // the lookups below search the whole entry view.
        View actionContainer = LayoutInflater.from(context).inflate(
                R.layout.mkds_jam_resit_entry_personal_action, resitEntryView);
        View goFinishContainer = actionContainer.findViewById(R.id.go_finish_container);
        View viewPaperContainer = actionContainer.findViewById(R.id.view_paper_container);
        if (detail.userJamResit.exerciseType == 3) {
            // INVISIBLE rather than GONE keeps the hidden container's space in the layout.
            goFinishContainer.setVisibility(View.INVISIBLE);
            viewPaperContainer.setVisibility(View.VISIBLE);
            examFinishIcon.setVisibility(View.VISIBLE);
            viewPaperContainer.setOnClickListener(view_this -> {
                JamAnalysisLessonDetail.JamExercise exercise = detail.userJamResit.exercise;
                if (exercise != null) {
                    int exerciseId = exercise.tikuExerciseId;
                    if (exerciseId > 0) {
                        // Status 3 opens the report of the existing exercise; any other status
                        // opens the exercise itself.
                        if (exercise.status == 3) {
                            JamExerciseRouter.openReport(context, exercise.tikuPrefix, exerciseId);
                        } else {
                            JamExerciseRouter.openExercise(context, exercise.tikuPrefix, exerciseId);
                        }
                    } else {
                        // A missing exercise and one with a non-positive id both lead to area
                        // selection with the same arguments.
                        JamExerciseRouter.openResitPersonalSelectArea(context,
                                detail.jamInfo.jamAnalysisId,
                                detail.userJamResit.exerciseType);
                    }
                } else {
                    JamExerciseRouter.openResitPersonalSelectArea(context,
                            detail.jamInfo.jamAnalysisId,
                            detail.userJamResit.exerciseType);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view_this);
            });
        } else {
            goFinishContainer.setVisibility(View.VISIBLE);
            viewPaperContainer.setVisibility(View.INVISIBLE);
            examFinishIcon.setVisibility(View.GONE);
            goFinishContainer.setOnClickListener(view_this -> {
                JamAnalysisLessonDetail.JamExercise exercise = detail.userJamResit.exercise;
                // The null check and the id check share one condition, so failing either one leads
                // to area selection.
                if (exercise != null && exercise.tikuExerciseId > 0) {
                    JamExerciseRouter.openExerciseDetail(context,
                            detail.jamInfo.jamAnalysisId, exercise);
                } else {
                    JamExerciseRouter.openResitPersonalSelectArea(context,
                            detail.jamInfo.jamAnalysisId,
                            detail.userJamResit.exerciseType);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view_this);
            });
        }
    }

    @Override
    public void fillResitView(TextView resitView, JamAnalysisLessonDetail detail) {
        // Uses the same type test as fillFinishActions, so the label matches the action that is
        // shown.
        if (detail.userJamResit.exerciseType == 3) {
            resitView.setText(R.string.mkds_exercise);
        } else {
            resitView.setText(R.string.mkds_jam_resit);
        }
    }
}
