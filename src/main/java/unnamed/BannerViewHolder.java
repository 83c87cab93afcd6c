/*
 * The holder's item view is a ViewPager2 created in code, filling the width and 120dp high, with
 * its own BannerAdapter. bind copies the nav's banners into the adapter together with the function
 * passed as bannerFilter, which then serves as the click handler. Each tap on a page passes that
 * page's CourseBanner to the function.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.vallenix.android.ke.data.CourseBanner;
import com.vallenix.android.ke.data.CourseNav;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner row above a course's goods list: the nav's banners in a pager; a tap goes to the
 * click handler given to bind.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ViewPager2 pager;
    public final BannerAdapter adapter = new BannerAdapter();

    public BannerViewHolder(ViewGroup parent) {
        super(new ViewPager2(parent.getContext()));
        pager = (ViewPager2) itemView;
        // 120dp converted to pixels, for example 330 px at density 2.75.
        int height = (int) (parent.getResources().getDisplayMetrics().density * 120);
        pager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        pager.setAdapter(adapter);
    }

    public void bind(CourseNav courseNav, ResultFunction<CourseBanner, Boolean> bannerFilter) {
        // A null nav clears the pager.
        adapter.setBanners(courseNav != null ? courseNav.getBanners() : null, bannerFilter);
    }

    public static class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<CourseBanner> banners = new ArrayList<>();
        public ResultFunction<CourseBanner, Boolean> onClick;

        public void setBanners(List<CourseBanner> banners, ResultFunction<CourseBanner, Boolean> onClick) {
            // Copied into the adapter's own list, so later changes to the nav's list do not reach
            // the pager until the next bind.
            this.banners.clear();
            if (banners != null) {
                this.banners.addAll(banners);
            }
            this.onClick = onClick;
            // The whole set is refreshed, since the new list may differ in length and order.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // ViewPager2 requires every page to match its parent in both directions and throws
            // otherwise.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CourseBanner banner = banners.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            // The load is skipped when ViewContextUtils finds the view's context invalid, but the
            // click listener is still set.
            if (ViewContextUtils.isContextValid(imageView)) {
                // The image URL is passed through UrlEncoder before loading.
                Glide.with(imageView).load(UrlEncoder.encode(banner.getBannerImage())).into(imageView);
            }
            imageView.setOnClickListener(v -> {
                // onClick is read at tap time, so the function from the latest setBanners applies;
                // its Boolean result is ignored.
                if (onClick != null) {
                    onClick.apply(banner);
                }
            });
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }
    }
}
