/*
 * Butterknife binder. The constructor looks up recycler_view and title_bar in source and assigns
 * them to the activity's fields, failing if either is absent or has the wrong type. unbind clears
 * them again.
 */
package com.vallenix.android.training_camp.checkin;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.training_camp.R;

import butterknife.internal.Utils;

public class CheckInActivity_ViewBinding implements Unbinder {
    public CheckInActivity target;

    @UiThread
    public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        CheckInActivity target = this.target;
        // A second unbind returns early because the first one nulled target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.recyclerView = null;
        target.titleBar = null;
    }
}
