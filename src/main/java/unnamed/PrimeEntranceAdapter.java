/*
 * Lists service entrance items in a RecyclerView. Each bind fills the row, schedules a delayed
 * exposure analytics event and wires a click that reports analytics and then opens the entrance's
 * jump URL through the web router. Click events start from parameters created by the hosting
 * activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.sundries.R;
import com.vallenix.android.sundries.jpserverlist.PrimeEntranceActivity;
import com.vallenix.android.sundries.jpserverlist.data.PrimeServiceSaleEntrance;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PrimeEntranceAdapter extends RecyclerView.Adapter<PrimeEntranceViewHolder> {

    public List<PrimeServiceSaleEntrance.Entrance> entrances;
    public PrimeEntranceActivity activity;

    public PrimeEntranceAdapter(List<PrimeServiceSaleEntrance.Entrance> entrances,
                                PrimeEntranceActivity activity) {
        this.entrances = entrances;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return CollectionUtils.isEmpty(entrances) ? 0 : entrances.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PrimeEntranceViewHolder holder, int position) {
        holder.bind(entrances.get(position));
        ViewExposureTracker exposureTracker = ViewExposureTracker.forView(holder.itemView);
        // The exposure event is scheduled again on every bind, with a delay of 300 passed to the
        // tracker.
        exposureTracker.trackExposureDelayed(holder.itemView, v -> {
            EventBuilder eb = EventBuilder.obtain();
            eb.putString("element_content", "精品小产品");
            eb.sendAndRecycleLocal("fb_jpfw_page_element_show");
        }, 300L);
        holder.itemView.setOnClickListener(v -> {
            EventBuilder eb = activity.createStatParams();
            eb.putString("element_content", "精品小产品");
            // The order is one-based, so the first row reports 1.
            eb.putNumber("element_order", position + 1);
            // position is captured at bind time, so the click reads whatever item is at that index
            // when it happens.
            eb.putString("element_name", entrances.get(position).getTitle());
            eb.sendAndRecycleLocal("fb_jpfw_page_element_click");
            // The tag "jpfwservice" is passed with the route, and the click is then recorded for
            // automatic tracking.
            WebRouter.openRoute(holder.itemView.getContext(), entrances.get(position).getJumpUrl(),
                    "jpfwservice");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public PrimeEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prime_entrance_service_item, parent, false);
        return new PrimeEntranceViewHolder(view);
    }
}
