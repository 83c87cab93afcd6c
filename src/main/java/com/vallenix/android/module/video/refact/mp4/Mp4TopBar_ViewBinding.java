/*
 * Looks up each top-bar child by resource id inside the given root view and assigns it to the
 * matching field of the Mp4TopBar, so the bar's views are set once this constructor returns.
 * Butterknife's required lookups throw if an id is absent or the view has the wrong type. The
 * unbind method clears nothing.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class Mp4TopBar_ViewBinding implements Unbinder {
    @UiThread
    public Mp4TopBar_ViewBinding(Mp4TopBar mp4TopBar, View view) {
        // Fields used only as plain views (back, mark list, miracast, complain, menu) go through
        // findRequiredView, while the title, download, download animation and favorite views are
        // cast to their widget class. The quoted string names the field in the lookup's error
        // message.
        mp4TopBar.backView = Utils.findRequiredView(view, R.id.top_bar_back, "field 'backView'");
        mp4TopBar.titleView = Utils.findRequiredViewAsType(view, R.id.top_bar_title, "field 'titleView'", TextView.class);
        mp4TopBar.markListView = Utils.findRequiredView(view, R.id.top_bar_mark_list, "field 'markListView'");
        mp4TopBar.miracastView = Utils.findRequiredView(view, R.id.top_bar_miracast, "field 'miracastView'");
        mp4TopBar.downloadView = Utils.findRequiredViewAsType(view, R.id.top_bar_download, "field 'downloadView'", ImageView.class);
        mp4TopBar.downloadAnimView = Utils.findRequiredViewAsType(view, R.id.top_bar_download_anim, "field 'downloadAnimView'", SVGAImageView.class);
        mp4TopBar.favoriteView = Utils.findRequiredViewAsType(view, R.id.top_bar_favorite, "field 'favoriteView'", ImageView.class);
        mp4TopBar.complainView = Utils.findRequiredView(view, R.id.top_bar_complain, "field 'complainView'");
        mp4TopBar.menuView = Utils.findRequiredView(view, R.id.top_bar_menu, "field 'menuView'");
    }

    /**
     * Clears nothing: the bar keeps its view references after this call, and calling it again does
     * not throw.
     */
    @Override
    public void unbind() {

    }
}
