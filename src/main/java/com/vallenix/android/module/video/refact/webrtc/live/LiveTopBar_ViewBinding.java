/*
 * Connects a LiveTopBar's annotated fields to the views in a given hierarchy and later clears
 * them. The constructor assigns all seven fields at once and unbind nulls the same seven, so both
 * must be kept in step with the fields declared on LiveTopBar.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import butterknife.internal.Utils;

public class LiveTopBar_ViewBinding implements Unbinder {

    public LiveTopBar target;

    /**
     * Each lookup is required: a missing id makes the lookup fail with an exception naming the
     * field, and the typed variants also check the view's class.
     */
    @UiThread
    public LiveTopBar_ViewBinding(LiveTopBar t, View source) {
        target = t;
        t.backView = Utils.findRequiredView(source, R.id.top_bar_back, "field 'backView'");
        t.titleView = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'titleView'", TextView.class);
        t.markListView = Utils.findRequiredView(source, R.id.top_bar_mark_list, "field 'markListView'");
        t.favoriteView = Utils.findRequiredViewAsType(source, R.id.top_bar_favorite, "field 'favoriteView'", ImageView.class);
        t.complainView = Utils.findRequiredView(source, R.id.top_bar_complain, "field 'complainView'");
        t.menuView = Utils.findRequiredView(source, R.id.top_bar_menu, "field 'menuView'");
        t.externalFuncContainer = Utils.findRequiredViewAsType(source, R.id.top_bar_external_func_container, "field 'externalFuncContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw; nulling the fields lets the bar drop
        // its view references.
        LiveTopBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.titleView = null;
        target.markListView = null;
        target.favoriteView = null;
        target.complainView = null;
        target.menuView = null;
        target.externalFuncContainer = null;
    }
}
