/*
 * Butter Knife binding for LotteryDialog. The constructor looks up the three views by id in the
 * source view and assigns them to the dialog's fields, and throws if a required view is missing or
 * has the wrong type. unbind nulls those fields. It may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.vallenix.android.module.video.refact.webrtc.lottery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class LotteryDialog_ViewBinding implements Unbinder {
    public LotteryDialog target;

    @UiThread
    public LotteryDialog_ViewBinding(LotteryDialog target, View source) {
        this.target = target;

        target.lotteryImageView = Utils.findRequiredViewAsType(source, R.id.lottery_bg, "field 'lotteryImageView'", SVGAImageView.class);
        target.grayLottery = Utils.findRequiredViewAsType(source, R.id.lottery_action, "field 'grayLottery'", TextView.class);
        target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    }

    @Override
    public void unbind() {
        LotteryDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lotteryImageView = null;
        target.grayLottery = null;
        target.close = null;
    }
}
