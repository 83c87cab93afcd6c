/*
 * Renders a style-2 chat message by inflating its card layout into the container the base holder
 * provides. It fills title and detail from the message's Style2Info, using empty text for missing
 * values, and shows the action only when a URL is present.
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
import com.vallenix.android.im.data.custom.Style2Info;
import com.vallenix.android.im.data.message.Style2Message;

/**
 * A style-2 card: its title and an action that opens the card's link.
 */
public class Style2ViewHolder extends ChatViewHolder<Style2Message> {
    public Style2ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, Style2Message message) {
        // Inflated without attaching, so the container's layout params apply. The view is added
        // only at the end, once it is fully filled.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_style2, container, false);
        Style2Info info = message.getStyle2Info();
        ((TextView) view.findViewById(R.id.title)).setText(info == null || info.getTitle() == null ? "" : info.getTitle());
        ((TextView) view.findViewById(R.id.detail)).setText(info == null || info.getContent() == null ? "" : info.getContent());
        TextView action = view.findViewById(R.id.action);
        action.setText("查看详情");
        // A null info or an empty URL hides the action, and a GONE view takes no taps, so its
        // click handler only runs when a URL exists.
        action.setVisibility(info == null || StringUtils.isEmpty(info.getUrl()) ? View.GONE : View.VISIBLE);
        action.setOnClickListener(v -> LinkRouter.openLink(v.getContext(), info.getUrl()));
        // The shared helper wires the card to this holder, the message and the base class callback
        // before the card is added.
        MessageContentHelper.bind(view, this, message, callback);
        container.addView(view);
    }
}
