/*
 * Binds the checkbox and the three text fields of EpisodeDownloadItemView by id and clears them on
 * unbind. ButterKnife.bind(this) in initLayout finds this class through the target's class name.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class EpisodeDownloadItemView_ViewBinding implements Unbinder {

    public EpisodeDownloadItemView target;

    @UiThread
    public EpisodeDownloadItemView_ViewBinding(EpisodeDownloadItemView target, View source) {
        this.target = target;

        // Each lookup casts to the declared type and throws an IllegalStateException quoting the
        // field name when the view is absent.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.episode_title, "field 'titleView'", TextView.class);
        target.subtitleView
                = Utils.findRequiredViewAsType(source, R.id.episode_subtitle, "field 'subtitleView'", TextView.class);
        target.sizeView = Utils.findRequiredViewAsType(source, R.id.episode_size, "field 'sizeView'", TextView.class);
    }

    @Override
    public void unbind() {
        EpisodeDownloadItemView target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.titleView = null;
        target.subtitleView = null;
        target.sizeView = null;
    }
}
