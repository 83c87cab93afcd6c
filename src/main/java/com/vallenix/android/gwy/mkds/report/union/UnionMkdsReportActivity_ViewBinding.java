/*
 * Looks up the report screen's title bar, content container and bottom bar in the inflated view,
 * assigns them to the activity's fields, and clears those fields again on unbind.
 */
package com.vallenix.android.gwy.mkds.report.union;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class UnionMkdsReportActivity_ViewBinding implements Unbinder {
    public UnionMkdsReportActivity target;

    @UiThread
    public UnionMkdsReportActivity_ViewBinding(UnionMkdsReportActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here, not
        // later when the field is used.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionMkdsReportActivity target = this.target;
        // Unbinding works only once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views stops the activity from holding on to them after unbind.
        target.titleBar = null;
        target.contentView = null;
        target.bottomBar = null;
    }
}
