/*
 * Wires a task row's six child views into the fields of
 * DianpingTaskListActivity.TaskItemViewHolder; the holder's constructor runs this through
 * ButterKnife.bind, and after that bindInfo can use the fields.
 */
package com.vallenix.android.module.interview_qa.teacher.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;
import butterknife.internal.Utils;

public class DianpingTaskListActivity$TaskItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup searches the inflated row root by id and casts the view to the given type.
     * ButterKnife's required lookup fails at once if an id is missing from the layout, and the
     * quoted field name appears in its message.
     */
    @UiThread
    public DianpingTaskListActivity$TaskItemViewHolder_ViewBinding(
            DianpingTaskListActivity.TaskItemViewHolder holder, View root) {
        holder.avatarView = Utils.findRequiredViewAsType(root, R.id.avatar, "field 'avatarView'", ImageView.class);
        holder.nickNameView = Utils.findRequiredViewAsType(root, R.id.nickName, "field 'nickNameView'", TextView.class);
        holder.homeworkNameView = Utils.findRequiredViewAsType(root, R.id.homework_name, "field 'homeworkNameView'", TextView.class);
        holder.questionNumberView = Utils.findRequiredViewAsType(root, R.id.question_number, "field 'questionNumberView'", TextView.class);
        holder.remainTimeView = Utils.findRequiredViewAsType(root, R.id.remain_time, "field 'remainTimeView'", TextView.class);
        holder.confirmStatusView = Utils.findRequiredViewAsType(root, R.id.task_confirm, "field 'confirmStatusView'", TextView.class);
    }

    @Override
    public void unbind() {
        // No reference to the holder is kept, so there is nothing to release.
    }
}
