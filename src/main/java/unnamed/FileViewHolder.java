/*
 * Renders a file message into a chat row: inflates the file layout, fills icon, name and size,
 * picks the bubble side, wires clicks, send state and read state, then attaches the view.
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
import com.vallenix.android.im.data.message.FileMessage;

/**
 * A file message: type icon, name and size.
 */
public class FileViewHolder extends ChatViewHolder<FileMessage> {
    public FileViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, FileMessage message) {
        // A fresh content view is inflated on every bind; attachToRoot is false, so the addView at
        // the end is its only attach.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_file, container, false);
        // A null name becomes empty so the extension lookup and setText get a string.
        String name = message.getFileName() == null ? "" : message.getFileName();
        ((ImageView) view.findViewById(R.id.file_icon)).setImageResource(FileTypeIcons.getFileIcon(FileTypeIcons.getFileExtension(name)));
        ((TextView) view.findViewById(R.id.file_name)).setText(name);
        ((TextView) view.findViewById(R.id.file_size)).setText(message.getFileSize());
        View fileContainer = view.findViewById(R.id.file_container);
        fileContainer.setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);
        // Click handling goes on the bubble through MessageContentHelper with this holder and the
        // inherited callback.
        MessageContentHelper.bind(fileContainer, this, message, callback);
        // The progress bar, error icon and error text show the send state; the callback is passed
        // along for it.
        SendStatusRenderUtils.render(message, view.findViewById(R.id.progress_bar), view.findViewById(R.id.error_icon),
                view.findViewById(R.id.error_msg), callback);
        ReadStatusRenderUtils.render(view.findViewById(R.id.read_status), message.getReadStatus());
        container.addView(view);
    }
}
