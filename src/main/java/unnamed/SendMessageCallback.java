/*
 * Bridges the IM SDK's send callback to an RxJava Single. Both outcomes set the message's fail
 * flag and emit the message through onSuccess, so the Single never errors from here, and
 * subscribers tell a failure apart by the flag and errorMsg.
 */
package unnamed;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.vallenix.android.im.chat.message.MessageRequestManager;
import com.vallenix.android.im.data.message.Message;

import io.reactivex.SingleEmitter;

/**
 * Ends the sending of one message: the message is handed on either way, marked failed (with the
 * reason) when the SDK refused it.
 */
public final class SendMessageCallback implements TIMValueCallBack<TIMMessage> {
    public final MessageRequestManager manager;
    public final Message message;
    public final SingleEmitter<Message> emitter;

    public SendMessageCallback(MessageRequestManager manager, Message message, SingleEmitter<Message> emitter) {
        this.manager = manager;
        this.message = message;
        this.emitter = emitter;
    }

    @Override
    public void onError(int code, String desc) {
        message.setSendFail(true);
        message.errorMsg = desc;
        // The SDK error code is not stored; only the description reaches the message.
        emitter.onSuccess(message);
    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        message.setSendFail(false);
        emitter.onSuccess(message);
    }
}
