/*
 * Runs a wallet withdrawal flow as a transparent activity that shows only dialogs. On create it
 * fetches the user balance behind a loading dialog, then shows a balance dialog; a network error
 * finishes the activity. From the balance dialog the user either goes to coupon exchange or opens
 * an apply dialog, which receives the balance through the activity's showApplyDialog. The apply
 * dialog validates the entered account and name on every edit and submits a withdrawal request for
 * the whole balance. Closing either dialog, or a successful submit, finishes the activity.
 */
package com.vallenix.android.setting.wallet;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.wallet.coupon.data.UserBalanceBean;
import com.vallenix.android.setting.wallet.data.CreateWithdrawReq;
import com.vallenix.android.setting.wallet.data.CreateWithdrawRespBean;

import java.util.regex.Pattern;

import unnamed.AppApiProvider;
import unnamed.DensityUtils;
import unnamed.MoneyUtils;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

@Route({"/wallet/withdraw"})
public class WithdrawActivity extends BaseActivity {
    public static class BalanceDialogFragment extends FbDialogFragment {
        @BindView(R.id.balanceTitle)
        public TextView balanceTitle;
        @BindView(R.id.balance)
        public TextView balanceLabel;
        @BindView(R.id.balanceUnit)
        public TextView balanceUnit;
        /**
         * Filled from the arguments in onCreate, which runs before createDialog reads it; without
         * arguments it stays 0.
         */
        public int balanceCent;
        @BindView(R.id.withdrawBtn)
        public TextView withdrawBtn;

        /**
         * The "balance" key must match the one read in onCreate.
         */
        public static Bundle createArguments(int balanceCent) {
            Bundle bundle = new Bundle();
            bundle.putInt("balance", balanceCent);
            return bundle;
        }

        @Override
        public Dialog createDialog(Bundle bundle) {
            Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
            dialog.setContentView(R.layout.wallet_withdraw_balance_dialog);
            // Any key closes the dialog and the activity
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                dismiss();
                getActivity().finish();
                return true;
            });
            // Binding has to come after setContentView, otherwise the required views are not yet
            // in the dialog.
            ButterKnife.bind(this, dialog);
            DensityUtils.dpToPx(10.0f);
            DensityUtils.dpToPx(4.0f);


