/*
 * Renders an image chat message, showing the right-side view for one's own messages and the left
 * one otherwise. getSource chooses what Glide loads, and shared helpers attach click handling,
 * send status and read status.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.ImageMessage;

/**
 * An image message: its thumbnail (or, for one's own message still on the device, the local file).
 */
public class ImageViewHolder extends ChatViewHolder<ImageMessage> {
    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, ImageMessage message) {
        // A fresh content view is inflated and appended to the container on every bind.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_image, container, false);
        boolean self = message.isSelf();
        ImageView left = view.findViewById(R.id.left_image);
        ImageView right = view.findViewById(R.id.right_image);
        left.setVisibility(self ? View.GONE : View.VISIBLE);
        right.setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView imageView = self ? right : left;
        Glide.with(imageView).load(getSource(message)).into(imageView);
        MessageContentHelper.bind(imageView, this, message, callback);
        // Send progress and error views are the right-hand ones whichever side the message is on.
        SendStatusRenderUtils.render(message, view.findViewById(R.id.right_progress_bar), view.findViewById(R.id.right_error_icon),
                view.findViewById(R.id.right_error_msg), callback);
        ReadStatusRenderUtils.render(view.findViewById(R.id.read_status), message.getReadStatus());
        container.addView(view);
    }

    public static String getSource(ImageMessage message) {
        // Null when there is no TIM message, no element, or the first element is not an image.
        if (message.getTimMessage() == null || message.getTimMessage().getElementCount() == 0
                || !(message.getTimMessage().getElement(0) instanceof TIMImageElem)) {
            return null;
        }
        TIMImageElem elem = (TIMImageElem) message.getTimMessage().getElement(0);
        // A local file wins over any url when its path is set and the file still exists.
        if (!StringUtils.isEmpty(elem.getPath()) && FileUtils3.isFileExists(elem.getPath())) {
            return elem.getPath();
        }
        String url = null;
        for (TIMImage image : elem.getImageList()) {
            // The first image's url is taken as a fallback and any Thumb image replaces it, e.g.
            // [Original, Thumb, Large] yields the Thumb url; with no Thumb the first non-null url
            // found stays.
            if (image.getType() == TIMImageType.Thumb || url == null) {
                url = image.getUrl();
            }
        }
        return url;
    }
}
