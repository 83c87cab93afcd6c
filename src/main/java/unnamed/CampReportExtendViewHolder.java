/*
 * Binds the "extend" step of a camp report. After the base holder binds the step, the content
 * container is shown only while the step is unlocked. An unlocked step's container is then given a
 * step view whose start_exercise button is labelled by whether the exercise is finished and passes
 * clicks to the supplied function.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CampReportExtendViewHolder extends CampReportViewHolder {
    public CampReportExtendViewHolder(ViewGroup root) {
        super(root);
    }

    public static void bindExerciseButton(CampReportStep step, ResultFunction<CampReportStep, Boolean> itemClickFun, ViewGroup container) {
        TextView exerciseView = (TextView) container.findViewById(R.id.start_exercise);
        // When the container has no start_exercise view yet, it is emptied and a fresh step view
        // is built from the step item; later binds reuse that view and only update its text and
        // listener.
        if (exerciseView == null) {
            container.removeAllViews();
            View itemView = CampReportStepViewFactory.createStepView(step.getItem(), container);
            container.addView(itemView);
            exerciseView = (TextView) itemView.findViewById(R.id.start_exercise);
        }
        // The cast requires an extend step's item to be an ExtendExerciseStepItem, otherwise a
        // ClassCastException is thrown; finished shows "view report", otherwise "start practice".
        exerciseView.setText(((CampReportStep.ExtendExerciseStepItem) step.getItem()).isExerciseFinished() ? "查看报告" : "开始练习");
        exerciseView.setOnClickListener(view -> {
            // The click is reported to the Sensors Data tracker after the function runs.
            Boolean result = itemClickFun.apply(step);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public static void bindExtendStep(CampReportStep step, ResultFunction<CampReportStep, Boolean> itemClickFun, ViewGroup container) {
        // Steps of any other type leave the container untouched.
        if (!TextUtils.equals("extend", step.getType())) {
            return;
        }
        container.setVisibility(step.isUnLocked() ? View.VISIBLE : View.GONE);
        if (step.isUnLocked()) {
            bindExerciseButton(step, itemClickFun, container);
        }
    }

    @Override
    public void bindStep(CampSummary summary, CampReportStep step, ResultFunction<CampReportStep, Boolean> itemClickFun) {
        super.bindStep(summary, step, itemClickFun);
        bindExtendStep(step, itemClickFun, (ViewGroup) this.itemView.findViewById(R.id.content_container));
    }
}
