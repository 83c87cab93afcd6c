/*
 * Binds ChatActivity's four views: the constructor finds each one by id in the source view and
 * stores it in the activity's field, and unbind sets those fields back to null. unbind works only
 * once; a second call throws IllegalStateException because target has already been cleared.
 */
package com.vallenix.android.kefu.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.kefu.R;

import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
    public ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when a view with this id is missing or
        // has the wrong type.
        target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messages, "field 'messageRecyclerView'", RecyclerView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'inputView'", InputView.class);
        target.queueNumView = Utils.findRequiredViewAsType(source, R.id.queue_num, "field 'queueNumView'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageRecyclerView = null;
        target.inputView = null;
        target.queueNumView = null;
        target.titleBar = null;
    }
}
