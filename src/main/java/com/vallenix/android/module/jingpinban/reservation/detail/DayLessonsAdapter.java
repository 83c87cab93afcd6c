/*
 * Lists days as rows, one per DayInterval. Each row shows the formatted date, the optional per-day
 * limit hint, and a horizontal inner list of that day's sessions driven by an IntervalAdapter. The
 * listener has to be set through setListener before rows are created, because each holder hands it
 * to its inner adapter only in its constructor; a later change does not reach existing holders.
 * setDayIntervals swaps the whole array and redraws every row.
 */
package com.vallenix.android.module.jingpinban.reservation.detail;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.reservation.data.DayInterval;

import unnamed.DimenUtils;
import unnamed.IntervalAdapter;
import unnamed.TimeUtils2;

public class DayLessonsAdapter extends RecyclerView.Adapter<DayLessonsAdapter.DayLessonViewHolder> {

    /**
     * The array is kept by reference, so changing its entries in place shows up only after a later
     * notify call.
     */
    public DayInterval[] dayIntervals;

    public IntervalAdapter.Listener listener;

    public void setDayIntervals(DayInterval[] dayIntervals) {
        this.dayIntervals = dayIntervals;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayLessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayLessonViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull DayLessonViewHolder holder, int position) {
        // A null entry makes bind return early, which leaves a recycled row showing its previous
        // day.
        holder.bind(dayIntervals[position]);
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so the adapter is usable before data arrives.
        return dayIntervals == null ? 0 : dayIntervals.length;
    }

    public DayLessonsAdapter setListener(IntervalAdapter.Listener listener) {
        this.listener = listener;
        return this;
    }

    public static class DayLessonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day_title)
        public TextView title;
        @BindView(R.id.limit_hint)
        public TextView hint;
        @BindView(R.id.lesson_list)
        public RecyclerView recyclerView;

        public IntervalAdapter adapter;

        public DayLessonViewHolder(@NonNull ViewGroup parent, IntervalAdapter.Listener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_reservation_day_lessons_item, parent, false));
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            // Adds a 13dp left gap to every session except the one at adapter position 0, so gaps
            // appear only between sessions and the first one sits flush with the row's edge.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                public int spacing = DimenUtils.dpToPx(13);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int index = parent.getChildAdapterPosition(view);
                    if (index != 0) {
                        outRect.left = spacing;
                    }
                }
            });
            // Each holder owns one inner adapter and reuses it across binds; only the bound day
            // changes.
            adapter = new IntervalAdapter();
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        }

        public void bind(DayInterval dayInterval) {
            if (dayInterval == null) {
                return;
            }
            title.setText(TimeUtils2.formatDateShort(dayInterval.getDayTime()));
            // The hint is shown only when DayInterval returns non-null text, which requires a
            // positive maximum and the limit flag.
            if (dayInterval.getLessonSelectHint() == null) {
                hint.setVisibility(View.GONE);
            } else {
                hint.setVisibility(View.VISIBLE);
                hint.setText(dayInterval.getLessonSelectHint());
            }
            // Hands the whole day to the inner adapter, which renders its sessions.
            adapter.bind(dayInterval);
        }
    }
}
