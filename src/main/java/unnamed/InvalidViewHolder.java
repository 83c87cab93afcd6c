/*
 * Shows a chat message of the invalid kind by inflating a small layout and filling its tips text
 * with the message summary.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.InvalidMessage;

public class InvalidViewHolder extends ChatViewHolder<InvalidMessage> {
    public InvalidViewHolder(@NonNull View view) {
        super(view);
    }

    @Override // com.vallenix.android.im.chat.view_holder.ChatViewHolder
    public void bindContent(ViewGroup viewGroup, InvalidMessage invalidMessage) {
        // The layout is inflated unattached and added to the container once the text is set; each
        // bind call adds another child to the container.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_message_item_content_invalid, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.invalid_tips)).setText(invalidMessage.getSummary());
        viewGroup.addView(inflate);
    }
}
