/*
 * Binds ReportActivity's title bar, content view and bottom bar. Each required view is looked up
 * by id in the source view and cast to the field's type.
 */
package com.vallenix.android.gwy.mkds.report.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.mkds.R;

import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        // Each lookup receives the field name, which Butter Knife uses in its error message when a
        // view is missing or has the wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    }

    /**
     * Clears the three view fields and drops the target, so a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.contentView = null;
        target.bottomBar = null;
    }
}
