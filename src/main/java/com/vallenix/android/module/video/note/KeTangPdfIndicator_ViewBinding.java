/*
 * Assigns the indicator's two arrow ImageViews and two page-number TextViews from the inflated
 * layout with Butter Knife, throwing if an id is missing or has the wrong type. unbind nulls the
 * target before the fields, so calling it twice throws IllegalStateException.
 */
package com.vallenix.android.module.video.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import butterknife.internal.Utils;

public class KeTangPdfIndicator_ViewBinding implements Unbinder {
    public KeTangPdfIndicator target;

    @UiThread
    public KeTangPdfIndicator_ViewBinding(KeTangPdfIndicator target, View source) {
        this.target = target;

        target.upIconView = Utils.findRequiredViewAsType(source, R.id.up_icon, "field 'upIconView'", ImageView.class);
        target.downIconView = Utils.findRequiredViewAsType(source, R.id.down_icon, "field 'downIconView'", ImageView.class);
        target.currentPageNumberView = Utils.findRequiredViewAsType(source, R.id.current_page_number, "field 'currentPageNumberView'", TextView.class);
        target.totalPageNumberView = Utils.findRequiredViewAsType(source, R.id.total_page_number, "field 'totalPageNumberView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KeTangPdfIndicator target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields drops the indicator's references to its child views, so calling
        // updatePageNumbers afterwards would reach null views.
        target.upIconView = null;
        target.downIconView = null;
        target.currentPageNumberView = null;
        target.totalPageNumberView = null;
    }
}
