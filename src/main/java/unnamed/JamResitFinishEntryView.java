/*
 * Fills the finished-state entry card for a resit with a fixed resit label, a finish-time line and
 * an action area. The action area shows either an expired notice or a button. The button opens the
 * linked exercise when one with a positive id exists, and otherwise routes to the area selection
 * page with the resit papers. The context field comes from the base view.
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
import com.vallenix.android.gwy.mkjxk.data.JamResitPaper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JamResitFinishEntryView extends JamResitBaseEntryView {
    public JamResitFinishEntryView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void fillResitView(TextView resitView, JamAnalysisLessonDetail analysis) {
        resitView.setText(R.string.mkds_jam_resit);
    }

    @Override
    public String formatTimeRange(long startTime, long endTime) {
        // Only endTime is shown and startTime is not read. The pattern gives year, month, day,
        // hour and minute in the default locale, and the result is inserted into the finish-time
        // string.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        return String.format(context.getString(R.string.mkds_finish_time), DateFormatUtils.format(new Date(endTime), format1));
    }

    @Override
    public void fillFinishActions(ViewGroup view, JamAnalysisLessonDetail analysis) {
        // Inflating with a root attaches the layout and returns that root, so the lookups below
        // search the whole container.
        View actionView = LayoutInflater.from(context).inflate(R.layout.mkds_jam_resit_entry_analysis_action, view);
        View finishContainer = actionView.findViewById(R.id.go_finish_container);
        View expiredContainer = actionView.findViewById(R.id.resit_expired_container);
        // Precondition: analysis.userJamResit and its jamResit are non-null. INVISIBLE, unlike
        // GONE, keeps the hidden container's space.
        if (analysis.userJamResit.jamResit.hasExpired) {
            expiredContainer.setVisibility(View.VISIBLE);
            finishContainer.setVisibility(View.INVISIBLE);
        } else {
            expiredContainer.setVisibility(View.INVISIBLE);
            finishContainer.setVisibility(View.VISIBLE);
            finishContainer.setOnClickListener(v -> {
                // The exercise is read at click time, so it reflects the analysis object as it is
                // when the button is tapped.
                JamAnalysisLessonDetail.JamExercise exercise = analysis.userJamResit.exercise;
                if (exercise != null && exercise.tikuExerciseId > 0) {
                    JamExerciseRouter.openExercise(context, exercise.tikuPrefix, exercise.tikuExerciseId);
                } else {
                    List<JamResitPaper> resitPapers = analysis.userJamResit.jamResitPapers;
                    RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                            .uri("/mkds/jamAnalysis/resit/select_area")
                            .addParam("resitPapers", resitPapers)
                            .build();
                    Router.getInstance().navigate(context, routeRequest);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
