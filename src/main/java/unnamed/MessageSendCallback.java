/*
 * Bridges an IM SDK send callback to an Rx Single. On either outcome it updates the message's send
 * state, emits the same message as a success, and then logs the result. A failed send is never
 * signalled through the emitter's error path, so subscribers must check the message's send-fail
 * flag.
 */
package unnamed;

import io.reactivex.SingleEmitter;

import com.vallenix.android.im.data.message.Message;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

public class MessageSendCallback implements TIMValueCallBack<TIMMessage> {
    public final Message message;
    public final SingleEmitter<Message> callback;

    public MessageSendCallback(MessageForwarder request, Message message,
                               SingleEmitter<Message> callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        message.setTimMessage(timMessage);
        message.setSendFail(false);
        message.setErrorMsg(null);
        callback.onSuccess(message);
        ImLogReporter.logSendMessageSucceed(message, "normal");
    }

    @Override
    public void onError(int code, String desc) {
        message.setSendFail(true);
        // Code 80001 gets a fixed user-facing text saying the content contains sensitive words.
        // Other codes leave the message's error text unchanged.
        if (code == 80001) {
            message.setErrorMsg("内容含有敏感词");
        }
        callback.onSuccess(message);
        ImLogReporter.logSendMessageFailed(message, "normal", code, desc);
    }
}
