/*
 * Assigns the views that OfflineTopBar declares with @BindView from the inflated top bar
 * hierarchy. ButterKnife.bind locates this class from the target's class name and runs its
 * constructor, so each field here must match an annotated field and id there.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class OfflineTopBar_ViewBinding implements Unbinder {

    /**
     * Each lookup fails with an exception naming the quoted field if its id is missing from the
     * inflated layout, so a layout lacking one of these ids fails at bind time.
     */
    @UiThread
    public OfflineTopBar_ViewBinding(OfflineTopBar target, View view) {
        target.backView = Utils.findRequiredView(view, R.id.top_bar_back, "field 'backView'");
        // The typed variant also casts the view to the class it is given, so an id that points to
        // a different widget type fails here rather than later.
        target.titleView = Utils.findRequiredViewAsType(view, R.id.top_bar_title, "field 'titleView'", TextView.class);
        target.markListView = Utils.findRequiredView(view, R.id.top_bar_mark_list, "field 'markListView'");
        target.screenCastView = Utils.findRequiredView(view, R.id.top_bar_miracast, "field 'screenCastView'");
        target.downloadView = Utils.findRequiredViewAsType(view, R.id.top_bar_download, "field 'downloadView'", ImageView.class);
        target.downloadAnimView = Utils.findRequiredViewAsType(view, R.id.top_bar_download_anim, "field 'downloadAnimView'", SVGAImageView.class);
        target.favoriteView = Utils.findRequiredViewAsType(view, R.id.top_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.complainView = Utils.findRequiredView(view, R.id.top_bar_complain, "field 'complainView'");
        target.menuView = Utils.findRequiredView(view, R.id.top_bar_menu, "field 'menuView'");
        target.externalFuncContainer = Utils.findRequiredViewAsType(view, R.id.top_bar_external_func_container, "field 'externalFuncContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
