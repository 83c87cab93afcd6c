/*
 * Connects a LotteryCouponDialog's annotated fields to the views in its content layout and clears
 * them again. The constructor sets the six fields in one pass and unbind nulls the same six. The
 * ButterKnife.bind call in onCreate relies on these lookups, so this field list must match the
 * dialog's annotations.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class LotteryCouponDialog_ViewBinding implements Unbinder {

    public LotteryCouponDialog target;

    /**
     * Typed lookups fail with an exception naming the field if an id is missing or the view has a
     * different class, so a mismatched layout shows up as soon as the dialog is created.
     */
    @UiThread
    public LotteryCouponDialog_ViewBinding(LotteryCouponDialog t, View source) {
        target = t;
        t.lotteryImageView = Utils.findRequiredViewAsType(source, R.id.lottery_coupon_dialog_image, "field 'lotteryImageView'", ImageView.class);
        t.waveSvgaView = Utils.findRequiredViewAsType(source, R.id.lottery_coupon_dialog_wave_svga, "field 'waveSvgaView'", SVGAImageView.class);
        t.openSvgaView = Utils.findRequiredViewAsType(source, R.id.lottery_coupon_dialog_open_svga, "field 'openSvgaView'", SVGAImageView.class);
        t.couponContainer = Utils.findRequiredViewAsType(source, R.id.lottery_coupon_dialog_coupon_container, "field 'couponContainer'", ViewGroup.class);
        t.contentView = Utils.findRequiredViewAsType(source, R.id.lottery_coupon_dialog_content, "field 'contentView'", ViewGroup.class);
        t.lotteryOwnerContainer = Utils.findRequiredViewAsType(source, R.id.lottery_coupon_dialog_owner, "field 'lotteryOwnerContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of silently repeating.
        LotteryCouponDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lotteryImageView = null;
        target.waveSvgaView = null;
        target.openSvgaView = null;
        target.couponContainer = null;
        target.contentView = null;
        target.lotteryOwnerContainer = null;
    }
}
