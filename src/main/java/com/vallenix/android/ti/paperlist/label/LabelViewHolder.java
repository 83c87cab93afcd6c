/*
 * Row view holder for a label list. It inflates one label item and fills three text views with the
 * label's name, average difficulty and paper count. A click hands the label to the supplied
 * callback.
 */
package com.vallenix.android.ti.paperlist.label;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.ti.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.ResultFunction;

public class LabelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.difficulty)
    public TextView difficultyView;
    @BindView(R.id.count)
    public TextView countView;

    /**
     * The layout is inflated with attachToRoot false, because RecyclerView itself adds the row to
     * the parent. The views are then bound before bind can use them.
     */
    public LabelViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ti_paper_list_label_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Assumes getLabelMeta is non-null. The click listener is replaced on every bind, so a
     * recycled row always reports its latest label.
     */
    public void bind(Label label, ResultFunction<Label, Label> toLabelPage) {
        titleView.setText(label.getName());
        // One decimal place: for example, a difficulty of 2.46 is shown as 2.5 after the prefix.
        String difficultyStr = String.format(Locale.CHINESE, "平均难度%.1f", label.getLabelMeta().getDifficulty());
        difficultyView.setText(difficultyStr);
        // The integer count is followed by a unit suffix; for example, 12 becomes "12" plus that
        // suffix.
        String countStr = String.format(Locale.CHINESE, "%d套", label.getLabelMeta().getPaperCount());
        countView.setText(countStr);
        itemView.setOnClickListener(v -> {
            toLabelPage.apply(label);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
