/*
 * Binds each view field of PKMatchActivity to the view with the matching id inside the given root
 * view. Each view is cast to the field's declared type, and findRequiredViewAsType fails with the
 * field name when a view is missing or has the wrong type. unbind only drops the stored target and
 * throws if called again.
 */
package com.vallenix.android.module.pk.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.module.pk.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.skyfishjy.library.RippleBackground;

import butterknife.internal.Utils;

public class PKMatchActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can tell whether it already ran; it becomes null after the first unbind.
     */
    public PKMatchActivity target;

    /**
     * Assigns straight into the activity's fields, so those fields must stay non-private and keep
     * the types used here. These assignments must finish before any method that reads the views,
     * such as setupViews.
     */
    @UiThread
    public PKMatchActivity_ViewBinding(PKMatchActivity target, View source) {
        this.target = target;
        // The quoted field name is used only in the error message when the id is missing or the
        // view has another type.
        target.bgIconView = Utils.findRequiredViewAsType(source, R.id.bg_icon, "field 'bgIconView'", ImageView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.matchingContainer = Utils.findRequiredViewAsType(source, R.id.matching_container, "field 'matchingContainer'", ConstraintLayout.class);
        target.matchingRippleView = Utils.findRequiredViewAsType(source, R.id.matching_ripple, "field 'matchingRippleView'", RippleBackground.class);
        target.currMatchingPositionLabelView = Utils.findRequiredViewAsType(source, R.id.curr_matching_position_label, "field 'currMatchingPositionLabelView'", TextView.class);
        target.currMatchingLevelView = Utils.findRequiredViewAsType(source, R.id.curr_matching_level, "field 'currMatchingLevelView'", TextView.class);
        target.currMatchingPositionView = Utils.findRequiredViewAsType(source, R.id.curr_matching_position, "field 'currMatchingPositionView'", TextView.class);
        target.matchSuccContainer = Utils.findRequiredViewAsType(source, R.id.match_succ_container, "field 'matchSuccContainer'", ConstraintLayout.class);
        target.pkOrganizationView = Utils.findRequiredViewAsType(source, R.id.pk_organization, "field 'pkOrganizationView'", TextView.class);
        target.pkPositionView = Utils.findRequiredViewAsType(source, R.id.pk_position, "field 'pkPositionView'", TextView.class);
        target.myPKInfoView = Utils.findRequiredViewAsType(source, R.id.my_pk_info, "field 'myPKInfoView'", ConstraintLayout.class);
        target.myRankView = Utils.findRequiredViewAsType(source, R.id.my_rank, "field 'myRankView'", TextView.class);
        target.myAvatarView = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatarView'", ImageView.class);
        target.myNameView = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myNameView'", TextView.class);
        target.rivalPKInfoView = Utils.findRequiredViewAsType(source, R.id.rival_pk_info, "field 'rivalPKInfoView'", ConstraintLayout.class);
        target.rivalAvatarView = Utils.findRequiredViewAsType(source, R.id.rival_avatar, "field 'rivalAvatarView'", ImageView.class);
        target.rivalNameView = Utils.findRequiredViewAsType(source, R.id.rival_name, "field 'rivalNameView'", TextView.class);
        target.rivalRankView = Utils.findRequiredViewAsType(source, R.id.rival_rank, "field 'rivalRankView'", TextView.class);
        // The countdown view must be an SVGAImageView so that startCountDownAnimation can set its
        // callback and drawable.
        target.pkCountDownAnimView = Utils.findRequiredViewAsType(source, R.id.pk_count_down_anim, "field 'pkCountDownAnimView'", SVGAImageView.class);
        // Cast only to ViewGroup, since the activity changes only its visibility.
        target.matchFailContainer = Utils.findRequiredViewAsType(source, R.id.match_fail_container, "field 'matchFailContainer'", ViewGroup.class);
        target.pkRematchView = Utils.findRequiredViewAsType(source, R.id.pk_rematch, "field 'pkRematchView'", TextView.class);
    }

    /**
     * Clears only the reference to the activity; the view fields assigned above keep their values.
     */
    @Override
    @CallSuper
    public void unbind() {
        PKMatchActivity target = this.target;
        // A second unbind throws, so callers must unbind at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
