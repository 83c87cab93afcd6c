/*
 * Shows a training plan in a RecyclerView by flattening it into one list in which each phase is
 * followed by its tasks. getItemViewType returns 1 for phases and 2 for everything else, and that
 * value selects both the view holder and the spacing the item decoration applies. Each bind of a
 * task row rebuilds the row's content: a header with the title and finish count, then one
 * clickable row per step with dividers between them. A click on a step reports the phase, task and
 * step ids to the listener.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.article_training.R;
import com.vallenix.android.module.article_training.home.plan.TrainingPlan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

public class TrainingPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<BaseData> items;
    public  final OnStepClickListener listener;

    public TrainingPlanAdapter(TrainingPlan plan, OnStepClickListener listener) {
        this.listener = listener;
        // No method of this class modifies the list after the constructor, so positions stay fixed
        // for the adapter's lifetime.
        this.items = new LinkedList<>();
        // A null plan or an empty phase list leaves the adapter empty. A phase with null tasks
        // still appears, as a header alone. For example, phases A(t1, t2) and B(t3) give [A, t1,
        // t2, B, t3].
        if (plan != null && !CollectionUtils.isEmpty(plan.getPhases())) {
            for (TrainingPlan.PlanPhase phase : plan.getPhases()) {
                this.items.add(phase);
                if (phase.getTasks() != null) {
                    this.items.addAll(phase.getTasks());
                }
            }
        }
    }

    public static void setupRecyclerView(RecyclerView recyclerView, TrainingPlan plan, OnStepClickListener listener) {
        recyclerView.setAdapter(new TrainingPlanAdapter(plan, listener));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null) {
                    int position = parent.getChildAdapterPosition(view);
                    if (parent.getAdapter().getItemViewType(position) == 1) {
                        // Phase headers get 20dp on each side and 15dp above; tasks get 10dp above
                        // and 5dp below.
                        outRect.left = outRect.right = DensityUtils.dpToPx(20f);
                        outRect.top = DensityUtils.dpToPx(15f);

                    } else {
                        outRect.top = DensityUtils.dpToPx(10f);
                        outRect.bottom = DensityUtils.dpToPx(5f);
                    }

                    // The last item's bottom offset is replaced with 20dp, so a trailing task gets
                    // 20dp below it instead of 5dp.
                    if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = DensityUtils.dpToPx(20f);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof TrainingPlan.PlanPhase) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhaseViewHolder) {
            ((PhaseViewHolder) holder).bindPhase((TrainingPlan.PlanPhase) items.get(position));
        } else if (holder instanceof TaskViewHolder) {
            // The loop scans backward from the task to the nearest phase, which in the flattened
            // order is the phase that owns it. For t3 at position 4, it checks 4 and then 3 and
            // finds B. The initial 0 is kept only if no phase precedes the task.
            long phaseId = 0;
            for (int i = position; i >= 0; i--) {
                if (items.get(i) instanceof TrainingPlan.PlanPhase) {
                    phaseId = ((TrainingPlan.PlanPhase) items.get(i)).getId();
                    break;
                }
            }
            ((TaskViewHolder) holder).bindTask(phaseId, (TrainingPlan.PlanTask) items.get(position), listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 builds a phase header; any other type builds a task group.
        if (viewType == 1) {
            return new PhaseViewHolder(parent);
        } else {
            return new TaskViewHolder(parent);
        }
    }

    public static class PhaseViewHolder extends RecyclerView.ViewHolder {
        public PhaseViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.article_training_home_plan_phase_header, parent, false));
        }

        public void bindPhase(TrainingPlan.PlanPhase phase) {
            TextView phaseTitle = itemView.findViewById(R.id.phase_title);
            phaseTitle.setText(phase.getTitle());
        }
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public TaskViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.article_training_home_plan_task_group, parent, false));
        }

        public void bindTask(final long phaseId, final TrainingPlan.PlanTask task, final OnStepClickListener listener) {
            // container is assigned only here, and createDivider, createHeader and createStepView
            // all read its context, so they must run after this assignment.
            container = itemView.findViewById(R.id.content_view);
            // Holders are recycled, so the views from the previous task are removed first;
            // otherwise rows would pile up on each rebind.
            container.removeAllViews();

            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;

            container.setOrientation(LinearLayout.VERTICAL);

            // The header comes first, then a divider, then the steps with a divider between each
            // pair but none after the last. Three steps give header, divider, s1, divider, s2,
            // divider, s3: seven children.
            container.addView(createHeader(task), width, height);

            container.addView(createDivider());

            if (task.getSteps() != null) {
                for (int i = 0; i < task.getSteps().size(); i++) {
                    final TrainingPlan.PlanStep step = task.getSteps().get(i);
                    View view = createStepView(step);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener receives the phaseId, task and step captured when this
                            // row was bound.
                            listener.onStepClick(phaseId, task.getId(), step.getId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    container.addView(view, width, height);

                    if (i != task.getSteps().size() - 1) {
                        container.addView(createDivider());
                    }
                }
            }
        }

        public final View createDivider() {
            View view = new View(container.getContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(0.5f));
            params.leftMargin = params.rightMargin = DensityUtils.dpToPx(20f);
            view.setBackgroundColor(0xfff2f2f5);
            view.setLayoutParams(params);
            return view;
        }

        public final View createHeader(TrainingPlan.PlanTask task) {
            // The layout is inflated with a null root, so its root layout params are not applied;
            // the addView call in bindTask supplies MATCH_PARENT width and WRAP_CONTENT height.
            View headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.article_training_home_plan_task_header, null);
            TextView title = headerView.findViewById(R.id.task_title);
            TextView progress = headerView.findViewById(R.id.task_progress);
            title.setText(task.getTitle());
            // Progress is shown as finished over total, for example "2/5".
            progress.setText(String.format("%s/%s", task.getFinishCount(), task.getStepCount()));
            return headerView;
        }

        public final View createStepView(TrainingPlan.PlanStep step) {
            View stepView = LayoutInflater.from(container.getContext()).inflate(R.layout.article_training_home_plan_task_step, null);
            TextView details = stepView.findViewById(R.id.step_summary);
            SpanUtils spanUtils = new SpanUtils();
            // Each setForegroundColor call colors the segment appended just before it, so the
            // highlight and the remark get different colors.
            spanUtils.append(step.getHighlight());
            spanUtils.setForegroundColor(0xffff8800);

            spanUtils.append(step.getRemark());
            spanUtils.setForegroundColor(0xff9da4bc);

            details.setText(spanUtils.create());
            return stepView;
        }

    }
}
