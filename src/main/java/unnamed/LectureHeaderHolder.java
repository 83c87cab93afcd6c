package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.banner.Banner;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Header of the lecture detail page: the banner pager with its indicator and the price line.
 */
public class LectureHeaderHolder {
    public final FbActivity activity;
    public final View rootView;

    public LectureHeaderHolder(FbActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    public void bind(LectureSPUDetail detail) {
        bindBanners(detail.getBanners());
        TextView price = rootView.findViewById(R.id.price);
        if (price != null) {
            price.setText(getPriceText(detail));
        }
    }

    /**
     * A range "¥floor-¥top" when the SPU prices differ, else one price; the chosen lecture's pay
     * price when the SPU has none.
     */
    public static String getPriceText(LectureSPUDetail detail) {
        float floor = detail.getFloorPrice();
        float top = detail.getTopPrice();
        if (floor <= 0 && top <= 0 && detail.getChosenLecture() != null) {
            return String.format(Locale.getDefault(), "¥%.2f", detail.getChosenLecture().getPayPrice());
        }
        if (top > floor) {
            return String.format(Locale.getDefault(), "¥%.2f-¥%.2f", floor, top);
        }
        return String.format(Locale.getDefault(), "¥%.2f", floor);
    }

    public final void bindBanners(List<Banner> banners) {
        ViewPager pager = rootView.findViewById(R.id.banner);
        ViewPagerIndicator indicator = rootView.findViewById(R.id.banner_indicator);
        if (pager == null) {
            return;
        }
        final List<Banner> items = banners == null ? new ArrayList<>() : banners;
        pager.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Banner banner = items.get(position);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(imageView).load(banner.getImageUrl()).into(imageView);
                if (!CollectionUtils2.isEmptyText(banner.getUrl())) {
                    imageView.setOnClickListener(v -> Router.getInstance().open(activity, banner.getUrl()));
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
            indicator.setupWithViewPager(pager);
        }
    }
}
