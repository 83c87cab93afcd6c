/*
 * Two static helpers map a Speaker mic state to the UI. showMicState shows a toast for three
 * states that change what the user may do. updateMicStatusButton sets a button's text and click
 * action for each state. Only a MicPresenter can act on taps, so with any other presenter the
 * button shows the state text but is disabled.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.live.MicPresenter;

/**
 * Mic state display shared by the live mic panels: the prompt for a change of the user's own mic
 * state and the status button that follows it.
 */
public class MicViewHelper {

    public static void showMicState(FbActivity activity, @Speaker.MicState int state) {
        // A missing or finishing activity gets no toast.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        switch (state) {
            case Speaker.MIC_STATUS_FORBIDDEN:
                ToastUtils.toast("你已被禁止发言");
                break;
            case Speaker.MIC_STATUS_QUEUE_MODE_APPLIED:
                ToastUtils.toast("已加入排队，请等待老师同意");
                break;
            case Speaker.MIC_STATUS_QUEUE_MODE_APPROVED:
                ToastUtils.toast("老师已同意你的发言");
                break;
            // All other states, closed and the free-mode ones among them, give no prompt.
            default:
                break;
        }
    }

    /**
     * The button shows what a tap does in the given state; taps go to the live mic presenter, so
     * other presenters get the text only.
     */
    public static void updateMicStatusButton(TextView button, @Speaker.MicState int state, MicBasePresenter presenter) {
        if (button == null) {
            return;
        }
        // Narrowed once so each case only checks for null instead of casting.
        MicPresenter micPresenter = presenter instanceof MicPresenter ? (MicPresenter) presenter : null;
        String text;
        View.OnClickListener listener = null;
        switch (state) {
            case Speaker.MIC_STATUS_CLOSE:
                text = "未开放发言";
                break;
            case Speaker.MIC_STATUS_FORBIDDEN:
                text = "禁止发言";
                break;
            case Speaker.MIC_STATUS_QUEUE_MODE_CANCELED:
                text = "申请发言";
                // An action is bound only when the live presenter exists; otherwise listener stays
                // null.
                if (micPresenter != null) {
                    listener = v -> micPresenter.requestMicPermission();
                }
                break;
            case Speaker.MIC_STATUS_QUEUE_MODE_APPLIED:
                text = "取消排队";
                // The queued and approved states both call cancelMicOrQueue, and only the label
                // tells cancelling the queue apart from ending the speech.
                if (micPresenter != null) {
                    listener = v -> micPresenter.cancelMicOrQueue();
                }
                break;
            case Speaker.MIC_STATUS_QUEUE_MODE_APPROVED:
                text = "结束发言";
                if (micPresenter != null) {
                    listener = v -> micPresenter.cancelMicOrQueue();
                }
                break;
            case Speaker.MIC_STATUS_FREE_MODE_CLOSE:
                text = "开启声音";
                if (micPresenter != null) {
                    // The closed state passes false and the open state passes true, while the
                    // label names the action offered.
                    listener = v -> micPresenter.toggleSelfAudio(false);
                }
                break;
            case Speaker.MIC_STATUS_FREE_MODE_OPEN:
                text = "关闭声音";
                if (micPresenter != null) {
                    listener = v -> micPresenter.toggleSelfAudio(true);
                }
                break;
            default:
                // Unknown states hide the button and drop any listener left from an earlier state,
                // returning before the shared setup below.
                button.setVisibility(View.GONE);
                button.setOnClickListener(null);
                return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // Enabled exactly when a tap has an action, so the CLOSE and FORBIDDEN states, or a
        // presenter that is not the live one, leave a visible but disabled button.
        button.setEnabled(listener != null);
        button.setOnClickListener(listener);
    }
}
