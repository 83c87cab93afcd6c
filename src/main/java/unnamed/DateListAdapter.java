/*
 * Shows a horizontal row of dates whose width per item tracks the RecyclerView's width. A tap
 * selects that date, clears the others and then notifies the optional listener. The adapter
 * registers itself as a layout-change listener while attached, so each resize recomputes the item
 * width and rebinds all rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.one_to_one.reservation.date.Date;
import com.vallenix.android.one_to_one.reservation.date.DateViewHolder;

import java.util.List;

public class DateListAdapter extends RecyclerView.Adapter<DateViewHolder> implements View.OnLayoutChangeListener {
    public List<Date> dates;
    /**
     * Starts at a sixth of the screen width until the first layout reports the real list width.
     */
    public int itemWidth = ScreenUtils.getScreenWidth() / 6;
    public final ResultFunction<Date, Void> dateSelectListener;

    public DateListAdapter(List<Date> dates, ResultFunction<Date, Void> dateSelectListener) {
        this.dates = dates;
        this.dateSelectListener = dateSelectListener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils2.isNotEmpty(dates) ? dates.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder dateViewHolder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) dateViewHolder.itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            dateViewHolder.itemView.setLayoutParams(layoutParams);
        }
        // The width is set on every bind, so recycled views also pick up a width changed by
        // onLayoutChange.
        layoutParams.width = itemWidth;
        // Selection state is updated before the external listener runs, so the listener sees the
        // new selection.
        dateViewHolder.bind(dates.get(position), (date) -> {
            selectDate(date);
            ResultFunction<Date, Void> dateSelectListener = this.dateSelectListener;
            if (dateSelectListener != null) {
                dateSelectListener.apply(date);
            }
            return null;
        });
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DateViewHolder(viewGroup);
    }

    public final void selectDate(Date date) {
        // Proceeds only when the tapped date is already flagged selected; a date that is not
        // selected leaves the list untouched.
        if (!date.isSelected()) {
            return;
        }
        for (Date d : dates) {
            // Dates are matched by time value, so only dates whose time equals the tapped one stay
            // selected.
            d.setSelected(d.getTime() == date.getTime());
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // This listener is removed again in onDetachedFromRecyclerView, so layout events stop once
        // the adapter is detached.
        recyclerView.addOnLayoutChangeListener(this);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnLayoutChangeListener(this);

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int itemWidth = right - left;
        // With 6 or fewer items, six fit exactly; with more, the width is divided by 5.5 so a
        // sixth item shows half. For a 1080 px list this gives 180 or 196 px.
        if (getItemCount() <= 6) {
            itemWidth = itemWidth / 6;
        } else {
            itemWidth = (int) (itemWidth / 5.5f);
        }
        // Rebinding only on a real change avoids a full refresh on every layout pass.
        if (itemWidth != this.itemWidth) {
            this.itemWidth = itemWidth;
            notifyDataSetChanged();
        }
    }
}
