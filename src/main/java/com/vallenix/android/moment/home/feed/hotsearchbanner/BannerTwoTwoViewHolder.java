/*
 * Shows a hot-search banner with exactly four tiles in one feed row. Each tile is a rounded image
 * with a title, and only the first tile also shows the stats views. The constructor inflates the
 * four-tile layout and fills the view fields through ButterKnife. bind then maps the four
 * InnerBanner entries to the tiles in list order. Each tile gets a click listener that opens its
 * jump URL and records a click, and each bind call records one exposure per tile.
 */
package com.vallenix.android.moment.home.feed.hotsearchbanner;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class BannerTwoTwoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.title1)
    public TextView title1;
    /**
     * As in the three-tile holder, the stats views belong to the first tile only.
     */
    @BindView(R.id.discuss_num)
    public TextView discussNum;
    @BindView(R.id.read_num)
    public TextView readNum;
    @BindView(R.id.sub_des)
    public TextView subDes;

    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.title2)
    public TextView title2;

    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.title3)
    public TextView title3;

    @BindView(R.id.img4)
    public ImageView img4;
    @BindView(R.id.title4)
    public TextView title4;

    public BannerTwoTwoViewHolder(@NonNull ViewGroup parent) {
        // The layout must define all eleven ids bound above, or construction fails inside
        // ButterKnife.bind.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_hotsearch_banner_two_two, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(HotSearchBanner data) {
        // Only a list of exactly four is bound. Three or five entries, or null, return early and
        // leave the previous content on a recycled holder.
        if (data.innerBanners == null || data.innerBanners.size() != 4) {
            return;
        }

        // Entries 0 to 3 map to tiles 1 to 4 in order.
        HotSearchBanner.InnerBanner banner1 = data.innerBanners.get(0);
        // Glide clears any earlier request on img1 before this load, so a slow image from a
        // previous bind cannot replace this one.
        Glide.with(img1).load(banner1.picUrl).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dpToPx(8f))))
                .into(img1);
        // The listener is replaced on every bind, and the lambda captures this call's banner1.
        img1.setOnClickListener(v -> {
            HotSearchBannerHelper.openBannerUrl(itemView.getContext(), banner1.jumpUrl);
            HotSearchBannerHelper.trackBannerClick("fb_banner_click", banner1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        title1.setText(banner1.desc);
        // Stats come only from the first banner.
        HotSearchBannerHelper.bindBannerStats(banner1, discussNum, readNum, subDes);
        // Reported on every bind, not once per banner.
        HotSearchBannerHelper.trackBannerClick("fb_banner_exposure", banner1);

        HotSearchBanner.InnerBanner banner2 = data.innerBanners.get(1);
        Glide.with(img2).load(banner2.picUrl).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dpToPx(8f))))
                .into(img2);
        img2.setOnClickListener(v -> {
            HotSearchBannerHelper.openBannerUrl(itemView.getContext(), banner2.jumpUrl);
            HotSearchBannerHelper.trackBannerClick("fb_banner_click", banner2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        title2.setText(banner2.desc);
        HotSearchBannerHelper.trackBannerClick("fb_banner_exposure", banner2);

        HotSearchBanner.InnerBanner banner3 = data.innerBanners.get(2);
        Glide.with(img3).load(banner3.picUrl).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dpToPx(8f))))
                .into(img3);
        img3.setOnClickListener(v -> {
            HotSearchBannerHelper.openBannerUrl(itemView.getContext(), banner3.jumpUrl);
            HotSearchBannerHelper.trackBannerClick("fb_banner_click", banner3);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        title3.setText(banner3.desc);
        HotSearchBannerHelper.trackBannerClick("fb_banner_exposure", banner3);

        // Index 3 is in range because the size check above passed.
        HotSearchBanner.InnerBanner banner4 = data.innerBanners.get(3);
        Glide.with(img4).load(banner4.picUrl).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dpToPx(8f))))
                .into(img4);
        // The same click order as the other tiles: open the URL, record the click, then notify the
        // Sensors auto-track helper.
        img4.setOnClickListener(v -> {
            HotSearchBannerHelper.openBannerUrl(itemView.getContext(), banner4.jumpUrl);
            HotSearchBannerHelper.trackBannerClick("fb_banner_click", banner4);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        title4.setText(banner4.desc);
        // After this line all four exposures have been recorded, in tile order.
        HotSearchBannerHelper.trackBannerClick("fb_banner_exposure", banner4);
    }
}
