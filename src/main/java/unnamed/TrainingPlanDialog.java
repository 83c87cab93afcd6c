/*
 * Builds its content in code on creation: a title and a RecyclerView that TrainingPlanAdapter
 * fills from the plan. Tapping a step closes the dialog, then passes the phase, task and step ids
 * to the listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.article_training.home.plan.TrainingPlan;

/**
 * Bottom sheet with the training's whole plan, phase by phase; tapping a step closes it and
 * reports the step.
 */
public class TrainingPlanDialog extends BaseDialog {

    public final TrainingPlan plan;
    public final OnStepClickListener listener;

    public TrainingPlanDialog(BaseActivity activity, TrainingPlan plan, OnStepClickListener listener) {
        super(activity, activity.getDialogManager(), null);
        this.plan = plan;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xfff6f7fa);

        TextView title = new TextView(getContext());
        // Falls back to the default "training plan" label when there is no plan or its title is
        // empty.
        title.setText(plan != null && !StringUtils.isEmpty(plan.getTitle()) ? plan.getTitle() : "训练计划");
        title.setTextSize(16);
        title.setTextColor(0xff1b2126);
        int padding = DensityUtils.dpToPx(15f);
        title.setPadding(padding, padding, padding, padding);
        content.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = new RecyclerView(getContext());
        TrainingPlanAdapter.setupRecyclerView(recyclerView, plan, (phaseId, taskId, stepId) -> {
            // Dismissing before the callback lets the listener move to the step without the sheet
            // still on screen.
            dismiss();
            if (listener != null) {
                listener.onStepClick(phaseId, taskId, stepId);
            }
        });
        // The list gets a fixed height of two thirds of the screen, e.g. 1280px on a display
        // 1920px tall, so long plans scroll inside it.
        content.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT,
                getContext().getResources().getDisplayMetrics().heightPixels * 2 / 3);
        setContentView(content);
        applyBottomSheetStyle(this);
    }
}
