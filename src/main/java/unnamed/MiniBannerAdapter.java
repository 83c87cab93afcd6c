/*
 * Feeds a RecyclerView with small home-page banners of two kinds: configured image banners and
 * recommended lectures. Binding a row wires its click to the optional listener and to analytics.
 * It also registers the row with a ViewExposureTracker, which rechecks exposure whenever scrolling
 * stops. The tracker exists only after attachToRecyclerView. Before that, bound rows get no
 * exposure tracking. setItems swaps the list and rebinds everything.
 */
package unnamed;

import androidx.core.util.Consumer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.advert.RecLecture;
import com.vallenix.android.business.advert.banner.RecMiniBanner;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.home.banner.BannerData;
import com.vallenix.android.ti.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiniBannerAdapter extends RecyclerView.Adapter<MiniBannerAdapter.BannerViewHolder> {
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found only in the inflated layout. For a RecMiniBanner view findViewById returns null,
         * and that path never reads it.
         */
        public ImageView image;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mini_banner);
        }
    }

    /**
     * Held by reference. A null list shows zero rows.
     */
    public List<BaseData> items;
    /**
     * Created on the first attach and kept for any later attach.
     */
    public ViewExposureTracker tracker;

    public interface OnBannerClickListener {
        void onClick(BaseData data);
    }

    public OnBannerClickListener listener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Banners map to 1991 and lectures to 1992. Anything else falls back to the default type,
        // but onBindViewHolder casts every non-1992 row to a banner, so items must be one of these
        // two kinds.
        if (items.get(position) instanceof BannerData.Banner) {
            return 1991;
        } else if (items.get(position) instanceof RecLecture) {
            return 1992;
        }
        return super.getItemViewType(position);
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (tracker == null) {
            tracker = ViewExposureTracker.forView(rv);
        }
        rv.setAdapter(this);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is checked only once the list settles, not on each scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tracker.scheduleCheck();
                }
            }
        });
    }

    public final void trackExposure(View itemView, Consumer<View> onExposure) {
        if (tracker != null) {
            // A zero delay asks the tracker to fire as soon as it sees the view exposed.
            tracker.trackExposureDelayed(itemView, onExposure, 0L);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        if (getItemViewType(position) == 1992) {
            RecLecture lecture = (RecLecture) items.get(position);
            // The same event payload serves both the click and the exposure report; only the event
            // name passed at send time differs. The source value marks the row as recommended, not
            // configured.
            ClickLogFunction<RecLecture, EventBuilder> clickLog = (l) -> {
                EventBuilder eventBuilder = EventBuilder.obtain();
                eventBuilder.putString("current_page", "题库首页");
                eventBuilder.putString("banner_belong_area", "小banner");
                eventBuilder.putString("banner_source", "系统推荐");
                eventBuilder.putString("banner_name", l.getTitle());
                eventBuilder.putString("banner_id", String.valueOf(l.getId()));
                eventBuilder.putString("jump_url", l.getUrl());
                eventBuilder.putCourseInfo();
                return eventBuilder;
            };

            ((RecMiniBanner) holder.itemView).bindLecture(lecture, () -> {
                if (listener != null) {
                    listener.onClick(lecture);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("banner_id", lecture.getId());
                Analytics.getInstance().sendClickEvent(holder.itemView, "minibanner", map);
                clickLog.apply(lecture).sendAndRecycleLocal("fb_banner_click");
            });
            trackExposure(holder.itemView, v -> clickLog.apply(lecture).sendAndRecycleLocal("fb_banner_exposure"));

        } else {
            BannerData.Banner banner = (BannerData.Banner) items.get(position);
            // RoundedCorners takes its radius in pixels, so the 20 does not scale with density.
            Glide.with(holder.itemView).load(banner.getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.image);

            ClickLogFunction<BannerData.Banner, EventBuilder> clickLog = (v) -> {
                EventBuilder eventBuilder = EventBuilder.obtain();
                eventBuilder.putString("current_page", "题库首页");
                eventBuilder.putString("banner_belong_area", "小banner");
                eventBuilder.putString("banner_source", "人工配置");
                eventBuilder.putString("banner_name", v.getContent());
                // banner_id is taken from the captured banner, which is the same object passed in
                // as v.
                eventBuilder.putString("banner_id", String.valueOf(banner.getId()));
                eventBuilder.putString("jump_url", v.getUrl());
                eventBuilder.putCourseInfo();
                return eventBuilder;
            };

            // setOnClickListener replaces any listener from an earlier bind, so recycled views do
            // not stack handlers.
            holder.itemView.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onClick(banner);
                }

                Map<String, Object> map = new HashMap<>();
                map.put("banner_id", banner.getId());
                Analytics.getInstance().sendClickEvent(holder.itemView, "minibanner", map);

                clickLog.apply(banner).sendAndRecycleLocal("fb_banner_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // These tags carry the row's position, text and link to the Analytics view tracking.
            Analytics.setViewName(holder.itemView, "miniBanner");
            Analytics.setViewParams(holder.itemView, "position", position);
            Analytics.setViewParams(holder.itemView, "content", banner.getContent());
            Analytics.setViewParams(holder.itemView, "url", banner.getUrl());

            trackExposure(holder.itemView, v -> clickLog.apply(banner).sendAndRecycleLocal("fb_banner_exposure"));
        }
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Lecture rows build their view in code; every other type inflates the banner layout.
        if (viewType == 1992) {
            view = new RecMiniBanner(parent.getContext());
        } else {
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_home_card_mini_banner, parent, false);
        }
        return new BannerViewHolder(view);
    }

    public void setItems(List<BaseData> items) {
        this.items = items;
        // Any change to the list triggers a full rebind.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
