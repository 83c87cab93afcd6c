/*
 * Holds one selectable filter label cell. bind sets the label name and copies item.selected onto
 * both the text and its container, so each can show its selected-state look; the views are found
 * once, in the constructor.
 */
package com.vallenix.android.module.vip.course.filterlabel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.FilterLabelItem;

public class FilterLabelNormalVH extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.title_container)
    public View titleContainer;

    public FilterLabelNormalVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(FilterLabelItem item) {
        title.setText(item.name);
        title.setSelected(item.selected);
        titleContainer.setSelected(item.selected);
    }
}
