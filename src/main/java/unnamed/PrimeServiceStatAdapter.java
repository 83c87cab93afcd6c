/*
 * Each row is bound through PrimeServiceViewHolder.bind with a click lambda. The lambda looks up
 * the row's TaskConfig, navigates to the page it builds for userId, and fires the click events.
 * Binding itself logs an exposure with the same task_type parameter.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.common.Overall;
import com.vallenix.android.module.jingpinban.overall.primeservice.PrimeServiceViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Binds one row per prime service stat. A click opens the page for the row's task type and logs
 * click events; binding logs an exposure event.
 */
public class PrimeServiceStatAdapter extends RecyclerView.Adapter<PrimeServiceViewHolder> {

    /**
     * Read on every count and bind. Replacing it shows on screen only after the adapter is
     * notified.
     */
    public List<Overall.UserPrimeServiceStat> stats;
    public long userId;

    public PrimeServiceStatAdapter(List<Overall.UserPrimeServiceStat> stats, long userId) {
        this.stats = stats;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows, so onBindViewHolder never runs against a null list.
        if (!CollectionUtils.isEmpty(stats)) {
            return stats.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PrimeServiceViewHolder holder, int position) {
        Overall.UserPrimeServiceStat stat = stats.get(position);
        // The click and exposure events get the same task_type map, so both carry the same
        // parameter.
        Map<String, String> extra = Collections.singletonMap("task_type", String.valueOf(stat.getTaskType()));
        holder.bind(stat, v -> {
            // The config is resolved when the row is clicked, so the task type is looked up again
            // on each tap.
            PrimeServiceViewHolder.TaskConfig config = PrimeServiceViewHolder.TaskConfig.of(stat.getTaskType());
            // userId is read when the row is clicked, not when it is bound, so a later change to
            // the field applies to rows already on screen.
            Router.getInstance().navigate(v.getContext(), config.pageFetcher.apply(userId));
            StatisticsLogger.trackWithId(60010058L);
            // This second event fires only for rows with a non-empty special hint, on top of the
            // general click event.
            if (!TextUtils.isEmpty(stat.getSpecialHint())) {
                StatisticsLogger.trackWithId(60010095L);
            }
            PrimeLectureTracker.trackClickWithParams(v.getContext(), "mydata.item", extra);
            // Reports the click to the Sensors Data SDK as well.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Runs on every bind, so a row scrolled back into view is logged again.
        PrimeLectureTracker.trackViewExposureWithParams(holder.itemView, "mydata.item", extra);
    }

    @NonNull
    @Override
    public PrimeServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder builds its own item view from the parent.
        return new PrimeServiceViewHolder(parent);
    }
}
