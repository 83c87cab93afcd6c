/*
 * Binds a sticker chat message. Each bind inflates the sticker layout, shows only the image on the
 * sender's side, loads the sticker into it, wires up click handling, send status and read status,
 * and adds the result to the row's container.
 */
package unnamed;

import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.EmoticonMessage;

/**
 * A sticker message.
 */
public class EmoticonViewHolder extends ChatViewHolder<EmoticonMessage> {
    public EmoticonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, EmoticonMessage message) {
        // A new content view is inflated on every bind and added to container at the end.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_emoticon, container, false);
        boolean self = message.isSelf();
        ImageView left = view.findViewById(R.id.left_image);
        ImageView right = view.findViewById(R.id.right_image);
        // Own messages use the right image and others the left, and the unused side is hidden so
        // only one image shows.
        left.setVisibility(self ? View.GONE : View.VISIBLE);
        right.setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView imageView = self ? right : left;
        Emoticon emoticon = message.getEmoticon();
        if (emoticon != null) {
            // With no emoticon on the message, the image keeps whatever it already shows.
            EmoticonManager.loadImage(imageView, emoticon.getCacheKey(), emoticon.getUrl());
        }
        MessageContentHelper.bind(imageView, this, message, callback);
        // Send progress and error views are always taken from the right-hand side of the layout.
        SendStatusRenderUtils.render(message, view.findViewById(R.id.right_progress_bar), view.findViewById(R.id.right_error_icon),
                view.findViewById(R.id.right_error_msg), callback);
        ReadStatusRenderUtils.render(view.findViewById(R.id.read_status), message.getReadStatus());
        container.addView(view);
    }
}
