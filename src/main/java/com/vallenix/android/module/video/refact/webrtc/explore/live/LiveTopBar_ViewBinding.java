/*
 * Fills the seven bound view fields of a LiveTopBar from a source view and can clear them later.
 * The constructor keeps the target and assigns each field by id. It fails if a view is missing or,
 * for the typed lookups, has the wrong type. unbind drops the target reference first and then
 * nulls every field.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.live;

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

    @UiThread
    public LiveTopBar_ViewBinding(LiveTopBar target, View source) {
        this.target = target;

        // backView, markListView, complainView and menuView use the untyped lookup because their
        // fields are declared as plain View.
        target.backView = Utils.findRequiredView(source, R.id.top_bar_back, "field 'backView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'titleView'", TextView.class);
        target.markListView = Utils.findRequiredView(source, R.id.top_bar_mark_list, "field 'markListView'");
        target.favoriteView = Utils.findRequiredViewAsType(source, R.id.top_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.complainView = Utils.findRequiredView(source, R.id.top_bar_complain, "field 'complainView'");
        target.menuView = Utils.findRequiredView(source, R.id.top_bar_menu, "field 'menuView'");
        target.externalFuncContainer = Utils.findRequiredViewAsType(source, R.id.top_bar_external_func_container, "field 'externalFuncContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiveTopBar target = this.target;
        // On a second call target is already null, so unbind throws; each binding can be unbound
        // once.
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
