/*
 * Works out sending and failed from the SDK status and the message's own fail flag, then shows the
 * spinner, error icon and error text only for the user's own messages. Any view passed as null is
 * skipped.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessageStatus;
import com.vallenix.android.im.data.message.Message;

/**
 * The sending state beside one's own message: a spinner while it is sent, the error mark (tap to
 * send again) and its reason when sending failed.
 */
public class SendStatusRenderUtils {

    public static void render(Message message, View progressView, View errorIcon, TextView errorMsgView, MessageClickListener listener) {
        boolean sending = message.getTimMessage() != null && message.getTimMessage().status() == TIMMessageStatus.Sending;
        // A message counts as failed if either the local flag, which SendMessageCallback sets on
        // an SDK error, or the SDK status says so.
        boolean failed = message.isSendFail()
                || (message.getTimMessage() != null && message.getTimMessage().status() == TIMMessageStatus.SendFail);
        if (progressView != null) {
            progressView.setVisibility(message.isSelf() && sending ? View.VISIBLE : View.GONE);
        }
        if (errorIcon != null) {
            errorIcon.setVisibility(message.isSelf() && failed ? View.VISIBLE : View.GONE);
            errorIcon.setOnClickListener(v -> {
                // A listener that returns true from onStatusClick has handled the tap; otherwise
                // the message is resent.
                if (listener != null && !listener.onStatusClick(v, message)) {
                    listener.onMessageResend(message);
                }
            });
        }
        if (errorMsgView != null) {
            boolean showMsg = message.isSelf() && failed && !StringUtils.isEmpty(message.getErrorMsg());
            errorMsgView.setVisibility(showMsg ? View.VISIBLE : View.GONE);
            errorMsgView.setText(showMsg ? message.getErrorMsg() : "");
        }
    }
}
