/*
 * Row holder that inflates its own row layout and binds the content text view. On bind it sets the
 * text built by ChatMessageHelper.buildMessageSpan rather than by
 * MessageViewHolder.buildContentText.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;

import unnamed.ChatMessageHelper;

public class PortMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.content)
    public TextView contentView;

    public PortMessageViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_webrtc_explore_message_item_port, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(Message message) {
        // The whole text is replaced on every bind, so a recycled row shows only the current
        // message.
        contentView.setText(ChatMessageHelper.buildMessageSpan(false, contentView, message));
    }

}
