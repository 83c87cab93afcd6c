/*
 * Shows a horizontal strip of round day buttons, one item per calendar day from the start day to
 * the end day inclusive. Every stored time is cut to its day start through
 * DayTimeUtils.getDayStart, so the exact-millis comparisons in onBindViewHolder can match. Tapping
 * an unselected day passes its millis to onDateSelected. selectDate moves the highlight by
 * rebinding the old cell and the new one.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DayCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Days found in this list are drawn bold. The lookup compares exact millis against day-start
     * values, so only entries stored at day start can match.
     */
    public final List<Long> selectedDates;
    public final long startMillis;
    public final long endMillis;
    /**
     * The highlighted day, kept at its day start. selectDate replaces it.
     */
    public long selectedMillis;
    public final Consumer<Long> onDateSelected;

    public DayCalendarAdapter(long start, long end, List<Long> selected, long selectedMillis, Consumer<Long> onDateSelected) {
        startMillis = DayTimeUtils.getDayStart(start);
        endMillis = DayTimeUtils.getDayStart(end);
        selectedDates = selected;
        this.selectedMillis = DayTimeUtils.getDayStart(selectedMillis);
        this.onDateSelected = onDateSelected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new RoundCornerButton(parent.getContext())) {

        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int diameter = DensityUtils.dpToPx(35);
        RoundCornerButton button = (RoundCornerButton) holder.itemView;
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(diameter, diameter);
        // Only cells after the first get a 10dp left margin, so the spacing sits between cells and
        // not before the strip.
        params.leftMargin = position == 0 ? 0 : DensityUtils.dpToPx(10);
        button.setLayoutParams(params);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.withRadius(DensityUtils.dpToPx(17.5f));
        // Adds calendar days, so each cell lands on day start even across a DST shift.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        calendar.add(Calendar.DATE, position);
        final long millis = calendar.getTimeInMillis();
        String text = String.valueOf(calendar.get(Calendar.DATE));
        button.setText(text);
        button.setTypeface(selectedDates.contains(millis) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        final boolean selected = millis == selectedMillis;
        button.setTextColor(selected ? 0xFFFFFFFF : 0xFFAEB6C2);
        button.withBackgroundColor(selected ? 0xFF3C7CFC : 0);
        button.setOnClickListener(v -> {
            // Tapping the day that was highlighted at bind time fires no callback. Click tracking
            // runs either way.
            if (!selected && onDateSelected != null) {
                onDateSelected.accept(millis);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Rounding absorbs spans that are an hour off because of DST. For three days containing a
        // 23-hour day, 71h / 24h is about 2.96, which rounds to 3, plus 1 gives 4 items. The same
        // start and end day gives 1 item.
        return (int) Math.round((endMillis - startMillis) / (double) TimeUnit.DAYS.toMillis(1)) + 1;
    }

    public int selectDate(long date) {
        final long millis = TimeUnit.DAYS.toMillis(1);
        date = DayTimeUtils.getDayStart(date);
        // Uses the same rounded day division as getItemCount, so a date two days after the start
        // maps to index 2. The returned newIndex lets the caller scroll to the new cell.
        int oldIndex = (int) Math.round((selectedMillis - startMillis) / (double) millis);
        int newIndex = (int) Math.round((date - startMillis) / (double) millis);
        selectedMillis = date;
        notifyItemChanged(oldIndex);
        notifyItemChanged(newIndex);
        return newIndex;
    }
}
