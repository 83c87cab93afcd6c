/*
 * Renders a one-to-one prompt message in the chat list. Each bind inflates a fresh content view,
 * sets the message summary and hides the action control. It picks a left or right white bubble by
 * sender, then hands the view to MessageContentHelper with this holder and its callback before
 * appending it to the container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.One2OnePromptMessage;

/**
 * A prompt of a one-to-one chat.
 */
public class One2OnePromptViewHolder extends ChatViewHolder<One2OnePromptMessage> {
    public One2OnePromptViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, One2OnePromptMessage message) {
        // Inflated with attachToRoot false so the container's layout params apply; the view is
        // added explicitly at the end of the method.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_o2o_prompt, container, false);
        ((TextView) view.findViewById(R.id.detail)).setText(message.getSummary());
        view.findViewById(R.id.action).setVisibility(View.GONE);
        view.setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);
        MessageContentHelper.bind(view, this, message, callback);
        container.addView(view);
    }
}
