/*
 * Binds the four @BindView fields of JamResitPersonalSelectAreaActivity by id from the given root
 * view, and clears the target reference on unbind. The action buttons are inflated later by the
 * activity itself, so they are not bound here.
 */
package com.vallenix.android.gwy.mkjxk.selectpaper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.Utils;

public class JamResitPersonalSelectAreaActivity_ViewBinding implements Unbinder {
    public JamResitPersonalSelectAreaActivity target;

    @UiThread
    public JamResitPersonalSelectAreaActivity_ViewBinding(JamResitPersonalSelectAreaActivity jamResitPersonalSelectAreaActivity, View view) {
        this.target = jamResitPersonalSelectAreaActivity;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type.
        jamResitPersonalSelectAreaActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        jamResitPersonalSelectAreaActivity.actionContainer = Utils.findRequiredViewAsType(view, R.id.action_container, "field 'actionContainer'", ViewGroup.class);
        jamResitPersonalSelectAreaActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        jamResitPersonalSelectAreaActivity.titleTipView = Utils.findRequiredViewAsType(view, R.id.title_tip, "field 'titleTipView'", TextView.class);
    }

    @Override
    public void unbind() {
        JamResitPersonalSelectAreaActivity target = this.target;
        // A second unbind throws; unbind only drops this reference and leaves the activity's
        // fields set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
