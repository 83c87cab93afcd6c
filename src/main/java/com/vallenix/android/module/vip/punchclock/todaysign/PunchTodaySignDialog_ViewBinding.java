/*
 * Binds PunchTodaySignDialog's img and share fields by looking up R.id.img and R.id.share in the
 * source view as ImageViews. ButterKnife's findRequiredViewAsType throws if either view is
 * missing.
 */
package com.vallenix.android.module.vip.punchclock.todaysign;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.punchclock.R;

import butterknife.internal.Utils;

public class PunchTodaySignDialog_ViewBinding implements Unbinder {
    @UiThread
    public PunchTodaySignDialog_ViewBinding(com.vallenix.android.module.vip.punchclock.todaysign.PunchTodaySignDialog target, View source) {
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", android.widget.ImageView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", android.widget.ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
