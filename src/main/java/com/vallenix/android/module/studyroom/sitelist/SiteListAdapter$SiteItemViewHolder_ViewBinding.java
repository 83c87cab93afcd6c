/*
 * Binds a site row holder's image, video icon, divider, title and subtitle views from the inflated
 * row. Each lookup is required, so a missing id throws at construction. Unbind here clears none of
 * the fields.
 */
package com.vallenix.android.module.studyroom.sitelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;

import butterknife.internal.Utils;

public class SiteListAdapter$SiteItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SiteListAdapter$SiteItemViewHolder_ViewBinding(SiteListAdapter.SiteItemViewHolder siteItemViewHolder, View view) {
        siteItemViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        siteItemViewHolder.videoIcon = Utils.findRequiredViewAsType(view, R.id.video_icon, "field 'videoIcon'", ImageView.class);
        siteItemViewHolder.divideLine = Utils.findRequiredView(view, R.id.divide_line, "field 'divideLine'");
        siteItemViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        siteItemViewHolder.subtitle = Utils.findRequiredViewAsType(view, R.id.sub_title, "field 'subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
