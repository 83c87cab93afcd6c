/*
 * Shows three wallet rows for the scholarship balance, points and coupon count; each is a
 * WalletItemLayout that opens its own route when tapped. onCreate sets the rows' titles and units.
 * Their counts come from a single getUserWallet request made on every onResume, so the values
 * refresh after the user returns from a detail screen. bindWallet fills only the rows whose entry
 * the response carries and leaves the others as they were.
 */
package com.vallenix.android.setting.wallet;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.wallet.data.UserWalletBean;
import com.vallenix.android.setting.wallet.widget.WalletItemLayout;

import unnamed.AppApiProvider;
import unnamed.MoneyUtils;
import unnamed.Router;

/**
 * The wallet: balance (scholarship), points and redeemed coupons, each row opening its own screen.
 */
@Route({"/wallet/home"})
public class WalletActivity extends BaseActivity {
    public WalletItemLayout balanceItem;
    public WalletItemLayout pointsItem;
    public WalletItemLayout couponItem;

    @Override
    public int getLayoutResId() {
        return R.layout.wallet_home_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceItem = findViewById(R.id.wallet_balance);
        pointsItem = findViewById(R.id.wallet_points);
        couponItem = findViewById(R.id.wallet_coupon);
        balanceItem.setTitle("奖学金");
        balanceItem.setUnit("元");
        // All three rows start with the label hidden; only the coupon row can show one later, when
        // the server sends a reminder.
        balanceItem.setLabelVisible(false);
        pointsItem.setTitle("积分");
        pointsItem.setUnit("分");
        pointsItem.setLabelVisible(false);
        couponItem.setTitle("我的卡券");
        couponItem.setUnit("张");
        couponItem.setLabelVisible(false);
        // The balance row opens the /scholarship/home route served by ScholarshipActivity.
        balanceItem.setOnClickListener(v -> Router.getInstance().open(this, "/scholarship/home"));
        pointsItem.setOnClickListener(v -> Router.getInstance().open(this, "/my/points"));
        couponItem.setOnClickListener(v -> Router.getInstance().open(this, "/coupon/exchange/history"));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWallet();
    }

    public final void loadWallet() {
        AppApiProvider.getDefaultService().getUserWallet().subscribe(new ApiObserverNew<BaseRsp<UserWalletBean>>() {
            @Override
            public void onData(BaseRsp<UserWalletBean> rsp) {
                bindWallet(rsp.getData());
            }
        });
    }

    public final void bindWallet(UserWalletBean wallet) {
        // A null response body leaves all three rows unchanged.
        if (wallet == null) {
            return;
        }
        if (wallet.getBalanceEntry() != null) {
            // The balance is given in cents and shown in yuan, so 350 cents becomes the formatted
            // form of 3.5.
            balanceItem.setCount(MoneyUtils.formatYuan(MoneyUtils.centToYuan(wallet.getBalanceEntry().getBalanceCent())));
        }
        if (wallet.getPointsEntry() != null) {
            pointsItem.setCount(String.valueOf(wallet.getPointsEntry().getPoints()));
        }
        UserWalletBean.RedeemCodeEntry redeem = wallet.getRedeemCodeEntry();
        if (redeem != null) {
            couponItem.setCount(String.valueOf(redeem.getRedeemCodeCount()));
            // A null or empty reminder hides the label, so a reminder shown on an earlier load
            // disappears once the server stops sending it.
            boolean hasReminder = redeem.getReminder() != null && !redeem.getReminder().isEmpty();
            couponItem.setLabelVisible(hasReminder);
            if (hasReminder) {
                couponItem.setLabel(redeem.getReminder());
            }
        }
    }
}
