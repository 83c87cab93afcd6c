/*
 * Shows a task's status label in a TextView, with a colour chosen by whether the status code is
 * the finished one, and hides the view when the task has no label.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Task;

public class TaskStatusBinder {
    public static void bindStatus(TextView textView, Task task) {
        if (!TextUtils.isEmpty(task.getStatusShowName())) {
            textView.setText(task.getStatusShowName());
            // Status 10 marks a finished task
            if (task.getStatus() == 10) {
                textView.setTextColor(textView.getResources().getColor(R.color.jpb_lecture_action_text_finished));
            } else {
                textView.setTextColor(textView.getResources().getColor(R.color.fb_blue));
            }
            textView.setVisibility(View.VISIBLE);
            return;
        }
        // Gone rather than invisible, so the empty label takes up no layout space.
        textView.setVisibility(View.GONE);
    }
}
