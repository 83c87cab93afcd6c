/*
 * Holds a system-message chat row with an optional time header and a summary text. The constructor
 * binds both views through ButterKnife, and renderMessage fills them, passing the click listener
 * on to the message's summary builder.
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
import com.vallenix.android.im.data.message.Message;

import unnamed.MessageClickListener;
import unnamed.ChatTimeFormatUtils;

public class SystemMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.message)
    public TextView messageView;

    public SystemMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null message leaves the row unchanged; otherwise the time text is set even when
     * needDisplayTime hides it.
     */
    public void renderMessage(Message message, MessageClickListener callback) {
        if (message == null) {
            return;
        }
        timeView.setVisibility(message.needDisplayTime() ? View.VISIBLE : View.GONE);
        timeView.setText(ChatTimeFormatUtils.formatChatTime(message.getTimMessage().timestamp()));
        // The movement method lets clickable spans in the summary, which is built with the given
        // callback, respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(message.getSummary(callback));
    }
}
