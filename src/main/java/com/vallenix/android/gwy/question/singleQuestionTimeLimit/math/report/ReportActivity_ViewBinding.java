/*
 * Binds the three views that ReportActivity declares with BindView by finding their ids in the
 * source view, and clears them again on unbind. The constructor needs the inflated layout, and
 * unbind works only once for each binding.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {

    public ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;
        // Each lookup fails when the id is missing or has the wrong type; the quoted field name
        // labels that failure.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared after the first call, so a second unbind throws instead of running
        // silently.
        ReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.titleBar = null;
        target.contentView = null;
        target.bottomBar = null;
    }
}
