/*
 * Shows a flat list in which String items are step headers and all other items are exercise
 * entries. getItemViewType and onCreateViewHolder agree on type 0 for headers and 1 for everything
 * else. onBindViewHolder checks each item's class to fill a TitleViewHolder or an ItemViewHolder.
 * Clicks on entries pass through the inner ItemViewHolder to the listener set with
 * setItemClickListener.
 */
package com.vallenix.android.module.jingpinban.training.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.record.data.ExerciseRecord;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatUtils;

public class RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A mixed list of header Strings and entries; it is null until setItems is first called.
     */
    public List<Object> items;
    public OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // Returns zero before setItems, so the RecyclerView can lay out before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The 0 and 1 codes here must match onCreateViewHolder. Changing one without the other
        // makes the casts in onBindViewHolder fail.
        Object data = items.get(position);
        if (data instanceof String) {
            return 0;
        }
        return 1;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Stores the caller's list itself and refreshes every row.
     */
    public void setItems(ArrayList<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Items that are neither a String nor an ExerciseStatus get an ItemViewHolder but are
        // never bound.
        Object data = items.get(position);
        if (data instanceof String) {
            ((TitleViewHolder)viewHolder).bindTitle((String)data);
        } else if (data instanceof ExerciseRecord.ExerciseStatus) {
            ((ItemViewHolder) viewHolder).bindStatus((ExerciseRecord.ExerciseStatus) data);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new TitleViewHolder(viewGroup);
        }
        return new ItemViewHolder(viewGroup);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        /**
         * The header row is used as a bare TextView when the layout's root is one. Otherwise
         * titleView stays null and bindTitle does nothing.
         */
        public TitleViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_training_record_title_item, parent, false));
            if (itemView instanceof TextView) {
                titleView = (TextView) itemView;
            }
        }

        public void bindTitle(String title) {
            if (this.titleView != null) {
                this.titleView.setText(title);
            }
        }
    }

    /**
     * Not static, so click handling can read the outer items and itemClickListener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.detail)
        public TextView detail;

        public ItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_training_record_data_item, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Returns early without touching the views when the status or its exercise is missing. The
         * percentage is truncated, not rounded: 7 correct out of 9 gives 0.777 × 100 = 77.7, shown
         * as 77. A question count of 0 skips the division and shows 0.
         */
        public void bindStatus(ExerciseRecord.ExerciseStatus status) {
            if (status == null || status.getExercise() == null) {
                return;
            }

            ExerciseRecord.Exercise data = status.getExercise();
            this.title.setText(status.getTitle());

            int percent = 0;
            if (data.getQuestionCount() > 0) {
                percent = (int) (((float) data.getCorrectCount() / data.getQuestionCount()) * 100);
            }
            // The format resource receives the question count, the percentage and the elapsed
            // time, in that order.
            String exerciseData = itemView.getContext().getString(R.string.jpb_training_record_data,
                    data.getQuestionCount(), percent,
                    DateFormatUtils.formatElapsed(data.getElapsedSeconds()));
            this.detail.setText(exerciseData);

            if (status.isReachStandard()) {
                this.status.setText("已达标");
                // Colors are ARGB ints with full alpha.
                this.status.setTextColor(0xff3c7cfc);
            } else {
                this.status.setText("未达标");
                this.status.setTextColor(0xffcfd6e1);
            }
        }

        @Override
        public void onClick(View view) {
            // Reads the item at the row's current layout position. Header rows use TitleViewHolder
            // and never get here, and the instanceof check keeps any other object from reaching
            // the listener.
            Object data = items.get(getLayoutPosition());
            if (itemClickListener != null && data instanceof ExerciseRecord.ExerciseStatus) {
                itemClickListener.onItemClick((ExerciseRecord.ExerciseStatus) data);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ExerciseRecord.ExerciseStatus status);
    }

}
