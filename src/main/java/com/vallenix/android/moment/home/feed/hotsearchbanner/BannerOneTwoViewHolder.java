/*
 * Shows a hot-search banner with exactly three tiles in one feed row. Each tile is a rounded image
 * with a title, and only the first tile also shows the stats views. The constructor inflates the
 * layout and fills the view fields through ButterKnife. bind then maps the three InnerBanner
 * entries to the tiles in list order. Each tile gets a click listener that opens its jump URL and
 * records a click, and every bind call records one exposure per tile.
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

public class BannerOneTwoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.title1)
    public TextView title1;
    /**
     * The discuss, read and sub-description views exist only for the first tile and are filled
     * from the first banner by HotSearchBannerHelper.bindBannerStats.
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

    public BannerOneTwoViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent only
        // supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_hotsearch_banner_one_two, parent, false));
        // Must follow super so itemView is set; it fills every @BindView field, so a missing id
        // fails at construction rather than in bind.
        ButterKnife.bind(this, itemView);
    }

    public void bind(HotSearchBanner data) {
        // A null list or any size other than three returns early and leaves the views untouched,
        // so a recycled holder keeps whatever an earlier bind showed.
        if (data.innerBanners == null || data.innerBanners.size() != 3) {
            return;
        }

        // Entry 0 feeds tile 1, entry 1 tile 2 and entry 2 tile 3.
        HotSearchBanner.InnerBanner banner1 = data.innerBanners.get(0);
        // Loading into img1 replaces any earlier Glide request on that view, so an image from a
        // previous bind does not overwrite this one.
        Glide.with(img1).load(banner1.picUrl).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dpToPx(8f))))
                .into(img1);
        // setOnClickListener replaces the previous listener, and the lambda captures this call's
        // banner1, so a click always uses the most recently bound entry.
        img1.setOnClickListener(v -> {
            HotSearchBannerHelper.openBannerUrl(itemView.getContext(), banner1.jumpUrl);
            HotSearchBannerHelper.trackBannerClick("fb_banner_click", banner1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        title1.setText(banner1.desc);
        HotSearchBannerHelper.bindBannerStats(banner1, discussNum, readNum, subDes);
        // Exposure is reported each time bind runs, so rebinding the same holder reports it again.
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
        // The second and third tiles get no stats, only image, title, click and exposure.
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
    }
}
