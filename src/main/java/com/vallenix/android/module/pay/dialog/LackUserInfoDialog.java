/*
 * Alert with fixed title, message and button texts, warning that personal information is
 * incomplete and offering to leave anyway or to continue filling it in.
 */
package com.vallenix.android.module.pay.dialog;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

public class LackUserInfoDialog extends FbAlertDialogFragment {

    @Override
    public String getTitle() {
        return "个人信息未完善";
    }

    @Override
    public String getMessage() {
        return "无法预定线下酒店，将影响课程购买";
    }

    @Override
    public String getNegativeText() {
        return "坚持离开";
    }

    @Override
    public String getPositiveText() {
        return "继续完善";
    }
}
