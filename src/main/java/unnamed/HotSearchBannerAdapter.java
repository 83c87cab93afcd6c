/*
 * Adapter for a youth Banner that picks a layout for each page from how many inner banners the
 * page holds. getItemViewType maps the count to a type, onCreateHolder maps the type to a holder
 * class, and onBindView dispatches on the holder's class. All three must stay in step, since each
 * holder is bound only by the branch that matches its class.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.home.feed.data.HotSearchBanner;
import com.vallenix.android.moment.home.feed.hotsearchbanner.BannerOneTwoViewHolder;
import com.vallenix.android.moment.home.feed.hotsearchbanner.BannerSingleViewHolder;
import com.vallenix.android.moment.home.feed.hotsearchbanner.BannerTwoTwoViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Pages of the hot-search banner: a page of three inner banners is laid out one large and two
 * small, a page of four two by two, any other page shows its first banner alone.
 */
public class HotSearchBannerAdapter extends BannerAdapter<HotSearchBanner, RecyclerView.ViewHolder> {
    /**
     * The type values equal the inner banner count they stand for, except TYPE_SINGLE, which
     * covers every other count.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_ONE_TWO = 3;
    public static final int TYPE_TWO_TWO = 4;

    public HotSearchBannerAdapter(List<HotSearchBanner> banners) {
        super(banners);
    }

    @Override
    public int getItemViewType(int position) {
        HotSearchBanner banner = getRealData(position);
        // A null banner or a null inner list counts as 0 and falls through to TYPE_SINGLE, as do
        // counts such as 2 or 5.
        int count = banner == null || banner.innerBanners == null ? 0 : banner.innerBanners.size();
        if (count == 3) {
            return TYPE_ONE_TWO;
        } else if (count == 4) {
            return TYPE_TWO_TWO;
        }
        return TYPE_SINGLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE_TWO) {
            return new BannerOneTwoViewHolder(parent);
        } else if (viewType == TYPE_TWO_TWO) {
            return new BannerTwoTwoViewHolder(parent);
        }
        return new BannerSingleViewHolder(parent);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, HotSearchBanner data, int position, int size) {
        // Dispatch is by holder class, so a holder of any other class is left unbound.
        if (holder instanceof BannerOneTwoViewHolder) {
            ((BannerOneTwoViewHolder) holder).bind(data);
        } else if (holder instanceof BannerTwoTwoViewHolder) {
            ((BannerTwoTwoViewHolder) holder).bind(data);
        } else if (holder instanceof BannerSingleViewHolder) {
            ((BannerSingleViewHolder) holder).bind(data);
        }
    }
}
