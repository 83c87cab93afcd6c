/*
 * Binds the back arrow and the download button of ShenlunLabelPapersActivity, and keeps the
 * activity so that unbind can clear them. A missing id or a wrong view type raises an
 * IllegalStateException naming the field.
 */
package com.vallenix.android.module.shenlun.papers.paperlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class ShenlunLabelPapersActivity_ViewBinding implements Unbinder {
    public ShenlunLabelPapersActivity target;

    @UiThread
    public ShenlunLabelPapersActivity_ViewBinding(ShenlunLabelPapersActivity target, View source) {
        this.target = target;

        target.backView = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backView'", ImageView.class);
        target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'downloadBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // a second unbind finds null and throws instead of clearing twice.
        ShenlunLabelPapersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.downloadBtn = null;
    }
}
