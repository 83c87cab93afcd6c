/*
 * Callbacks that a chat message view invokes on clicks, long clicks, resend, recall and delete of
 * a message; the click methods return a boolean result to the caller.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.im.data.message.Message;

public interface MessageClickListener {

	boolean onStatusClick(View clickView, Message message);

	void onMessageResend(Message message);

	void onMessageRecalled(Message message);

	boolean onContentClick(View clickView, Message message);

	boolean onAvatarClick(View clickView, Message message);

	boolean onReferenceClick(View clickView, Message message);

	boolean onMessageLongClick(View clickView, Message message);

	void onMessageDelete(Message message);

}
