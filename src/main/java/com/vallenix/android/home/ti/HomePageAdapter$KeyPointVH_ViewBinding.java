package com.vallenix.android.home.ti;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.ti.R;

import unnamed.ViewFinder;

/**
 * Finds each KeyPointVH field by its view id in the inflated item. This binding is meant to run
 * before the constructor sets the icon and calls applyStyle.
 */
public class HomePageAdapter$KeyPointVH_ViewBinding
        implements Unbinder {
    @UiThread
    public HomePageAdapter$KeyPointVH_ViewBinding(
            HomePageAdapter.KeyPointVH target, View source) {
        // The quoted field name only labels the lookup of this view. The ids must exist in both
        // keypoint item layouts.
        target.titleView =
                ViewFinder.find(source, R.id.home_keypoint_title, "field 'titleView'", TextView.class);
        target.icon = ViewFinder.find(source, R.id.home_keypoint_icon, "field 'icon'", ImageView.class);
        target.homeCapacityProgress =
                ViewFinder.find(
                        source,
                        R.id.home_capacity_progress,
                        "field 'homeCapacityProgress'",
                        DiscreteProgressBar.class);
        target.answerCount =
                ViewFinder.find(source, R.id.home_text_answer_count, "field 'answerCount'", TextView.class);
        target.keypointDesc =
                ViewFinder.find(
                        source, R.id.home_keypoint_text_desc, "field 'keypointDesc'", TextView.class);
        target.continuePractice =
                ViewFinder.find(
                        source,
                        R.id.home_continue_practise,
                        "field 'continuePractice'",
                        TextView.class);
        target.actionArrow =
                ViewFinder.find(
                        source,
                        R.id.home_keypoint_arrow,
                        "field 'actionArrow'",
                        ImageView.class);
    }
}
