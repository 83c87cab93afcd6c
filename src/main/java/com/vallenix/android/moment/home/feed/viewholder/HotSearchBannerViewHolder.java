/*
 * Feed row that holds a banner carousel with a circle indicator. The constructor inflates and
 * binds the row, then sets up the banner with an empty adapter. setBanners later supplies the
 * items from a wrapper.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.data.HotSearchBannerWrapper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import unnamed.HotSearchBannerAdapter;

public class HotSearchBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.hot_search_banner)
    public Banner bannerView;

    public HotSearchBannerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_hot_search_banner, parent, false));
        ButterKnife.bind(this, this.itemView);
        this.initBanner();
    }

    /**
     * Declared final because the constructor calls it; an override would run before a subclass's
     * own fields were set.
     */
    public final void initBanner() {
        // setAdapter returns the banner, which lets the indicator be set in the same chain; the
        // empty list means no pages show until setBanners runs.
        this.bannerView.setAdapter(new HotSearchBannerAdapter(new ArrayList<>()))
                .setIndicator(new CircleIndicator(this.itemView.getContext()));
    }

    public void setBanners(HotSearchBannerWrapper hotSearchBannerWrapper) {
        // Replaces the banner's data with the wrapper's list; a null wrapper throws here.
        this.bannerView.setDatas(hotSearchBannerWrapper.banners);
    }
}
