/*
 * Supplies the header row of a RecyclerView feed: it inflates its layout without attaching it to
 * the parent, binds the see-all view, and wires that view to open the comment screen.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CommentLauncher;

public class ExamExperienceHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.see_all)
    public View seeAll;

    public ExamExperienceHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_exam_experience_header, parent, false));
        ButterKnife.bind(this, this.itemView);
        // Each click launches with the same fixed source label, then reports the click to the
        // analytics helper.
        this.seeAll.setOnClickListener(v -> {
            CommentLauncher.launch(itemView.getContext(), "发现首页推荐");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
