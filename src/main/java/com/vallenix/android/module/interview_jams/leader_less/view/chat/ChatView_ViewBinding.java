/*
 * Binds ChatView's list and input fields from the source view and later clears them: the
 * constructor remembers the target and fills recyclerView and inputView, and unbind nulls both.
 */
package com.vallenix.android.module.interview_jams.leader_less.view.chat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class ChatView_ViewBinding implements Unbinder {
    public ChatView target;

    @UiThread
    public ChatView_ViewBinding(ChatView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.inputView = Utils.findRequiredView(source, R.id.input, "field 'inputView'");
    }

    @Override
    public void unbind() {
        ChatView target = this.target;
        // Unbinding works once: the target is dropped on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.inputView = null;
    }
}
