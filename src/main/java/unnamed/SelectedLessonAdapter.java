/*
 * Lists the selected lesson time ranges as one flat RecyclerView list, with one TextView row per
 * interval. setIntervals replaces the whole list and redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.reservation.data.DayInterval;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectedLessonAdapter extends RecyclerView.Adapter<SelectedLessonAdapter.LessonViewHolder> {
    public List<DayInterval.Interval> intervals;

    @Override
    public int getItemCount() {
        // Before the first setIntervals call the list is null and the adapter shows no rows.
        return intervals == null ? 0 : intervals.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        holder.bind(intervals.get(position));
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LessonViewHolder(parent);
    }

    public void setIntervals(DayInterval[] intervalDays) {
        List<DayInterval.Interval> intervalList = new ArrayList<>();
        // Intervals keep day order and then their order within each day, so days holding 2 and 3
        // intervals give 5 rows. A null array gives an empty list, and a day with null intervals
        // adds nothing.
        if (intervalDays != null) {
            for (int i = 0; i < intervalDays.length; ++i) {
                if (intervalDays[i].getIntervals() != null) {
                    intervalList.addAll(Arrays.asList(intervalDays[i].getIntervals()));
                }
            }
        }
        intervals = intervalList;
        notifyDataSetChanged();
    }

    public static class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;

        public LessonViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_reservation_selected_lessons_item, parent, false));
            // The inflated layout root is used as the TextView itself, so that layout's root must
            // be a TextView.
            timeText = (TextView) this.itemView;
        }

        public void bind(DayInterval.Interval i) {
            // Shows start and end time as one range formatted by DateFormatUtils.formatTimeRange.
            timeText.setText(DateFormatUtils.formatTimeRange(i.getStartTime(), i.getEndTime()));
        }
    }

}
