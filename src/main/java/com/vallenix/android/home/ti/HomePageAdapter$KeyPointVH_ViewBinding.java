/*
 * Finds each of the seven views in a key point row and assigns it to the matching public field of
 * a HomePageAdapter.KeyPointVH. After this runs, the holder can set the icon and apply its style.
 */
package com.vallenix.android.home.ti;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class HomePageAdapter$KeyPointVH_ViewBinding
        implements Unbinder {
    /**
     * Each lookup throws if the id is missing from the inflated row or the view has another type,
     * and the error names the quoted field. Both row layouts that KeyPointVH inflates must
     * therefore contain all seven ids.
     */
    @UiThread
    public HomePageAdapter$KeyPointVH_ViewBinding(
            HomePageAdapter.KeyPointVH target, View source) {
        target.titleView =
                Utils.findRequiredViewAsType(source, R.id.home_keypoint_title, "field 'titleView'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.home_keypoint_icon, "field 'icon'", ImageView.class);
        target.homeCapacityProgress =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.home_capacity_progress,
                        "field 'homeCapacityProgress'",
                        DiscreteProgressBar.class);
        target.answerCount =
                Utils.findRequiredViewAsType(source, R.id.home_text_answer_count, "field 'answerCount'", TextView.class);
        target.keypointDesc =
                Utils.findRequiredViewAsType(
                        source, R.id.home_keypoint_text_desc, "field 'keypointDesc'", TextView.class);
        target.continuePractice =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.home_continue_practise,
                        "field 'continuePractice'",
                        TextView.class);
        target.actionArrow =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.home_keypoint_arrow,
                        "field 'actionArrow'",
                        ImageView.class);
    }

    /**
     * Releases nothing, so the fields set in the constructor stay assigned on the target after
     * unbind.
     */
    @Override
    public void unbind() {

    }
}
