/*
 * Binds the "teacher" step of a training-camp report. bind runs the base binding, then fills the
 * step container only for teacher steps that are unlocked. The container's single child view is
 * reused or created. It is filled with name, description and avatar. The review text is cut to
 * three lines behind an expand control. Tapping the control sets the expanded flag on the step
 * item, so later binds show the full text.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TeacherReportViewHolder extends CampReportViewHolder {
    public TeacherReportViewHolder(ViewGroup itemView) {
        super(itemView);
    }

    public static void bindTeacherItem(CampReportStep reportStep,
                                       ResultFunction<CampReportStep, Boolean> stepViewExposure,
                                       ViewGroup stepItems) {
        View itemView;
        // An existing first child is assumed to be a teacher step view, since its views are looked
        // up by teacher ids.
        if (stepItems.getChildCount() > 0) {
            itemView = stepItems.getChildAt(0);
        } else {
            itemView = CampReportStepViewFactory.createStepView(reportStep.getItem(), stepItems);
            stepItems.addView(itemView);
        }
        // The cast requires the step's item to be a TeacherStepItem.
        CampReportStep.TeacherStepItem stepItem = (CampReportStep.TeacherStepItem) reportStep.getItem();
        TextView title = itemView.findViewById(R.id.name);
        title.setText(stepItem.getName());
        TextView desc = itemView.findViewById(R.id.desc);
        desc.setText(stepItem.getDesc());

        Glide.with(stepItems)
                .load(stepItem.getAvatarUrl())
                .into((ImageView) itemView.findViewById(R.id.avatar));

        final TextView content = itemView.findViewById(R.id.review);
        final View expandGroup = itemView.findViewById(R.id.expand_group);
        // bindTeacherStep calls this only for unlocked steps, so the hidden branch is reached only
        // by direct callers.
        if (!reportStep.isUnLocked()) {
            content.setVisibility(View.GONE);
            expandGroup.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            expandGroup.setVisibility(View.VISIBLE);
            content.setText(stepItem.getContent());
            // An item already expanded shows all lines and no expand control.
            if (stepItem.isExpand()) {
                expandGroup.setVisibility(View.GONE);
                content.setMaxLines(Integer.MAX_VALUE);
            } else {
                expandGroup.setVisibility(View.VISIBLE);
                content.setMaxLines(3);
                // The click updates the views in place rather than rebinding. It also reports the
                // step through stepViewExposure, and that result is ignored.
                itemView.findViewById(R.id.expand).setOnClickListener(v -> {
                    stepItem.setExpand(true);
                    stepViewExposure.apply(reportStep);
                    expandGroup.setVisibility(View.GONE);
                    content.setMaxLines(Integer.MAX_VALUE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    public static void bindTeacherStep(CampReportStep step,
                                       ResultFunction<CampReportStep, Boolean> stepViewExposure,
                                       ViewGroup stepItems) {
        // Steps of any other type leave the container as it is.
        if (!TextUtils.equals("teacher", step.getType())) {
            return;
        }
        stepItems.setVisibility(step.isUnLocked() ? View.VISIBLE : View.GONE);
        if (step.isUnLocked()) {
            bindTeacherItem(step, stepViewExposure, stepItems);
        }
    }

    @Override
    public void bind(CampSummary summary, CampReportStep step,
                  ResultFunction<CampReportStep, Boolean> stepViewExposure) {
        super.bind(summary, step, stepViewExposure);
        ViewGroup stepItems = itemView.findViewById(R.id.content_container);
        bindTeacherStep(step, stepViewExposure, stepItems);
    }
}
