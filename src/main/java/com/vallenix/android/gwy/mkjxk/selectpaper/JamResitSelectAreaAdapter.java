/*
 * Shows each paper title in a grid cell, tracks a single selected position and reports taps to a
 * callback. A tap rebinds every cell, so only the selected cell shows the selected state and a
 * fake-bold title.
 */
package com.vallenix.android.gwy.mkjxk.selectpaper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.JamResitPaper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ClickLogFunction;
import unnamed.ViewUtils;

public class JamResitSelectAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<JamResitPaper> papers;

    /**
     * -1 means no cell is highlighted at first.
     */
    public int selectedPosition = -1;

    /**
     * Receives the tapped index; null is allowed and skipped.
     */
    public ClickLogFunction<Integer, Void> onItemSelected;

    public JamResitSelectAreaAdapter(List<JamResitPaper> resitPapers, ClickLogFunction<Integer, Void> onItemSelected) {
        this.papers = resitPapers;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public int getItemCount() {
        // A route opened without its paper list shows an empty grid.
        return papers == null ? 0 : papers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JamResitPaper paper = papers.get(position);
        SelectAreaViewHolder viewHolder = (SelectAreaViewHolder) holder;
        viewHolder.bind(paper);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectAreaViewHolder(parent);
    }


    public class SelectAreaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.title_container)
        public View titleContainer;

        public SelectAreaViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.mkds_jam_resit_select_area_item, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(JamResitPaper resitPaper) {
            // indexOf uses equals, so an equal duplicate reports the first match. For example,
            // with papers [A, B, A], tapping the third cell yields 0.
            int index = papers.indexOf(resitPaper);
            title.setText(resitPaper.title);
            titleContainer.setOnClickListener(v -> {
                selectedPosition = index;
                // Rebinding all cells clears the highlight on the previously selected cell.
                notifyDataSetChanged();
                if (onItemSelected != null) {
                    onItemSelected.apply(index);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Set on every bind because recycled holders still carry state from an earlier paper.
            boolean isSelected = selectedPosition == index;
            title.setSelected(isSelected);
            title.getPaint().setFakeBoldText(isSelected);
            titleContainer.setSelected(isSelected);
        }
    }
}
