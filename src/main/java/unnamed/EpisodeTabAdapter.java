/*
 * Shows one tab per start time and keeps a single selected index across binds. setStartTimes swaps
 * the data and clamps the selection. onBindViewHolder formats each time, marks the selected tab,
 * and wires its click. A click moves selectedPosition, rebinds the old and new tabs, then tells
 * the optional OnTabClickListener.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.databinding.TabEpisodeTodayPeriodTimeBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Horizontal tabs of today's class periods, each labelled with its start time ("HH:mm"). The
 * clicked tab becomes the selected one and is reported to the listener.
 */
public class EpisodeTabAdapter extends RecyclerView.Adapter<EpisodeTabAdapter.TabViewHolder> {
    /**
     * Epoch milliseconds, one per tab; a null entry is bound as an empty label.
     */
    public List<Long> startTimes = new ArrayList<>();
    /**
     * Index into startTimes of the bold tab; it stays 0 even when the list is empty.
     */
    public int selectedPosition = 0;
    public OnTabClickListener onTabClickListener;

    public void setStartTimes(List<Long> startTimes) {
        // A null list becomes an empty one, so getItemCount and get never hit null; a non-null
        // list is kept by reference, not copied.
        this.startTimes = startTimes == null ? new ArrayList<>() : startTimes;
        // Keeps the selection inside the new list; e.g. selected 3 with a new list of 2 items
        // falls back to 0.
        if (selectedPosition >= this.startTimes.size()) {
            selectedPosition = 0;
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(TabEpisodeTodayPeriodTimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        Long startTime = startTimes.get(position);
        // SimpleDateFormat uses the device's default locale and time zone, so the same millis can
        // read differently on another device; a time of 8:05 local shows as "08:05".
        holder.binding.periodTime.setText(startTime == null ? ""
                : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(startTime)));
        boolean selected = position == selectedPosition;
        holder.binding.periodTime.setSelected(selected);
        holder.binding.periodTime.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the bound position may be stale after
            // items move; NO_POSITION means the item is no longer laid out, so the click is
            // ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            // Rebinding the previous tab clears its bold state; clicking the selected tab again
            // just rebinds that one tab twice.
            notifyItemChanged(previous);
            notifyItemChanged(clicked);
            // Called after selectedPosition is updated, so the listener already sees the new
            // selection.
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return startTimes.size();
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public final TabEpisodeTodayPeriodTimeBinding binding;

        public TabViewHolder(TabEpisodeTodayPeriodTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
