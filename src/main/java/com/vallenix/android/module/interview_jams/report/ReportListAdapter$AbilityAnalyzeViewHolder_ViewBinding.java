/*
 * Looks up each view that AbilityAnalyzeViewHolder needs inside its inflated row and stores it in
 * the holder's public fields, which the holder's bind and selection code then use.
 * ButterKnife.bind in the holder's constructor finds this class by name (the holder's class name
 * plus _ViewBinding), so renaming either one breaks the lookup. Each required lookup throws if its
 * ID is missing from the layout.
 */
package com.vallenix.android.module.interview_jams.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class ReportListAdapter$AbilityAnalyzeViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ReportListAdapter$AbilityAnalyzeViewHolder_ViewBinding(ReportListAdapter.AbilityAnalyzeViewHolder abilityAnalyzeViewHolder, View view) {
        abilityAnalyzeViewHolder.title = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'title'", TextView.class);
        abilityAnalyzeViewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        // contentIcon is kept as a plain View, so no type check is made for it.
        abilityAnalyzeViewHolder.contentIcon = Utils.findRequiredView(view, R.id.content_icon, "field 'contentIcon'");
        abilityAnalyzeViewHolder.histogram = Utils.findRequiredViewAsType(view, R.id.histogram_list, "field 'histogram'", RecyclerView.class);
        abilityAnalyzeViewHolder.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        abilityAnalyzeViewHolder.contentViews = Utils.findRequiredViewAsType(view, R.id.content_views, "field 'contentViews'", Group.class);
    }

    @Override
    public void unbind() {
    }
}
