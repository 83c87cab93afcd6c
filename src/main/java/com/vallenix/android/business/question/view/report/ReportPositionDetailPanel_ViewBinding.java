/*
 * Binds ReportPositionDetailPanel's title, position and statistics-row fields to the views with
 * matching ids under the source view, checking each view's type. unbind nulls the three fields and
 * can run only once. ButterKnife's findRequiredViewAsType throws if an id is missing or its view
 * has a different type, so the layout must contain all three views.
 */
package com.vallenix.android.business.question.view.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.question.R;
import butterknife.internal.Utils;

public class ReportPositionDetailPanel_ViewBinding implements Unbinder {
    public ReportPositionDetailPanel target;

    @UiThread
    public ReportPositionDetailPanel_ViewBinding(ReportPositionDetailPanel target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.positionTextView = Utils.findRequiredViewAsType(source, R.id.position_text_view, "field 'positionTextView'", TextView.class);
        target.reportDetailPanel = Utils.findRequiredViewAsType(source, R.id.position_score_stat, "field 'reportDetailPanel'", ReportDetailPanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportPositionDetailPanel target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.positionTextView = null;
        target.reportDetailPanel = null;
    }
}
