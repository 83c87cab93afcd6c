/*
 * Shows a call-log chat message as a bubble. It inflates a call-log layout, styles it by whether
 * the local user sent the message, and adds it to the container that the base holder passes in.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.custom.CallLogInfo;
import com.vallenix.android.im.data.message.CallLogMessage;

public class CallLogViewHolder extends ChatViewHolder<CallLogMessage> {
    public CallLogViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, CallLogMessage item) {
        CallLogInfo callLogInfo = item.getCallLogInfo();
        // A message without call-log info adds nothing, so the container is left empty.
        if (callLogInfo == null) {
            return;
        }
        // Inflated with attachToRoot false so the view can be styled first; it is attached only by
        // the final addView.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_call_log, container, false);
        ImageView phoneIcon = view.findViewById(R.id.phone_icon);
        TextView logContent = view.findViewById(R.id.log_content);

        // Own messages show the sender-side text on a right blue bubble; others show the
        // receiver-side text on a left white bubble with a grey icon tint.
        if (item.isSelf()) {
            view.setBackgroundResource(R.drawable.bg_bubble_right_blue);
            logContent.setText(callLogInfo.getSenderText());
            logContent.setTextColor(Color.WHITE);
            phoneIcon.setColorFilter(Color.WHITE);
        } else {
            view.setBackgroundResource(R.drawable.bg_bubble_left_white);
            logContent.setText(callLogInfo.getReceiverText());
            logContent.setTextColor(0xFF333333);
            phoneIcon.setColorFilter(0xFF737B98);
        }
        container.addView(view);
    }
}
