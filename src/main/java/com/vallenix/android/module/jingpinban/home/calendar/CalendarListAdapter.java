/*
 * Shows a flat mixed list in a RecyclerView, choosing each row's type from the runtime class of
 * its element: a Long pair becomes a study date range header, a String becomes a subject heading,
 * and anything else is bound as a Syllabus.TaskSet day row. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must agree on the codes 0, 1 and 2. Day rows are styled by how many of
 * their tasks are done and get a highlight colour when they fall on today. A click on a day row
 * hands that row's current task set to the listener.
 */
package com.vallenix.android.module.jingpinban.home.calendar;

import android.text.TextPaint;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.TimeUtils2;
import unnamed.DateFormatUtils;

public class CalendarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mixed row list, held by reference and not copied; each element's class decides its row type.
     * It may be null, which shows no rows.
     */
    public List<Object> items;
    public OnTaskSetClickListener listener;

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls getItemViewType or
        // onBindViewHolder, which read items without a null check.
        return items == null ? 0 : items.size();
    }

    // Pair: date range header, String: subject title, anything else: a task set
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Pair) {
            return 0;
        }
        if (items.get(position) instanceof String) {
            return 1;
        }
        return 2;
    }

    public void setItems(List<Object> items) {
        this.items = items;
        // Rebinds every row; later changes to the same list object show only after another notify.
        notifyDataSetChanged();
    }

    /**
     * Must be called before rows are created, because each day row captures the listener when it
     * is built, so a later call does not reach existing rows.
     */
    public CalendarListAdapter setListener(OnTaskSetClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is chosen by holder class, so an element whose class disagrees with its view
        // type throws ClassCastException here.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((String) items.get(position));
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind((Syllabus.TaskSet) items.get(position));
        } else if (holder instanceof DateRangeViewHolder) {
            ((DateRangeViewHolder) holder).bindDateRange((Pair<Long, Long>) this.items.get(position));
        }
    }

    public interface OnTaskSetClickListener{
        void onTaskSetClick(Syllabus.TaskSet taskSet);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: return new DateRangeViewHolder(parent);
            case 1:
                return new TitleViewHolder(parent);
            default:
                return new ItemViewHolder(parent, listener);
        }
    }

    public static class DateRangeViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateRange;

        public DateRangeViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_study_calendar_list_date_item, parent, false));
            dateRange = itemView.findViewById(R.id.date_range);
        }

        public void bindDateRange(Pair<Long, Long> dateRange) {
            // Both pair values are unboxed, so neither may be null; the text is the fixed label,
            // then the formatted start, a hyphen and the formatted end.
            this.dateRange.setText("学习时间 " + TimeUtils2.formatDateShort(dateRange.first.longValue()) + "-" + TimeUtils2.formatDateShort(dateRange.second.longValue()));
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public TitleViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_study_calendar_list_title, parent, false));
            title = (TextView) itemView;
        }

        public void bind(String title) {
            this.title.setText(title);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        public TextView data;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.progress)
        public TextView progress;

        /**
         * Last bound task set, read by the click handler so that a recycled row reports the task
         * set it currently shows.
         */
        public Syllabus.TaskSet taskSet;

        public ItemViewHolder(@NonNull ViewGroup parent, final OnTaskSetClickListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_study_calendar_list_item, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTaskSetClick(taskSet);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        public void bind(Syllabus.TaskSet taskSet) {
            // A null task set returns early, leaving the row's views and taskSet as they were from
            // its previous binding.
            if (taskSet == null) {
                return;
            }
            this.taskSet = taskSet;
            data.setText(DateFormatUtils.formatDayTime(taskSet.getDayTime()));
            name.setText(taskSet.getTitle());
            // Clears any check icon a recycled row may still carry from a completed day.
            progress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Three states: a day with no tasks dims the name through a lower-alpha colour and
            // drops bold and progress; an unfinished day, e.g. finish 2 of total 5, shows bold
            // text and 2/5; a finished day, e.g. 5 of 5, shows the check icon instead of a count.
            if (taskSet.getTotalCount() <= 0) {
                name.setTextColor(0x99636E92);
                setTextBold(data, false);
                setTextBold(name, false);
                progress.setText(null);
            } else if (taskSet.getFinishCount() < taskSet.getTotalCount()) {
                name.setTextColor(0xFF636E92);
                setTextBold(data, true);
                setTextBold(name, true);
                progress.setText(taskSet.getFinishCount() + "/" + taskSet.getTotalCount());
            } else {
                name.setTextColor(0xFF636E92);
                name.getPaint().setFakeBoldText(true);
                progress.setText(null);
                progress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jpb_correct_icon, 0);
            }

            // Today's entry is always highlighted
            if (TimeUtils2.isSameDay(System.currentTimeMillis(), taskSet.getDayTime())) {
                setTextBold(data, true);
                setTextBold(name, true);
                data.setTextColor(0xFF3C7CFC);
                name.setTextColor(0xFF3C7CFC);
            }
        }

        /**
         * Toggles the paint's fake bold flag instead of swapping the typeface, and skips a view
         * whose paint is null.
         */
        public final void setTextBold(@NonNull final TextView textView, boolean bold) {
            TextPaint paint = textView.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(bold);
            }
        }
    }
}
