/*
 * Links each ButterKnife-annotated view field of ReportHistoryActivity to the view with the
 * matching id found under the given root view.
 */
package com.vallenix.android.module.jingpinban.reporthistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class ReportHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the activity it populated.
     */
    public ReportHistoryActivity target;

    @UiThread
    public ReportHistoryActivity_ViewBinding(ReportHistoryActivity target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. So the
        // activity layout must contain all five ids.
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.daily_report_history_titlebar, "field 'titleBar'", TitleBar.class);
        // loading is declared as a plain View, so no type check is applied.
        target.loading = Utils.findRequiredView(view, R.id.loading, "field 'loading'");
        target.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'",
                PtrFrameLayout.class);
        target.recycler = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recycler'", RecyclerView.class);
    }

    /**
     * Empty: target and the activity's view fields stay set after unbind.
     */
    @Override
    @UiThread
    public void unbind() {
    }

}
