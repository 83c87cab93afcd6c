/*
 * Shows the intervals of one DayInterval in a RecyclerView, one TextView chip for each. bind swaps
 * in the new array and redraws every row. Each holder keeps the interval it shows, so the listener
 * can call setSelected on it, and that sets both the data flag and the view state. Whether a tap
 * selects one or many, and any limits, is decided only in the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.reservation.data.DayInterval;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The lesson times of one reservation day as selectable chips; a tap goes to the listener, which
 * decides whether the chip toggles.
 */
public class IntervalAdapter extends RecyclerView.Adapter<IntervalAdapter.IntervalHolder> {
    /**
     * Null until bind receives a day, and again after bind(null); getItemCount then reports 0.
     */
    public DayInterval.Interval[] intervals;
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void bind(DayInterval dayInterval) {
        intervals = dayInterval == null ? null : dayInterval.getIntervals();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IntervalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntervalHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull IntervalHolder holder, int position) {
        // The listener is read at bind time, so call setListener before binding to reach every
        // chip.
        holder.bind(intervals[position], listener);
    }

    @Override
    public int getItemCount() {
        return intervals == null ? 0 : intervals.length;
    }

    public interface Listener {
        void onIntervalClick(DayInterval.Interval interval, IntervalHolder holder);
    }

    public static class IntervalHolder extends RecyclerView.ViewHolder {
        public final TextView timeText;
        public DayInterval.Interval interval;

        public IntervalHolder(@NonNull ViewGroup parent) {
            // The inflated root must itself be the TextView, because it is cast directly.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_reservation_lesson_time_item, parent, false));
            timeText = (TextView) itemView;
        }

        public void bind(DayInterval.Interval interval, Listener listener) {
            this.interval = interval;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
            String text = format.format(new Date(interval.getStartTime())) + "-" + format.format(new Date(interval.getEndTime()));
            if (interval.isHasLimit()) {
                // A limited interval adds a second line with the places left, shown under the time
                // range.
                text += "\n剩余" + interval.getRestCount();
            }
            timeText.setText(text);
            itemView.setSelected(interval.isSelect());
            // A full limited interval is disabled unless it is already selected, so the user can
            // still unselect it.
            itemView.setEnabled(!interval.isHasLimit() || interval.getRestCount() > 0 || interval.isSelect());
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onIntervalClick(interval, this);
                }
            });
        }

        /** Marks the time chosen or not, both in the data and on the chip. */
        public void setSelected(boolean selected) {
            if (interval != null) {
                interval.setSelect(selected);
            }
            itemView.setSelected(selected);
        }
    }
}
