/*
 * Wires a ProfileFragment to its layout: it assigns the list and the settings red-dot view into
 * the fragment, then attaches debounced click listeners that call onClickScanQrCode and
 * onClickSetting. The constructor runs on the UI thread after inflation, because each lookup is
 * required and fails when its id is missing. The two clickable views are kept in this binding's
 * fields.
 */
package com.vallenix.android.home.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.setting.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        // The red dot is taken as a plain View, so any view class at that id is accepted.
        target.settingsRedDotView = Utils.findRequiredView(source, R.id.settingsBtn_redDot, "field 'settingsRedDotView'");
        this.scanBtnView = Utils.findRequiredView(source, R.id.scanBtn, "method 'onClickScanQrCode'");
        this.scanBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickScanQrCode();
            }
        });
        this.settingsBtnView = Utils.findRequiredView(source, R.id.settingsBtn, "method 'onClickSetting'");
        this.settingsBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSetting();
            }
        });
    }

    public void unbind() {
    }

    public View scanBtnView;
    public View settingsBtnView;
}
