/*
 * Chat row for a text message. Each bind inflates a fresh content view and appends it to the given
 * container. The self flag shows the right or left bubble and picks the text view from the visible
 * side. Summary text, message content binding, send status and read status are then applied in
 * turn.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.TextMessage;

/**
 * A text message in a bubble, links and mentions clickable.
 */
public class TextMessageViewHolder extends ChatViewHolder<TextMessage> {
    public TextMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, TextMessage message) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_text, container, false);
        boolean self = message.isSelf();
        view.findViewById(R.id.left_text_container).setVisibility(self ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.right_text_container).setVisibility(self ? View.VISIBLE : View.GONE);
        // Only the visible side's text view is filled; the hidden one keeps the layout's text.
        TextView textView = view.findViewById(self ? R.id.right_text : R.id.left_text);
        // Without a link movement method, clickable spans in the summary would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(message.getSummary(callback));
        MessageContentHelper.bind(textView, this, message, callback);
        // Send progress, error icon and error message exist only on the right side, where the
        // user's own messages appear.
        SendStatusRenderUtils.render(message, view.findViewById(R.id.right_progress_bar), view.findViewById(R.id.right_error_icon),
                view.findViewById(R.id.right_error_msg), callback);
        ReadStatusRenderUtils.render(view.findViewById(R.id.read_status), message.getReadStatus());
        container.addView(view);
    }
}
