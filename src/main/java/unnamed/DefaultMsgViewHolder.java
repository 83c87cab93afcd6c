/*
 * Fills the content area with the text layout and sets a fixed placeholder for an unsupported
 * message type, whatever the message or its direction.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.chat.viewholder.BaseMsgViewHolder;
import com.hyphenate.chat.Message;

/**
 * Row for a message type the chat cannot show: a placeholder text.
 */
public class DefaultMsgViewHolder extends BaseMsgViewHolder {

    public DefaultMsgViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    public void renderContent(ViewGroup contentContainer, Message message, boolean isSend) {
        // Inflates only into an empty container; a recycled row keeps the views it already has.
        if (contentContainer.getChildCount() == 0) {
            ViewUtils.inflateView(contentContainer, R.layout.kefu_chat_item_content_text_view, true);
        }
        TextView tv = contentContainer.findViewById(R.id.msg_content_text);
        tv.setText("[暂不支持的消息类型]");
        // Hides the layout's to-staff view, which the placeholder never uses.
        contentContainer.findViewById(R.id.msg_content_to_staff).setVisibility(android.view.View.GONE);
    }
}
