/*
 * Confirmation dialog with fixed cancel and confirm labels and a fixed exchange prompt. Pressing
 * the positive button runs the base class handling first, then notifies the listener given to
 * setListener.
 */
package com.vallenix.android.setting.wallet.coupon.widget;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

public class ExchangeDialog extends FbAlertDialogFragment {
    public ConfirmListener listener;

    /**
     * 监听点击确定的回调
     */
    public interface ConfirmListener {
        void onConfirm();
    }


    @Override
    public String getNegativeText() {
        return "取消";
    }


    @Override
    public String getPositiveText() {
        return "确认";
    }

    @Override
    public CharSequence getMessage() {
        return "确认兑换？";
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public void onPositiveClick() {
        super.onPositiveClick();
        // With no listener set, confirming only runs the base class handling.
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
