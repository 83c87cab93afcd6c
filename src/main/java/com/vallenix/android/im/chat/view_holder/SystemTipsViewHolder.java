/*
 * Holds a system-tips chat row: an optional time header, a label and a message, the last two
 * filled from the message's rich text builders using the row's context. ButterKnife fills the
 * three view fields at construction, before any render.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.message.SystemTipsMessage;

import unnamed.ChatTimeFormatUtils;

public class SystemTipsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.label)
    public TextView labelView;
    @BindView(R.id.message)
    public TextView messageView;

    public SystemTipsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null message leaves the row as it was. No movement method is set here, so clickable spans
     * in the label or message text do not react to taps.
     */
    public void renderMessage(SystemTipsMessage message) {
        if (message == null) {
            return;
        }
        timeView.setVisibility(message.needDisplayTime() ? View.VISIBLE : View.GONE);
        timeView.setText(ChatTimeFormatUtils.formatChatTime(message.getTimMessage().timestamp()));
        labelView.setText(message.getLabelRichText(itemView.getContext()));
        messageView.setText(message.getMessageRichText(itemView.getContext()));
    }
}
