/*
 * Assigns and clears the three view fields of DownloadMaterialItemView. ButterKnife finds this
 * class by name when the view calls ButterKnife.bind(this) in initLayout.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class DownloadMaterialItemView_ViewBinding implements Unbinder {

    public DownloadMaterialItemView target;

    @UiThread
    public DownloadMaterialItemView_ViewBinding(DownloadMaterialItemView target, View source) {
        this.target = target;

        // A missing or mistyped view throws an IllegalStateException that quotes the field
        // description.
        target.icon = Utils.findRequiredViewAsType(source, R.id.material_icon, "field 'icon'", ImageView.class);
        target.episodeNameView
                = Utils.findRequiredViewAsType(source, R.id.material_episode_name, "field 'episodeNameView'", TextView.class);
        target.sizeView = Utils.findRequiredViewAsType(source, R.id.material_size, "field 'sizeView'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadMaterialItemView target = this.target;
        // A second unbind throws. Clearing target first drops this binding's reference to the
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.episodeNameView = null;
        target.sizeView = null;
    }
}
