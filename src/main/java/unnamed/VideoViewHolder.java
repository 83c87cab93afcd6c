/*
 * Inflates the video bubble and shows the right-hand group for one's own messages, the left-hand
 * group otherwise. It fills the cover and length from the first element of the underlying IM
 * message. Click handling on the cover, send progress or error on the right-hand views, and read
 * status are then handed to the shared render helpers.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMVideoElem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.VideoMessage;

/**
 * A video message: cover (the local snapshot of one's own video when still there), play mark and
 * length.
 */
public class VideoViewHolder extends ChatViewHolder<VideoMessage> {
    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, VideoMessage message) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_video, container, false);
        boolean self = message.isSelf();
        view.findViewById(R.id.left_view_group).setVisibility(self ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.right_view_group).setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView cover = view.findViewById(self ? R.id.right_cover : R.id.left_cover);
        TextView duration = view.findViewById(self ? R.id.right_duration : R.id.left_duration);
        // Only a message whose first element is a video element gets a length or cover; anything
        // else keeps the layout's defaults.
        TIMVideoElem elem = message.getTimMessage() != null && message.getTimMessage().getElementCount() > 0
                && message.getTimMessage().getElement(0) instanceof TIMVideoElem ? (TIMVideoElem) message.getTimMessage().getElement(0) : null;
        if (elem != null) {
            if (elem.getVideoInfo() != null) {
                long seconds = elem.getVideoInfo().getDuaration();
                // Minutes and zero-padded seconds, e.g. 125 seconds shows as 2:05.
                duration.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            }
            // A snapshot path is loaded only while the file still exists on this device.
            if (!StringUtils.isEmpty(elem.getSnapshotPath()) && FileUtils3.isFileExists(elem.getSnapshotPath())) {
                Glide.with(cover).load(elem.getSnapshotPath()).into(cover);
            }
        }
        MessageContentHelper.bind(cover, this, message, callback);
        // Send status uses the right-hand views, the side shown for one's own messages.
        SendStatusRenderUtils.render(message, view.findViewById(R.id.right_progress_bar), view.findViewById(R.id.right_error_icon),
                view.findViewById(R.id.right_error_msg), callback);
        ReadStatusRenderUtils.render(view.findViewById(R.id.read_status), message.getReadStatus());
        container.addView(view);
    }
}
