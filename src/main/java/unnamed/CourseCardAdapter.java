/*
 * Shows a list of sale-guide course cards on the prime entrance screen; each card logs a click
 * event and routes to the buy page, and a toggle row switches between a three-card view and the
 * full list. The expanded flag is read by getItemCount, by the toggle row's binding and by the
 * toggle's click handler, which flips it and calls notifyDataSetChanged so every card is rebound
 * under the new count. Exposure events for cards and the toggle are logged through the host
 * activity's stat parameters after a 300 ms delay.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.sundries.R;
import com.vallenix.android.sundries.jpserverlist.PrimeEntranceActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CourseCardAdapter extends RecyclerView.Adapter<CourseCardViewHolder> {
    /**
     * The caller's list is kept by reference, so later changes to it only show after a
     * notifyDataSetChanged.
     */
    public List<SaleGuide> saleGuides;
    /**
     * Supplies the stat parameters, the saleGuideId route parameter and the context used for
     * routing.
     */
    public PrimeEntranceActivity activity;

    /**
     * Starts false, so the full list is shown until the toggle is first tapped.
     */
    public boolean expanded;

    public CourseCardAdapter(List<SaleGuide> saleGuides, PrimeEntranceActivity activity) {
        this.saleGuides = saleGuides;
        this.activity = activity;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemCount() {
        // While the flag is set, a long list is cut down to its first three cards
        if (saleGuides.size() > 3 && expanded) {
            // Example: five guides give three cards with the flag set and five with it cleared.
            return 3;
        }
        return CollectionUtils.isEmpty(saleGuides) ? 0 :
                saleGuides.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CourseCardViewHolder holder, int position) {
        holder.bind(saleGuides.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The handler keeps the position from this bind, so element_order is one-based:
                // the first card logs 1.
                EventBuilder stParams = activity.createStatParams();
                stParams.putString("element_content", "课程卡片");
                stParams.putNumber("element_order", position + 1);
                stParams.putString("element_name", saleGuides.get(position)
                        .getSaleCenter().getSubTitle());
                stParams.putNumber("salecenter_id", saleGuides.get(position)
                        .getSaleCenter().getId());
                stParams.sendAndRecycleLocal("fb_jpfw_page_element_click");
                // Passes both the screen's guide id and this card's guide id, and asks for
                // FLAG_ACTIVITY_CLEAR_TOP.
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .url("/jingpinban/buy")
                        .param("saleGuideId", activity.saleGuideId)
                        .param("selectedGuideId", saleGuides.get(position).getId())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .build();
                Router.getInstance().route(activity, request);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (expanded) {
            // With the flag set, the toggle sits on the third card, the last one shown, and
            // carries the show-all icon.
            if (position == 2) {
                holder.toggleView.setVisibility(View.VISIBLE);
                holder.toggleView.setText("全部课程");
                holder.toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.all_course_show, 0);
            } else {
                holder.toggleView.setVisibility(View.GONE);
            }
        } else {
            // Without the flag, the toggle appears only on the last card and only when there are
            // more than three guides, carrying the hide icon.
            if (saleGuides.size() > 3) {
                if (position == saleGuides.size() - 1) {
                    holder.toggleView.setVisibility(View.VISIBLE);
                    holder.toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.all_course_hide, 0);
                    holder.toggleView.setText("收起");
                } else {
                    holder.toggleView.setVisibility(View.GONE);
                }
            } else {
                holder.toggleView.setVisibility(View.GONE);
            }
        }
        holder.toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBuilder stParams = activity.createStatParams();
                // The label is chosen before the flag is flipped, so the event records the option
                // that was tapped.
                stParams.putString("element_content", expanded ? "全部课程" : "收起");
                stParams.sendAndRecycleLocal("fb_jpfw_page_element_click");
                expanded = !expanded;
                // A full refresh is needed because both the item count and the toggle's position
                // change.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // These lambdas read the flag when they fire, not when the row is bound.
        ViewExposureTracker.forView(holder.toggleView).trackExposureDelayed(holder.toggleView, view -> {
            EventBuilder stParams = activity.createStatParams();
            stParams.putString("element_content", expanded ? "全部课程" : "收起");
            stParams.sendAndRecycleLocal("fb_jpfw_page_element_show");
        }, 300L);
        ViewExposureTracker.forView(holder.itemView).trackExposureDelayed(holder.itemView, view -> {
            EventBuilder stParams = activity.createStatParams();
            stParams.putString("element_content", "课程卡片");
            stParams.sendAndRecycleLocal("fb_jpfw_page_element_show");
        }, 300L);
    }

    @NonNull
    @Override
    public CourseCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prime_entrance_on_sell_course_item, parent, false);
        return new CourseCardViewHolder(view);
    }
}
