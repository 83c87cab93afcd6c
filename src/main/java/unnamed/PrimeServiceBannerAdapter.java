/*
 * Pager adapter that shows one card per service: title, subtitle and an icon loaded with Glide.
 * instantiateItem stores the container and builds cards lazily, caching them by position until
 * destroyItem removes them. createServiceView inflates from the stored container, so it can only
 * run after instantiateItem. Tapping a card sends a click event and opens its jump URL, and a
 * delayed exposure tracker sends a show event. Cards are narrower when there is more than one
 * service.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import androidx.viewpager.widget.PagerAdapter;
import com.vallenix.android.sundries.R;
import com.vallenix.android.sundries.jpserverlist.PrimeEntranceActivity;
import com.vallenix.android.sundries.jpserverlist.data.UserProceedPrimeService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrimeServiceBannerAdapter extends PagerAdapter {

    public List<UserProceedPrimeService.Service> services;
    public PrimeEntranceActivity          activity;
    public ViewGroup                         container;

    public PrimeServiceBannerAdapter(List<UserProceedPrimeService.Service> services, PrimeEntranceActivity activity) {
        this.services = services;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(services) ? 0 : services.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its card view, so an identity check is enough.
        return view == object;
    }

    /**
     * destroyItem removes both the view and its entry, so a cached view is still attached to the
     * container.
     */
    public final Map<Integer, View> viewCache = new HashMap<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        this.container = container;

        View view = viewCache.get(position);
        // Only a newly built view is added to the container; a cache hit is returned as is.
        if (view == null) {
            view = createServiceView(position);
            container.addView(view);
            viewCache.put(position, view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        viewCache.remove(position);
    }

    public final ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams lp) {
        // A single card spans the screen width minus 30dp; two or more take 70dp off. Height is
        // 120dp either way.
        if (getCount() <= 1) {
            lp.width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(30.0F);
            lp.height = DensityUtils.dp2px(120.0F);
        } else {
            lp.width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70.0F);
            lp.height = DensityUtils.dp2px(120.0F);
        }

        return lp;
    }

    public final View createServiceView(int position) {
        // Inflating with a null parent drops the root's XML layout params, so sizing is applied to
        // the inner container below.
        View contentView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.prime_entrance_my_service_item, null);

        UserProceedPrimeService.Service service = services.get(position);

        TextView title = contentView.findViewById(R.id.title);
        TextView subTitle = contentView.findViewById(R.id.subtitle);
        ImageView  study    = contentView.findViewById(R.id.study);
        ImageView  icon     = contentView.findViewById(R.id.icon);

        title.setText(service.getTitle());
        subTitle.setText(service.getSubTitle());
        Glide.with(icon)
            .load(service.getServiceIconUrl())
            .into(icon);

        contentView.setOnClickListener(v -> {
            EventBuilder eventBuilder = activity.createStatParams();
            eventBuilder.putString("element_content",
                    service.getPrimeServiceType() == 24 ? "我的精品班" : "我的精品小产品");
            // The order is 1-based, so the first page reports 1.
            eventBuilder.putNumber("element_order", position + 1);
            eventBuilder.putString("element_name", service.getTitle());
            eventBuilder.sendAndRecycleLocal("fb_jpfw_page_element_click");

            WebRouter.openRoute(contentView.getContext(), service.getJumpUrl(), "jpfwstudy");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ViewGroup.LayoutParams layoutParams = contentView.findViewById(R.id.my_prime_service_container).
                getLayoutParams();
        // Changes the params object in place; the return value is not needed.
        adjustLayoutParams(layoutParams);

        // 展示埋点
        ViewExposureTracker.forView(contentView).trackExposureDelayed(contentView, v -> {
            // Runs after the 300ms delay given below and sends only element_content, with no order
            // or name.
            EventBuilder eventBuilder = activity.createStatParams();
            eventBuilder.putString("element_content",
                    service.getPrimeServiceType() == 24 ? "我的精品班" : "我的精品小产品");
            eventBuilder.sendAndRecycleLocal("fb_jpfw_page_element_show");
        }, 300L);

        return contentView;
    }
}
