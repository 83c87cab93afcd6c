/*
 * Fills the banner holder's banner field, failing at construction if the id is missing or the view
 * is not a Banner.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.youth.banner.Banner;

import butterknife.internal.Utils;

public class HotSearchBannerViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HotSearchBannerViewHolder_ViewBinding(HotSearchBannerViewHolder target, View source) {
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.hot_search_banner, "field 'bannerView'", Banner.class);
    }

    /**
     * Empty because this binding keeps no reference to the holder.
     */
    @Override
    public void unbind() {

    }
}
