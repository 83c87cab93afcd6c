/*
 * Deprecated variant of the alert dialog that uses the vertical layout, a blue shaded positive
 * button and gray negative text. These styles are applied in onDialogCreated, which runs after
 * createDialog's colors and so overrides them.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.common.R;

import unnamed.ViewStateHelper;

/**
 * 以前的竖立弹出框
 */
@Deprecated
public class FbVerticalAlertDialogFragment extends FbAlertDialogFragment {

    @Override
    public void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        positiveBtn.setBackgroundResource(R.drawable.btn_round_blue_shade_bg);
        negativeBtn.setTextColor(getResources().getColor(R.color.fb_gray));
    }

    @Override
    public void layoutButtons() {
        // With no negative text the positive button becomes toDp(190) by toDp(70); otherwise both
        // buttons keep their layout sizes.
        if (TextUtils.isEmpty(getNegativeText())) {
            negativeBtn.setVisibility(View.GONE);
            positiveBtn.setWidth(ViewStateHelper.toDp(190));
            positiveBtn.setHeight(ViewStateHelper.toDp(70));
        } else {
            negativeBtn.setText(getNegativeText());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.alert_dialog_vertical;
    }
}
