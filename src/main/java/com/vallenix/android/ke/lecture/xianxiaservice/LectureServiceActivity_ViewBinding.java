/*
 * Wires LectureServiceActivity's eight view fields to views in its layout and clears them again,
 * following the Butter Knife Unbinder contract. The constructor looks up each id in source, checks
 * it against the field's type, and assigns it directly into the activity's package-private fields.
 * unbind reverses this and may run only once per binding.
 */
package com.vallenix.android.ke.lecture.xianxiaservice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class LectureServiceActivity_ViewBinding implements Unbinder {
    private LectureServiceActivity target;

    @UiThread
    public LectureServiceActivity_ViewBinding(LectureServiceActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or of another type. The quoted field
        // description is used only in that error message.
        target.registerInfoView = Utils.findRequiredViewAsType(source, R.id.register_info, "field 'registerInfoView'", TextView.class);
        target.registerTimeView = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'registerTimeView'", TextView.class);
        target.registerAddressView = Utils.findRequiredViewAsType(source, R.id.register_address, "field 'registerAddressView'", TextView.class);
        target.scanQrcodeCell = Utils.findRequiredViewAsType(source, R.id.item_scan_qrcode, "field 'scanQrcodeCell'", ProfileItem.class);
        target.viewLectureDetailCell = Utils.findRequiredViewAsType(source, R.id.item_view_lecture_detail, "field 'viewLectureDetailCell'", ProfileItem.class);
        target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCodeView'", ImageView.class);
        target.registerArrangementContainer = Utils.findRequiredViewAsType(source, R.id.register_arrangement_container, "field 'registerArrangementContainer'", ViewGroup.class);
        target.registerQrCodeContainer = Utils.findRequiredViewAsType(source, R.id.register_qrcode_container, "field 'registerQrCodeContainer'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LectureServiceActivity target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so this binding no longer holds a reference to the
        // activity.
        this.target = null;
        target.registerInfoView = null;
        target.registerTimeView = null;
        target.registerAddressView = null;
        target.scanQrcodeCell = null;
        target.viewLectureDetailCell = null;
        target.qrCodeView = null;
        target.registerArrangementContainer = null;
        target.registerQrCodeContainer = null;
    }
}
