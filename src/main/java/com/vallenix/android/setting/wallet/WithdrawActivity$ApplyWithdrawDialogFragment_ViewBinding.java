/*
 * Generated-style ButterKnife binding for the withdrawal-apply dialog. It fills the fragment's two
 * EditText fields and submit button from the dialog's view tree, and routes clicks on the submit
 * and close views to the fragment's onClickWithdrawal and onClickClose. The view references kept
 * in the public fields are the ones whose listeners were set here.
 */
package com.vallenix.android.setting.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.setting.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawActivity$ApplyWithdrawDialogFragment_ViewBinding implements Unbinder {
    public View submitBtnView;
    public View closeBtnView;

    @UiThread
    public WithdrawActivity$ApplyWithdrawDialogFragment_ViewBinding(WithdrawActivity.ApplyWithdrawDialogFragment applyWithdrawDialogFragment,
            View view) {
        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent from the layout, so every bound id must exist in the dialog layout.
        applyWithdrawDialogFragment.aliPayAccountInput = Utils.findRequiredViewAsType(view, R.id.aliPayAccountInput, "field 'aliPayAccountInput'", EditText.class);
        applyWithdrawDialogFragment.nameInput = Utils.findRequiredViewAsType(view, R.id.nameInput, "field 'nameInput'", EditText.class);
        View submitView = Utils.findRequiredView(view, R.id.submitBtn, "field 'submitBtn' and method 'onClickWithdrawal'");
        applyWithdrawDialogFragment.submitBtn = Utils.castView(submitView, R.id.submitBtn, "field 'submitBtn'", TextView.class);
        submitBtnView = submitView;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on submit sends
        // one withdrawal request rather than two.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                applyWithdrawDialogFragment.onClickWithdrawal();
            }
        });
        (closeBtnView = Utils.findRequiredView(view, R.id.closeBtn, "method 'onClickClose'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                applyWithdrawDialogFragment.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
