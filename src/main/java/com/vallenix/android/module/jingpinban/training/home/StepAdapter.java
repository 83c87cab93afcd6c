/*
 * Lists training steps as numbered rows and highlights one selected row. setData replaces the
 * steps and the selected index, then redraws all rows. A click on a row moves the selection there,
 * redraws the old and the new row, and tells the listener the new index. A row's look depends on
 * whether it is selected and, if it is not, on the step's status.
 */
package com.vallenix.android.module.jingpinban.training.home;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.home.data.TrainingData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepViewHolder> {

    /**
     * Index into steps of the highlighted row; set by setData and by row clicks.
     */
    public int selectedPosition = 0;
    public List<TrainingData.TrainingStep> steps;
    public OnStepSelectedListener listener;

    public interface OnStepSelectedListener {
        void onStepSelected(int step);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, shows no rows.
        return steps == null ? 0 : steps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StepViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @NonNull
    @Override
    public StepViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new StepViewHolder(viewGroup);
    }

    public class StepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title)
        public TextView stepTitle;
        @Nullable
        @BindView(R.id.divide_line)
        public View divideLive;
        @BindView(R.id.step)
        public TextView step;

        public StepViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_training_step_item, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        public void bind(int position) {
            // Rows are numbered from 1, so position 0 shows "1".
            step.setText(String.valueOf(position + 1));
            if (position == selectedPosition) {
                itemView.setBackgroundResource(R.drawable.jpb_training_step_item_bg_selected);
                stepTitle.setTextColor(0xFFFFFFFF);
                divideLive.setBackgroundColor(0x33FFFFFF);
                step.setTextColor(0xFFFFFFFF);
            } else {
                // Unselected rows differ only in their colors: status 1 uses lighter title and
                // number colors than any other status.
                if (steps.get(position).getStatus() == 1) {
                    itemView.setBackgroundResource(R.drawable.jpb_training_step_item_bg_unselect);
                    stepTitle.setTextColor(0xFFDEE2EA);
                    divideLive.setBackgroundColor(0xFFF5F7FA);
                    step.setTextColor(0xFFC9CFDB);
                } else {
                    itemView.setBackgroundResource(R.drawable.jpb_training_step_item_bg_unselect);
                    stepTitle.setTextColor(0xFFFF7369);
                    divideLive.setBackgroundColor(0xFFF5F7FA);
                    step.setTextColor(0xFF3C464F);
                }
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The old index is kept so that the previously selected row and the new one are both
            // redrawn; no other row changes its look.
            int oldPosition = selectedPosition;
            selectedPosition = getLayoutPosition();
            notifyItemChanged(oldPosition);
            // If the same row is tapped again, both calls refresh that one row.
            notifyItemChanged(selectedPosition);

            if (listener != null) {
                listener.onStepSelected(selectedPosition);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * A selectedPosition outside the list matches no row, so no row is highlighted.
     */
    public void setData(ArrayList<TrainingData.TrainingStep> steps, int selectedPosition) {
        this.steps = steps;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Null is allowed; clicks then only move the highlight.
     */
    public void setListener(OnStepSelectedListener listener) {
        this.listener = listener;
    }
}
