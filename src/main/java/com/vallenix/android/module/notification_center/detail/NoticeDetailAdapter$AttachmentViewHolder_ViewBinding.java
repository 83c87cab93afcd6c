/*
 * Wires an attachment row's icon, name and size views into the holder fields by looking up each id
 * in the given item view. findRequiredViewAsType throws if an id is missing or the view has the
 * wrong class, so a layout mismatch fails when the holder is built.
 */
package com.vallenix.android.module.notification_center.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.notification_center.R;

import butterknife.internal.Utils;

public class NoticeDetailAdapter$AttachmentViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public NoticeDetailAdapter$AttachmentViewHolder_ViewBinding(final NoticeDetailAdapter.AttachmentViewHolder target, View view) {
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.size = Utils.findRequiredViewAsType(view, R.id.size, "field 'size'", TextView.class);
    }

    /**
     * Does nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
