/*
 * ButterKnife view binding for EpisodeJoinWechatHelpActivity: the constructor keeps the activity
 * and assigns its QR-code and rights-picture image views by id. unbind nulls both fields and the
 * activity reference, and throws IllegalStateException if it is called a second time.
 */
package com.vallenix.android.ke.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EpisodeJoinWechatHelpActivity_ViewBinding implements Unbinder {
    public EpisodeJoinWechatHelpActivity target;

    @UiThread
    public EpisodeJoinWechatHelpActivity_ViewBinding(EpisodeJoinWechatHelpActivity target, View source) {
        this.target = target;

        target.qrcode = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.qrcode,"field 'qrcode'", ImageView.class);
        target.rightsDes = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.rights_des,"field 'rightsDes'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpisodeJoinWechatHelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrcode = null;
        target.rightsDes = null;
    }
}
