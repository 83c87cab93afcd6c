/*
 * Looks up the single image view of BannerSingleViewHolder by id and fails if it is missing or not
 * an ImageView.
 */
package com.vallenix.android.moment.home.feed.hotsearchbanner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class BannerSingleViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public BannerSingleViewHolder_ViewBinding(BannerSingleViewHolder bannerSingleViewHolder, View view) {
        bannerSingleViewHolder.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    /**
     * Releases nothing.
     */
    @Override
    public void unbind() {
    }
}
