/*
 * Handles the result of a mute request: it shows a failure toast on error and, on success, changes
 * the chat bar's action text and marks it as muted.
 */
package unnamed;

import com.vallenix.android.im.chat.bar.ChatBarRender;
import com.tencent.imsdk.TIMCallBack;

public class MuteCallback implements TIMCallBack {

    public final ChatBarRender chatBarRender;

    public MuteCallback(ChatBarRender render) {
        chatBarRender = render;
    }
    
    @Override
    public void onError(int code, String msg) {
        ToastUtils.show("设置禁言失败");
    }

    @Override
    public void onSuccess() {
        ToastUtils.show("设置禁言成功");
        // The action text becomes the unmute label so the same control can undo the mute.
        chatBarRender.actionText.setText("取消禁言");
        ChatBarRender.setShutUp(chatBarRender, true);
    }
    
}
