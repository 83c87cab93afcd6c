/*
 * Shows one titled selectable item in a single TextView whose selected and enabled states follow
 * the item. bind fills the view and installs a click handler that passes the item and listener to
 * the inherited toggleSelection, then reports the click to the Sensors Data tracker. After that,
 * onSelectionChanged refreshes only the selected state.
 */
package com.vallenix.android.one_to_one.ui.selectable.text;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.one_to_one.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TitledSelectableItem;
import unnamed.SelectableViewHolder;

public class TextViewHolder extends SelectableViewHolder {
    @BindView(R.id.title)
    public TextView titleView;

    public TextViewHolder(@NonNull ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void onSelectionChanged(TitledSelectableItem item) {
        titleView.setSelected(item.isSelected());
    }

    public void bind(@NonNull TitledSelectableItem item, SelectionListener listener) {
        titleView.setText(item.getTitle());
        titleView.setSelected(item.isSelected());
        titleView.setEnabled(item.isEnable());
        titleView.setOnClickListener(v -> {
            toggleSelection(item, listener);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
