/*
 * Engine callback for a classroom screen. A system message made only of digits opens a
 * three-second, non-cancelable dialog showing the minutes left in the current stage. Other system
 * messages are handled like chat messages. Chat messages of type 1 appear in the activity's top
 * message bar until that bar is canceled.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.interview_jams.leader_less.BaseActivity;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.EngineCallback;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class ClassroomCallback implements EngineCallback {
    public final com.vallenix.android.module.interview_jams.leader_less.BaseActivity activity;

    public ClassroomCallback(com.vallenix.android.module.interview_jams.leader_less.BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemMessage(Message message) {
        // 纯数字的系统消息表示本阶段剩余的分钟数
        Pattern pattern = Pattern.compile("^[0-9]+$");
        if (pattern.matcher(message.getContent()).find()) {
            BaseActivity.asBaseActivity(activity);
            DialogManager manager = activity.getDialogManager();
            AutoCloseDialog.Builder builder = new AutoCloseDialog.Builder(activity, manager);
            // For example, the content "5" gives the title "5分钟" above the message "本阶段还剩".
            builder.setTitle(String.format("%s分钟", message.getContent()));
            builder.setMessage("本阶段还剩");
            builder.setCancelable(false);
            builder.setAutoCloseTime(3L, TimeUnit.SECONDS);
            builder.build().show();
        } else {
            // Non-numeric system messages pass through the same type-1 filter, so system messages
            // of any other type are dropped.
            onChatMessagedReceived(message);
        }
    }

    @Override
    public void onEndClass() {
        activity.initContent();
    }

    @Override
    public void onChatMessagedReceived(Message message) {
        // Null messages and any type other than 1 are ignored, which leaves the bar as it was.
        if (message != null && message.getMessageType() == 1) {
            String content = PlayerUtils.formatMessage(message);
            activity.topMessageView.setText(content);
            activity.topMessageArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTopMessageCanceled() {
        // Only hides the area; the text stays until the next message replaces it.
        activity.topMessageArea.setVisibility(View.GONE);
    }

}
