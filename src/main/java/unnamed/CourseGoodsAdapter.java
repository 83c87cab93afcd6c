/*
 * Adapts a goods list for a RecyclerView with an optional banner row in front: when courseNav has
 * banners, position 0 is a banner cell and every goods position shifts down by one.
 * updateCourseNav swaps the banner data and refreshes only when a different CourseNav instance
 * arrives. Goods cells get the course type, the shared sale-guide map and a 1-based rank, and
 * their countdowns are cancelled when they leave the window.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.ke.data.CourseBanner;
import com.vallenix.android.ke.data.CourseNav;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.home.GoodsViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 - 课程界面 带Banner列表适配器
 */
public class CourseGoodsAdapter extends LoadMoreAdapter<Goods, RecyclerView.ViewHolder> {
    /**
     * Passed to every goods holder at bind time to filter or mark goods.
     */
    public final ResultFunction<Goods, Boolean> goodsFilter;

    public ResultFunction<CourseBanner, Boolean> bannerFilter;

    /**
     * 记录banner数据
     */
    public CourseNav courseNav;

    public final String courseType;

    /**
     * One map instance shared by every goods holder created here.
     */
    public Map<Integer, List<SaleGuide>> saleGuides;

    public CourseGoodsAdapter(String courseType, ResultFunction<Goods, Boolean> goodsFilter, LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
        this.courseType = courseType;
        this.goodsFilter = goodsFilter;
        saleGuides = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // One extra row while a banner is shown.
        return super.getItemCount() + (hasBanner() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasBanner() && position == 0) {
            // 10099 is the view type that createItemView maps to a banner holder.
            return 10099;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind(courseNav, bannerFilter);
        } else if (holder instanceof GoodsViewHolder) {
            // Rank is 1-based in both layouts: with a banner, position 1 is goods 0 and rank 1;
            // without one, position 0 is goods 0 and rank 1.
            Goods goods = getItem(hasBanner() ? position - 1 : position);
            ((GoodsViewHolder) holder).bindGoodsWithRank(goods, goodsFilter, !hasBanner() ? (position + 1) : position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType != 10099) {
            viewHolder = new GoodsViewHolder(parent, courseType, saleGuides);
        } else {
            viewHolder = new BannerViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).cancelCountdown();
        }
        super.onViewDetachedFromWindow(holder);
    }

    public boolean hasBanner() {
        // Needs both a CourseNav and a non-empty banner list.
        return courseNav != null && CollectionUtils2.isNotEmpty(courseNav.getBanners());
    }

    public void updateCourseNav(CourseNav courseNav, ResultFunction<CourseBanner, Boolean> bannerFilter) {
        // Reference comparison: passing the same CourseNav instance stores the new filter without
        // a refresh, so the filter takes effect at the next bind.
        boolean changed = this.courseNav != courseNav;
        this.courseNav = courseNav;
        this.bannerFilter = bannerFilter;
        if (changed) {
            notifyDataSetChanged();
        }
    }
}
