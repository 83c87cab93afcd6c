/*
 * Each page is an ImageView created in instantiateItem and returned as its own key, so
 * isViewFromObject compares by identity and destroyItem removes that view. A page gets a tap
 * listener only when its banner has a URL. onPageSelected logs a show event with the banner id,
 * but only when this adapter is also added as the pager's listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.vallenix.android.ke.detail.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner images of a lecture detail header; a banner with a link opens it on tap. Registered as
 * the pager's page listener too, it logs which banner is shown.
 */
public class BannerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * The list passed in is kept, not copied; changes to it need notifyDataSetChanged to reach the
     * pager.
     */
    public final List<Banner> banners;

    public BannerPagerAdapter(List<Banner> banners) {
        // A null list becomes an empty one, giving zero pages.
        this.banners = banners == null ? new ArrayList<>() : banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Banner banner = banners.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(imageView).load(banner.getImageUrl()).into(imageView);
        // Without a URL no listener is set, so a tap does nothing.
        if (!CollectionUtils2.isEmptyText(banner.getUrl())) {
            imageView.setOnClickListener(v -> Router.getInstance().open(v.getContext(), banner.getUrl()));
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A position outside the list is ignored rather than throwing.
        if (position >= 0 && position < banners.size()) {
            StatisticsLogger.track("fb_lecture_detail_banner_show", "banner_id", banners.get(position).getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
