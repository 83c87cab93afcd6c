/*
 * Wires the notice content card by looking up each id in the item view and storing the view in the
 * matching ContentViewHolder field, cast to TextView or FbWebView as declared. A missing id or a
 * wrong view class throws here, when the holder is constructed, not later during bind, so every id
 * listed must exist in the content layout.
 */
package com.vallenix.android.module.notification_center.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.notification_center.R;
import com.vallenix.android.webview.FbWebView;

import butterknife.internal.Utils;

public class NoticeDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public NoticeDetailAdapter$ContentViewHolder_ViewBinding(final NoticeDetailAdapter.ContentViewHolder target, View view) {
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.label = Utils.findRequiredViewAsType(view, R.id.label, "field 'label'", TextView.class);
        // The field named attachment is bound to the attachment_label id, which is a different
        // view from the attachmentCount field bound further down.
        target.attachment = Utils.findRequiredViewAsType(view, R.id.attachment_label, "field 'attachment'", TextView.class);
        target.forward = Utils.findRequiredViewAsType(view, R.id.forward, "field 'forward'", TextView.class);
        target.receipt = Utils.findRequiredViewAsType(view, R.id.receipt, "field 'receipt'", TextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        // Looked up as a plain View with no cast, because the holder only toggles its visibility.
        target.targetWrapper = Utils.findRequiredView(view, R.id.target_wrapper, "field 'targetWrapper'");
        target.targetTeacher = Utils.findRequiredViewAsType(view, R.id.target_teacher, "field 'targetTeacher'", TextView.class);
        target.targetClass = Utils.findRequiredViewAsType(view, R.id.target_class, "field 'targetClass'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", FbWebView.class);
        target.attachmentCount = Utils.findRequiredViewAsType(view, R.id.attachment_count, "field 'attachmentCount'", TextView.class);
    }

    /**
     * Does nothing, so the field references stay set after unbind.
     */
    @Override
    public void unbind() {

    }
}
