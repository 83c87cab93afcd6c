/*
 * Assigns each of a MemberCardView's nine view fields from the matching id in the source view and
 * clears them again on unbind. Each lookup fails if the id is missing or the view is not of the
 * expected type, so the card's layout must contain all nine. No click handling is set up here,
 * because the card attaches its pay click itself.
 */
package com.vallenix.android.module.vip.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class MemberCardView_ViewBinding implements Unbinder {

    @UiThread
    public MemberCardView_ViewBinding(MemberCardView target, View source) {
        // Held so unbind can reach the card later.
        this.target = target;
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
        target.memberCardTitleView = Utils.findRequiredViewAsType(source, R.id.member_card_title_view, "field 'memberCardTitleView'", TextView.class);
        target.memberCardSubtitleView = Utils.findRequiredViewAsType(source, R.id.member_card_subtitle_view, "field 'memberCardSubtitleView'", TextView.class);
        target.memberStatusIconView = Utils.findRequiredViewAsType(source, R.id.member_status_icon_view, "field 'memberStatusIconView'", ImageView.class);
        target.memberStatusDateView = Utils.findRequiredViewAsType(source, R.id.member_status_date_view, "field 'memberStatusDateView'", TextView.class);
        target.userCountView = Utils.findRequiredViewAsType(source, R.id.user_count_view, "field 'userCountView'", TextView.class);
        target.userCountTextView = Utils.findRequiredViewAsType(source, R.id.user_count_text_view, "field 'userCountTextView'", TextView.class);
        target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", TextView.class);
        target.memberTypeImageView = Utils.findRequiredViewAsType(source, R.id.member_type_image_view, "field 'memberTypeImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local and cleared before the fields are nulled, so a second unbind call hits
        // the null check and throws instead of repeating the work.
        MemberCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContainer = null;
        target.memberCardTitleView = null;
        target.memberCardSubtitleView = null;
        target.memberStatusIconView = null;
        target.memberStatusDateView = null;
        target.userCountView = null;
        target.userCountTextView = null;
        target.payView = null;
        target.memberTypeImageView = null;
    }

    public MemberCardView target;
}
