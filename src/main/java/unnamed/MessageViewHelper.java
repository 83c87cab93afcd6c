/*
 * Holds one static method taking an action listener; its body is empty.
 */
package unnamed;

import com.vallenix.android.module.video.refact.webrtc.common.MessageBaseView;

public final class MessageViewHelper {
    public static void handleMessage(MessageBaseView.ActionListener actionListener) {
    }
}
