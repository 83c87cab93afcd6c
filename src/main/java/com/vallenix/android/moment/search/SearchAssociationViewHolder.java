/*
 * Row of the search suggestion list: it inflates the item layout, binds its three views, and in
 * bind fills them from one SearchAssociation and routes row clicks to the given callback.
 */
package com.vallenix.android.moment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TopicTextFormatter;

public class SearchAssociationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.search)
    public ImageView search;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.icon)
    public ImageView icon;

    public SearchAssociationViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_search_association_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(SearchAssociation item, Runnable runnable) {
        if (item.isHotQuery()) {
            search.setImageResource(R.drawable.moment_search_hot);
        } else {
            search.setImageResource(R.drawable.moment_search);
        }
        // Target type 8 text goes through TopicTextFormatter, the same type that opens a topic
        // screen in SearchActivity; other types show plain text.
        if (item.getTargetType() == 8) {
            title.setText(TopicTextFormatter.format(item.getText(), null));
        } else {
            title.setText(item.getText());
        }

        // Visibility is reset on every bind because holders are reused; show types 5, 3 and 8 each
        // pick a badge image and any other value hides the badge.
        icon.setVisibility(View.VISIBLE);
        if (item.getShowType() == 5) {
            icon.setImageResource(R.drawable.moment_new);
        } else if (item.getShowType() == 3) {
            icon.setImageResource(R.drawable.moment_hot);
        } else if (item.getShowType() == 8) {
            icon.setImageResource(R.drawable.moment_recommend);
        } else {
            icon.setVisibility(View.GONE);
        }

        // The callback runs before the click is reported to the Sensors Data tracker.
        itemView.setOnClickListener(v -> {
            runnable.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
