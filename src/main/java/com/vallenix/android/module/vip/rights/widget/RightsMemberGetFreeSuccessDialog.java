/*
 * A dialog with one title line and a confirm button that closes it. The title may be set before or
 * after the view exists, because it is kept in a field and copied into the text view when the
 * dialog is created.
 */
package com.vallenix.android.module.vip.rights.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.vip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;

/**
 * Shown after a free trial membership was claimed; the title names the period and the member type.
 */
public class RightsMemberGetFreeSuccessDialog extends BaseDialog {

    public CharSequence title;
    public TextView titleView;

    public RightsMemberGetFreeSuccessDialog(@NonNull Context context, DialogManager dialogManager) {
        super(context, dialogManager, null, com.vallenix.android.app.ui.R.style.Fb_Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_rights_member_get_free_success_dialog, null);
        setContentView(view);
        titleView = view.findViewById(R.id.title_view);
        // Applies a title given through setTitle before onCreate ran; a null title leaves the view
        // empty.
        titleView.setText(title);
        view.findViewById(R.id.confirm_view).setOnClickListener(v -> {
            dismiss();
            // The click is reported to the analytics SDK after the dialog has been closed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // titleView stays null until onCreate has inflated the layout, and onCreate then applies
        // the stored title itself.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
