/*
 * Row for a material task, showing the title, the subtitle, the formatted length and an action
 * label: "查看" for local material, "下载" otherwise. A tap opens the task through RouterUtils, whose
 * update callback rebinds the row so the label reflects the new state. The tap then runs the
 * optional click consumer and the tracking hook.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 资料任务.
 */

public class TaskMaterialViewHolder extends RecyclerView.ViewHolder {

    public TaskMaterialViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_detail_list_material_item, parent, false));
    }

    public void bind(Task task) {
        bindWithCallback(task, null);
    }

    public void bindWithCallback(Task task, Consumer<Task> click) {
        // The task info must be a Task.Material, or the cast throws ClassCastException.
        Task.Material material = (Task.Material) task.getTaskInfo();
        ViewHelper2 viewHelper = new ViewHelper2(itemView);

        viewHelper.setText(R.id.material_title, task.getTitle());
        viewHelper.setText(R.id.material_type, task.getSubTitle());
        viewHelper.setText(R.id.material_size, DurationFormatter.format(material.getLength()));
        viewHelper.setText(R.id.action_text, MaterialTaskHelper.isLocal(material) ? "查看" : "下载");
        itemView.setOnClickListener(view -> {
            // The rebind goes through bind, so the refreshed listener carries no click consumer.
            RouterUtils.openMaterialTask(view.getContext(), task, updated -> bind(task));
            if (null != click) {
                click.accept(task);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
