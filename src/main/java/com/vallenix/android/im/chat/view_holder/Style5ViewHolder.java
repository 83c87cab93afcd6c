/*
 * Holds a chat row for a Style5Message: an optional time header and a rich summary whose links
 * respond to taps. ButterKnife.bind fills both view fields through the generated binding class,
 * and renderMessage then fills them.
 */
package com.vallenix.android.im.chat.view_holder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.message.Style5Message;

import unnamed.ChatTimeFormatUtils;

public class Style5ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.message)
    public TextView messageView;

    public Style5ViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null message leaves the row unchanged; otherwise the time text is always set but shown
     * only when needDisplayTime is true.
     */
    public void renderMessage(Style5Message message) {
        if (message == null) {
            return;
        }
        timeView.setVisibility(message.needDisplayTime() ? View.VISIBLE : View.GONE);
        timeView.setText(ChatTimeFormatUtils.formatChatTime(message.getTimMessage().timestamp()));
        // LinkMovementMethod lets clickable spans in the rich summary receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(message.getRichSummary(itemView.getContext()));
    }
}
