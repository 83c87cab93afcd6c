/*
 * Renders one phase of a study calendar as a flat, mixed-type list: a date-range header, then each
 * subject title followed by its task rows. getItemViewType picks the row type from each element's
 * runtime class, onCreateViewHolder maps that type to one of three holders, and onBindViewHolder
 * casts the element back to the matching type. Items are replaced all at once through setItems,
 * which redraws the whole list. Task rows are styled by completion state and highlighted when
 * their day is today.
 */
package com.vallenix.android.business.sales_view.group.subpage.calendar;

import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import android.text.TextPaint;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.pay.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.TimeUtils2;

public class CalendarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements must be Pair<Long, Long>, String or Syllabus.TaskSet; anything else gets the task
     * row type and fails the cast in onBindViewHolder. A null list shows no rows.
     */
    public List<Object> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 0: date range, 1: subject title, 2: task set
    @Override
    public int getItemViewType(int position) {
        // A null element is an instance of neither class, so it falls to type 2, and
        // ItemViewHolder.bind returns early without touching the row.
        if (items.get(position) instanceof Pair) {
            return 0;
        } else if (items.get(position) instanceof String) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The caller's list is kept by reference, so later edits to it appear only after another
     * notify call.
     */
    public void setItems(List<Object> phases) {
        this.items = phases;
        notifyDataSetChanged();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TitleViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_study_calendar_list_title, parent, false));
            titleView = (TextView) itemView;
        }

        public void bind(String title) {
            titleView.setText(title);
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateRange;

        public DateViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_study_calendar_list_date_item, parent, false));
            dateRange = itemView.findViewById(R.id.date_range);
        }

        public void bind(Pair<Long, Long> dateRangePair) {
            // Both ends go through formatMonthDayChinese, so month and day print without zero
            // padding, unlike the task rows.
            dateRange.setText(String.format("学习时间 %s-%s", formatMonthDayChinese(dateRangePair.first), formatMonthDayChinese(dateRangePair.second)));
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        public TextView data;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.progress)
        public TextView progress;

        public ItemViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_study_calendar_list_item, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Three states: no tasks (total at most zero) gets a translucent version of the name color
         * and no progress; partly done, such as 3 of 5, gets bold text and "3/5"; fully done gets
         * a check icon instead of text. The today check runs last, so its bold text and highlight
         * color override the state styling.
         */
        public void bind(Syllabus.TaskSet task) {
            if (task == null) {
                return;
            }
            data.setText(formatMonthDay(task.getDayTime()));
            name.setText(task.getTitle());
            // Cleared first because a recycled holder may still carry the check icon from a
            // completed task.
            progress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (task.getTotalCount() <= 0) {
                name.setTextColor(0x99636E92);
                setFakeBold(data, false);
                setFakeBold(name, false);
                progress.setText(null);
            } else if (task.getFinishCount() < task.getTotalCount()) {
                name.setTextColor(0xFF636E92);
                setFakeBold(data, true);
                setFakeBold(name, true);
                progress.setText(String.format("%s/%s", task.getFinishCount(), task.getTotalCount()));
            } else {
                name.setTextColor(0xFF636E92);
                name.getPaint().setFakeBoldText(true);
                progress.setText(null);
                progress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sales_correct_icon, 0);
            }
            if (TimeUtils2.isSameDay(System.currentTimeMillis(), task.getDayTime())) {
                setFakeBold(data, true);
                setFakeBold(name, true);
                data.setTextColor(0xFF3C7CFC);
                name.setTextColor(0xFF3C7CFC);
            }
        }

        /**
         * Toggles the paint's fake-bold flag instead of swapping typefaces; a null paint is
         * skipped.
         */
        public final void setFakeBold(@NonNull TextView view, boolean fakeBold) {
            TextPaint paint = view.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(fakeBold);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types come from getItemViewType; the default branch covers type 2.
        switch (viewType) {
            case 0:
                return new DateViewHolder(parent);
            case 1:
                return new TitleViewHolder(parent);
            default:
                return new ItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Each cast relies on the holder type matching the element class that getItemViewType saw
        // at the same position.
        if (viewHolder instanceof TitleViewHolder) {
            ((TitleViewHolder) viewHolder).bind((String) items.get(position));
            return;
        }
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).bind((Syllabus.TaskSet) items.get(position));
            return;
        }
        if (viewHolder instanceof DateViewHolder) {
            ((DateViewHolder) viewHolder).bind((Pair<Long, Long>) items.get(position));
        }
    }

    /**
     * A new SimpleDateFormat per call means no formatter instance is shared; output uses the
     * default locale and time zone.
     */
    public static String formatMonthDayChinese(long time) {
        return new SimpleDateFormat("M月d日", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Zero-pads month and day to two digits each for the task rows.
     */
    public static String formatMonthDay(long time) {
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(time));
    }
}
