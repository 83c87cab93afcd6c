/*
 * Holds a group header row: its title and a more button that is shown only when the item's hasMore
 * is set. Each bind sets a new click listener that passes the current item, so a reused holder
 * reports the header it now shows.
 */
package com.vallenix.android.module.vip.course.filterlabel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.vip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.FilterLabelItem;

public class FilterLabelTitleVH extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.more)
    public TextView more;

    public FilterLabelTitleVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(FilterLabelItem item, MoreClickListener moreClickListener) {
        title.setText(item.name);
        more.setVisibility(item.hasMore ? View.VISIBLE : View.GONE);
        // The item's selected flag marks the group as expanded, so the button then offers to
        // collapse it.
        more.setText(item.selected ? R.string.vip_collapse : R.string.vip_more);
        more.setOnClickListener(v -> {
            moreClickListener.onMoreClick(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface MoreClickListener {
        void onMoreClick(FilterLabelItem item);
    }
}
