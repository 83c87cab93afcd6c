/*
 * Binds the eight TextView fields of a NoticeBigViewHolder to views found by id under the given
 * source view, in the form ButterKnife binding classes take.
 */
package com.vallenix.android.module.notification_center.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.notification_center.R;

import butterknife.internal.Utils;

public class NoticesAdapter$NoticeBigViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public NoticesAdapter$NoticeBigViewHolder_ViewBinding(NoticesAdapter.NoticeBigViewHolder target, View source) {
        // findRequiredViewAsType throws if the id is not found under source or the view is not a
        // TextView; the quoted field name is used in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        // The attachment field is bound to the attachment_label id, not to an id of its own name.
        target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment_label, "field 'attachment'", TextView.class);
        target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", TextView.class);
        target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.messageSender = Utils.findRequiredViewAsType(source, R.id.message_sender, "field 'messageSender'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the holder's fields still point at their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
