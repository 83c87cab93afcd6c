/*
 * Inflates a timetable panel into a container, slides it in with a ConstraintSet transition after
 * layout, and slides it out when the close or timetable_view views are tapped. Its RecyclerView
 * lists Task rows through TimetableAdapter, whose row clicks reach a callback. Status 1 tasks only
 * show a toast; others close the panel and route through TaskRouter. Closing runs an
 * AutoTransition carrying a TimetableTransitionListener for this view and the panel.
 */
package unnamed;

import androidx.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionSet;

import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.module.shuatiban.common.Task;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class TimetableView {
    public final ViewGroup container;

    public TimetableView(ViewGroup container) {
        this.container = container;
    }

    public void showTimetable(final List<Task> tasks) {
        // attachToRoot is false, so the panel is added explicitly on the next line.
        final ConstraintLayout timetable = (ConstraintLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.stb_timetable, container, false);
        container.addView(timetable);
        final ViewHelper2 helper = new ViewHelper2(timetable);
        // Posted so the constraint change runs after the panel has been laid out, letting the
        // delayed transition animate from the layout's own constraints.
        timetable.post(() -> {
            TransitionManager.beginDelayedTransition(timetable);
            ConstraintSet builder = new ConstraintSet();
            builder.clone(timetable);
            // In ConstraintSet, 3 is TOP, 4 is BOTTOM and 0 is PARENT_ID; the container's top
            // anchor is dropped, then its top and bottom are tied to the parent's.
            builder.clear(R.id.timetable_container, 3);
            builder.connect(R.id.timetable_container, 4, 0, 4);
            builder.connect(R.id.timetable_container, 3, 0, 3);
            builder.applyTo(timetable);
        });
        View.OnClickListener listener = (View v) -> {
            TransitionSet set = new AutoTransition();
            // Closing clears the bottom anchor and ties the container's top to the parent's
            // bottom, moving it below the panel; the listener receives this transition's events.
            set.addListener(new TimetableTransitionListener(TimetableView.this, timetable));
            TransitionManager.beginDelayedTransition(timetable, set);
            ConstraintSet builder = new ConstraintSet();
            builder.clone(timetable);
            builder.clear(R.id.timetable_container, 4);
            builder.connect(R.id.timetable_container, 3, 0, 4);
            builder.applyTo(timetable);
            // Reports the click to the analytics helper after the transition is started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        helper.setClickListener(R.id.close, listener);
        helper.setClickListener(R.id.timetable_view, listener);
        final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.timetable);
        recyclerView.setAdapter(new TimetableAdapter(tasks, task -> {
            // Status 1 tasks have not started; they only get a "task not started" toast and the
            // panel stays open.
            if (task.getStatus() == 1) {
                ToastUtils.show("任务未开始");
            } else {
                // Reuses the close listener with the list as the clicked view, so the close
                // animation starts and then the task is routed.
                listener.onClick(recyclerView);
                TaskRouter.route(container.getContext(), task);
            }
        }));
    }

    /**
     * Binds each Task to a row; the list is held by reference, so changes to it appear only after
     * this adapter is notified.
     */
    public static class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Task> tasks;
        public final Consumer<Task> onTaskClick;

        public TimetableAdapter(List<Task> tasks, Consumer<Task> onTaskClick) {
            this.tasks = tasks;
            this.onTaskClick = onTaskClick;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; views are looked
            // up again on every bind through ViewHelper2.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_timetable_item, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
            final Task task = tasks.get(pos);
            final ViewHelper2 helper = new ViewHelper2(viewHolder.itemView);
            helper.setText(R.id.time, task.getSubTitle());
            helper.setText(R.id.task_name, task.getTitle());
            // Status 1 shows "not started", 10 shows "completed", and anything else shows "go
            // complete"; only status 1 gets the grey colour and a disabled action.
            helper.setText(R.id.action, task.getStatus() == 1 ? "未开始" : task.getStatus() == 10 ? "已完成" : "去完成");
            helper.setTextColor(R.id.action, task.getStatus() == 1 ? 0xFFB1B5B9 : 0xFFFF8800);
            helper.setEnabled(R.id.action, task.getStatus() != 1);
            // The whole row is the click target, so a disabled action view does not stop clicks on
            // status 1 tasks; the callback handles them.
            helper.setClickListener(R.id.item, v -> {
                onTaskClick.accept(task);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }
}
