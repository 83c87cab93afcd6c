/*
 * Connects a chat row's view holder to its layout: the constructor finds the required TextView
 * with the content id under the source view and stores it in contentView, while unbind leaves that
 * field set.
 */
package com.vallenix.android.module.interview_jams.leader_less.view.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class ChatView$MessageItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ChatView$MessageItemViewHolder_ViewBinding(ChatView.MessageItemViewHolder target, View source) {
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
