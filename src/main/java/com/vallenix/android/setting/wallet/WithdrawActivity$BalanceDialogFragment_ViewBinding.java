/*
 * Generated-style ButterKnife binding for the balance dialog. It fills three TextViews and the
 * withdraw button on the fragment, then forwards clicks on the withdraw and exchange views to
 * onClickWithdrawal and onClickExchange. Binding must run after the dialog's content view is set,
 * because each lookup is required and fails when an id is missing.
 */
package com.vallenix.android.setting.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.setting.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawActivity$BalanceDialogFragment_ViewBinding implements Unbinder {
    public View withdrawBtnView;
    public View exchangeBtnView;

    @UiThread
    public WithdrawActivity$BalanceDialogFragment_ViewBinding(WithdrawActivity.BalanceDialogFragment balanceDialogFragment, View view) {
        balanceDialogFragment.balanceLabel = Utils.findRequiredViewAsType(view, R.id.balance, "field 'balanceLabel'", TextView.class);
        balanceDialogFragment.balanceTitle = Utils.findRequiredViewAsType(view, R.id.balanceTitle, "field 'balanceTitle'", TextView.class);
        balanceDialogFragment.balanceUnit = Utils.findRequiredViewAsType(view, R.id.balanceUnit, "field 'balanceUnit'", TextView.class);
        // One view serves as both a bound field and a click target, so it is looked up once, then
        // cast to TextView for the field.
        View withdrawView = Utils.findRequiredView(view, R.id.withdrawBtn, "field 'withdrawBtn' and method 'onClickWithdrawal'");
        balanceDialogFragment.withdrawBtn = Utils.castView(withdrawView, R.id.withdrawBtn, "field 'withdrawBtn'", TextView.class);
        withdrawBtnView = withdrawView;
        withdrawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                balanceDialogFragment.onClickWithdrawal();
            }
        });
        (exchangeBtnView = Utils.findRequiredView(view, R.id.exchangeBtn, "method 'onClickExchange'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                balanceDialogFragment.onClickExchange();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
