/*
 * Builds a browse-history row that shows a heading for a BrowseTime entry, whose time is turned
 * into display text by RelativeTimeFormatter.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.time;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;

import unnamed.RelativeTimeFormatter;

public class BrowseTimeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;

    public BrowseTimeViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_browse_time_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null item returns early and the title is left untouched.
     */
    public void bind(BrowseTime item) {
        if (item == null) {
            return;
        }
        title.setText(RelativeTimeFormatter.format(item.time));
    }
}
