/*
 * Links a LectureDetailBottomView to its ten child views by id and clears those links on unbind.
 * The constructor assigns each field from source in turn, and unbind nulls the same ten fields and
 * may run only once.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class LectureDetailBottomView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    public LectureDetailBottomView target;

    /**
     * Every lookup is required: a missing id or a view of another type stops binding with an
     * exception naming the field, so the bottom-bar layout must keep all ten ids.
     */
    @UiThread
    public LectureDetailBottomView_ViewBinding(LectureDetailBottomView target, View source) {
        this.target = target;
        target.rmbView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_rmb, "field 'rmbView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_price, "field 'priceView'", TextView.class);
        target.priceOriginView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_price_origin, "field 'priceOriginView'", TextView.class);
        target.priceTipView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_price_tip, "field 'priceTipView'", TextView.class);
        target.twoTips = Utils.findRequiredViewAsType(source, R.id.two_tips, "field 'twoTips'", ViewGroup.class);
        target.tipTopView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_tip_top, "field 'tipTopView'", TextView.class);
        target.tipBottomView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_tip_bottom, "field 'tipBottomView'", TextView.class);
        target.oneTip = Utils.findRequiredViewAsType(source, R.id.one_tip, "field 'oneTip'", ViewGroup.class);
        target.singleTipBottomView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_tip_bottom_single, "field 'singleTipBottomView'", TextView.class);
        target.buyBtn = Utils.findRequiredViewAsType(source, R.id.lecture_detail_buy, "field 'buyBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureDetailBottomView target = this.target;
        // Calling unbind twice throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the binding no longer holds the view, and the local
        // copy is used for the rest.
        this.target = null;
        target.rmbView = null;
        target.priceView = null;
        target.priceOriginView = null;
        target.priceTipView = null;
        target.twoTips = null;
        target.tipTopView = null;
        target.tipBottomView = null;
        target.oneTip = null;
        target.singleTipBottomView = null;
        target.buyBtn = null;
    }
}
