/*
 * Shows one label row with its name and paper count, and forwards row clicks. The holder binds its
 * views once in the constructor, and bind replaces the click listener each time so that a recycled
 * row reports its current label.
 */
package com.vallenix.android.module.shenlun.papers.label;

import com.vallenix.android.module.shenlun.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.ResultFunction;

public class LabelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.count)
    public TextView count;

    public LabelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Label label, ResultFunction<Label, Label> itemClickFunc) {
        this.title.setText(label.getName());
        // getLabelMeta() is read without a null check, so every bound label must carry meta; the
        // count is formatted with Locale.CHINA.
        this.count.setText(String.format(Locale.CHINA, "%d套", label.getLabelMeta().getPaperCount()));
        this.itemView.setOnClickListener(v -> {
            // The label returned by apply is ignored, and the click is tracked after the function
            // runs.
            itemClickFunc.apply(label);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
