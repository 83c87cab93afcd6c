/*
 * Progress dialog shown while payment is under way, with its own text and cancelling turned off.
 */
package com.vallenix.android.module.pay.dialog;

import com.vallenix.android.dialog.ProgressDialogFragment;

public class CreatePayFormProgressDialog extends ProgressDialogFragment {


    @Override
    public String getProgressText() {
        return  "正在支付";
    }

    @Override
    public boolean isCancelEnabled() {
        return false;
    }
}