            // Cents are converted to currency units before formatting, for example 1234 cents
            // becomes 12.34.
            balanceLabel.setText(MoneyUtils.format(((double) balanceCent) * 0.01d));
            // The comparison is inclusive, so a balance exactly at the minimum can still be
            // withdrawn.
            boolean canWithdraw = balanceCent >= MoneyUtils.MIN_WITHDRAW_CENT;
            withdrawBtn.setEnabled(canWithdraw);
            withdrawBtn.setBackgroundResource(canWithdraw ? R.drawable.wallet_withdraw_balance_dialog_function_withdraw :
                    R.drawable.wallet_withdraw_balance_dialog_function_withdraw_disable);
            return dialog;
        }

        @OnClick
        public void onClickExchange() {
            // The activity is finished after the exchange screen is opened, so going back from it
            // does not return here.
            Router.getInstance().open(this, "/coupon/exchange");
            dismiss();
            getActivity().finish();
            StatisticsLogger.trackWithId(40010809L);
            StatisticsLogger.trackWithId(40011804L);
        }

        @OnClick
        public void onClickWithdrawal() {
            ((WithdrawActivity) getActivity()).showApplyDialog(balanceCent);
            dismiss();
            StatisticsLogger.trackWithId(40011803L);
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            Bundle arguments = getArguments();
            if (arguments != null) {
                balanceCent = arguments.getInt("balance");
            }
        }
    }

    // Gives empty bodies to the two TextWatcher callbacks so that subclasses only have to write
    // afterTextChanged.
    public static abstract class NoOpTextWatcher implements TextWatcher {
        private NoOpTextWatcher() {
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    // Collects the payout account and real name, enables submit only for valid input, and sends
    // the withdrawal request.
    public static class ApplyWithdrawDialogFragment extends FbDialogFragment {
        /**
         * Mirrors the account input; it stays null until the first edit, which updateSubmitState
         * allows for.
         */
        public String account;
        /**
         * Holds the full balance handed over by the balance dialog, and it is sent unchanged as
         * the withdrawal amount.
         */
        public int amountCent;

        @BindView(R.id.aliPayAccountInput)
        public EditText aliPayAccountInput;
        @BindView(R.id.nameInput)
        public EditText nameInput;
        public String realName;

        @BindView(R.id.submitBtn)
        public TextView submitBtn;


        /**
         * Uses the same "balance" key as the balance dialog, which onCreate reads into amountCent.
         */
        public static Bundle createArguments(int balanceCent) {
            Bundle bundle = new Bundle();
            bundle.putInt("balance", balanceCent);
            return bundle;
        }

        @Override
        public Dialog createDialog(Bundle bundle) {
            Dialog dialog = new Dialog(getFbActivity());
            dialog.setContentView(R.layout.wallet_withdraw_apply_dialog);
            // Back key closes the dialog and the activity
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                if (keyCode != 4) {
                    return false;
                }
                dismiss();
                getActivity().finish();
                return true;
            });
            ButterKnife.bind(this, dialog);

            // Each watcher stores the latest text and then re-checks the submit state, so the
            // button follows every keystroke.
            aliPayAccountInput.addTextChangedListener(new NoOpTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    account = editable != null ? editable.toString() : "";
                    updateSubmitState();
                }
            });
            nameInput.addTextChangedListener(new NoOpTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    realName = editable != null ? editable.toString() : "";
                    updateSubmitState();
                }
            });
            return dialog;
        }

        // The account must be a phone number or an e-mail address, and a real name is required
        public final void updateSubmitState() {
            // Both flags stay false for a null or empty account, which leaves submit disabled.
            boolean isPhone = false;
            boolean isEmail = false;
            if (account != null && account.length() > 0) {
                // Matches exactly eleven digits starting with 1, for example 13800000000; ten
                // digits or a leading 2 fail.
                isPhone = Pattern.matches("^1\\d{10}$", account);
                isEmail = Pattern.matches("^([a-z0-9_\\.-]+)@([\\da-z\\.-]+)\\.([a-z\\.]{2,6})$", account);
            }

            boolean canSubmit = (isPhone || isEmail) && (realName != null && realName.length() > 0);
            submitBtn.setEnabled(canSubmit);
            submitBtn.setBackgroundResource(canSubmit ? R.drawable.wallet_withdraw_apply_dialog_submit :
                    R.drawable.wallet_withdraw_apply_dialog_submit_disable);
        }

        @OnClick
        public void onClickClose() {
            dismiss();
            getActivity().finish();
        }

        @OnClick
        public void onClickWithdrawal() {
            // The loading dialog stays up until one of the observer callbacks dismisses it.
            FbActivity fbActivity = (FbActivity) getActivity();
            DialogManager dialogManager = fbActivity.getDialogManager();
            dialogManager.showDialog(fbActivity, getString(R.string.loading));

            CreateWithdrawReq req = new CreateWithdrawReq();
            req.setAccountType("1");
            req.setAmountCent(amountCent);
            // Name and account are read from the inputs at click time rather than from the
            // mirrored fields.
            req.setRealName(nameInput.getText().toString());
            req.setAccount(aliPayAccountInput.getText().toString());

            AppApiProvider.getDefaultService().createWithdraw(req).subscribe(new ApiObserver<BaseRsp<CreateWithdrawRespBean>>() {
                @Override
                public void onData(BaseRsp<CreateWithdrawRespBean> baseRsp) {
                    dialogManager.dismissDialog();
                    // A response without data counts as a rejection, so the server message is
                    // shown and the dialog stays open for another try.
                    if (baseRsp.getData() == null) {
                        ToastUtils.show(baseRsp.getMsg());
                    } else {
                        // Success closes both the dialog and the host activity before the
                        // confirmation toast.
                        ApplyWithdrawDialogFragment.this.dismiss();
                        getActivity().finish();
                        ToastUtils.show("你的提现已处理，如有问题请联系客服。");
                    }
                }

                @Override
                public void onError(Throwable th) {
                    // On failure only the loading dialog is removed, so the entered account and
                    // name remain for a retry.
                    super.onError(th);
                    dialogManager.dismissDialog();
                    ToastUtils.show("提现失败");
                }
            });
            StatisticsLogger.trackWithId(40010810L);
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            Bundle arguments = getArguments();
            if (arguments != null) {
                amountCent = arguments.getInt("balance");
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wallet_withdraw_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation 1 is portrait; it is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        // Touches outside the dialogs do not end the activity; only the dialogs' own actions
        // finish it.
        setFinishOnTouchOutside(false);
        getDialogManager().showDialog(this, getString(R.string.loading));
        // Every later screen depends on this request, and the balance dialog opens only when data
        // arrives.
        AppApiProvider.getDefaultService().getUserBalance().subscribe(new ApiObserver<BaseRsp<UserBalanceBean>>() {
            @Override
            public void onData(BaseRsp<UserBalanceBean> baseRsp) {
                getDialogManager().dismissDialog();
                if (baseRsp != null && baseRsp.getData() != null) {
                    StatisticsLogger.trackWithId(50010123L);
                    getPresenter().showDialogFragment(BalanceDialogFragment.class, BalanceDialogFragment.createArguments(baseRsp.getData().getBalanceCent()));
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                getDialogManager().dismissDialog();
                // If the balance cannot be loaded, the activity finishes, because it has no other
                // UI to show.
                finish();
            }
        });
    }

    @Override
    public void initTitleBar() {
        // Makes the status bar see-through, with dark icons, so the transparent activity shows the
        // screen behind it.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }

    // Called by BalanceDialogFragment when withdraw is tapped, and the balance becomes the apply
    // dialog's amount.
    public void showApplyDialog(int balanceCent) {
        getPresenter().showDialogFragment(ApplyWithdrawDialogFragment.class, ApplyWithdrawDialogFragment.createArguments(balanceCent));
        StatisticsLogger.trackWithId(40010808L);
    }

    @Override
    public int getWindowBackgroundColor() {
        // Keeps the activity window invisible so that only the dialogs appear.
        return android.R.color.transparent;
    }
}
