/*
 * List row for a course task showing its title, subtitle and an action label. bindTaskWithListener
 * routes type-5 tasks to bindReportTask and binds all other types with TaskStatusBinder and
 * openTaskWithCourse. A click on a type-5 row first registers an activity-result listener on the
 * host and then opens the exercise; a successful result sets status 10 and rebinds the row. An
 * optional consumer is told of each click.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TaskViewHolder extends RecyclerView.ViewHolder {
    public TaskViewHolder(@NonNull final ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jpb_detail_list_status_item, viewGroup, false));
    }

    public final void launchTaskForResult(final Context context, final Task task, final long id) {
        // Listeners are registered only for type-5 tasks not already at status 10 whose context
        // can relay activity results.
        if (task.getTaskType() != 5) {
            return;
        }
        if (task.getStatus() == 10) {
            return;
        }
        if (!(context instanceof RouterUtils.ActivityResultHost)) {
            return;
        }
        ((RouterUtils.ActivityResultHost)context).registerActivityResultListener((requestCode, resultCode, data) -> {
            // Any request code but 526 returns false, leaving that result unhandled by this
            // listener.
            if (526 != requestCode) {
                return false;
            }
            // A "realResultCode" extra overrides resultCode; resultCode 0 with the extra at -1
            // still counts as success, since -1 is Activity.RESULT_OK.
            if ((data != null && data.getExtras() != null && data.getExtras().containsKey("realResultCode")
                    ? data.getIntExtra("realResultCode", 0) : resultCode) == -1) {
                task.setStatus(10);
                // Rebinding after setting status 10 switches the row's label to the report text.
                bindTask(task, id);
            }
            return true;
        });
    }

    public void bindTask(final Task task, final long id) {
        // Binds without a click consumer.
        this.bindTaskWithListener(task, id, null);
    }

    public void bindTaskWithListener(final Task task, final long id, final Consumer<Task> consumer) {
        if (task.getTaskType() == 5) {
            this.bindReportTask(task, id, consumer);
            return;
        }
        final ViewHelper2 helper = new ViewHelper2(this.itemView);
        helper.setText(R.id.exercise_title, task.getTitle());
        helper.setText(R.id.question_count, task.getSubTitle());
        TaskStatusBinder.bindStatus((TextView)helper.getView(R.id.action_text), task);
        this.itemView.setOnClickListener(view -> {
            RouterUtils.openTaskWithCourse(view.getContext(), id, task, null);
            if (consumer != null) {
                consumer.accept(task);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void bindReportTask(final Task task, final long id, final Consumer<Task> consumer) {
        final ViewHelper2 helper = new ViewHelper2(this.itemView);
        helper.setText(R.id.exercise_title, task.getTitle());
        helper.setText(R.id.question_count, task.getSubTitle());
        final String s = "去完成";
        String actionText;
        // Status 10 selects the report label; any other status keeps the to-do label.
        if (task.getStatus() == 10) {
            actionText = "查看报告";
        }
        else {
            actionText = s;
        }
        helper.setText(R.id.action_text, actionText);
        this.itemView.setOnClickListener(view -> {
            // Registered before the exercise opens so its result is caught.
            launchTaskForResult(view.getContext(), task, id);
            RouterUtils.openTaskExercise(view.getContext(), task);
            if (consumer != null) {
                consumer.accept(task);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
