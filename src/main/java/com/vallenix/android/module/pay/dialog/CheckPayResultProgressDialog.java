/*
 * Progress dialog whose only customization is the text shown while the payment result is being
 * checked.
 */
package com.vallenix.android.module.pay.dialog;

import com.vallenix.android.dialog.ProgressDialogFragment;

public class CheckPayResultProgressDialog extends ProgressDialogFragment  {

    @Override
    public String getProgressText() {
        return "正在检查支付结果";
    }
}
