/*
 * Shows a hot-search banner made of a single rounded image. bind takes the first InnerBanner,
 * loads its picture and wires a click that opens its jump URL and records a click. Each bind call
 * also records one exposure.
 */
package com.vallenix.android.moment.home.feed.hotsearchbanner;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.data.HotSearchBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.HotSearchBannerHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BannerSingleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img)
    public ImageView img;

    public BannerSingleViewHolder(@NonNull ViewGroup parent) {
        // Inflates without attaching, since RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_hotsearch_banner_single, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(HotSearchBanner data) {
        // A null or empty list returns early and leaves any earlier image and listener in place;
        // entries after index 0 are ignored.
        if (data.innerBanners == null || data.innerBanners.size() <= 0) {
            return;
        }

        HotSearchBanner.InnerBanner banner = data.innerBanners.get(0);
        // The corner radius comes from DensityUtils.dpToPx(8f), the same as in the multi-tile
        // holders.
        Glide.with(img).load(banner.picUrl).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dpToPx(8f)))).into(img);
        // The click runs in order: open the URL, record the click event, then pass the view to the
        // Sensors auto-track helper.
        img.setOnClickListener(v -> {
            HotSearchBannerHelper.openBannerUrl(itemView.getContext(), banner.jumpUrl);
            HotSearchBannerHelper.trackBannerClick("fb_banner_click", banner);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        HotSearchBannerHelper.trackBannerClick("fb_banner_exposure", banner);
    }
}
