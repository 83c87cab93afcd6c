/*
 * Links a LectureDetailMemberHintView to its icon, two text views and intro button by id, and
 * clears them again on unbind, which may run only once.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class LectureDetailMemberHintView_ViewBinding implements Unbinder {
    public LectureDetailMemberHintView target;

    /**
     * Each lookup throws with the field name if the id is absent or the view has another type, and
     * the button must be a RoundCornerButton.
     */
    @UiThread
    public LectureDetailMemberHintView_ViewBinding(LectureDetailMemberHintView target, View source) {
        this.target = target;
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.member_type_icon, "field 'iconIv'", ImageView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.member_price_info, "field 'infoTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'priceTv'", TextView.class);
        target.showMemberIntroBtn = Utils.findRequiredViewAsType(source, R.id.show_member_intro, "field 'showMemberIntroBtn'", RoundCornerButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureDetailMemberHintView target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iconIv = null;
        target.infoTv = null;
        target.priceTv = null;
        target.showMemberIntroBtn = null;
    }
}
