/*
 * Binds the report activity's title bar, content container and bottom bar from the inflated
 * layout, and clears those fields on unbind. findRequiredViewAsType gets each field's name for use
 * in its failure message.
 */
package com.vallenix.android.shenlun.trainingcamp.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.shenlun.trainingcamp.R;

public class ShenlunCampReportActivity_ViewBinding implements Unbinder {
    public ShenlunCampReportActivity target;

    @UiThread
    public ShenlunCampReportActivity_ViewBinding(ShenlunCampReportActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ShenlunCampReportActivity target = this.target;
        // A second unbind returns early, because the target was already cleared.
        if (target == null) {
            return;
        }
        this.target = null;

        target.titleBar = null;
        target.contentView = null;
        target.bottomBar = null;
    }
}
