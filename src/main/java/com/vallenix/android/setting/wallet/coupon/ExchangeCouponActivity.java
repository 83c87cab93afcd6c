/*
 * Runs the coupon exchange screen. onCreate wires a list of exchangeable coupons and starts
 * loadCoupons, which fetches the user's balance and the coupon list in parallel and zips them into
 * one ExchangeData for display. Tapping a coupon opens a confirmation dialog; confirming calls
 * exchangeCoupon for that coupon. The outcome appears in PayResultDialog, and a success reloads
 * the balance and the list. The history label routes to the exchange history screen.
 */
package com.vallenix.android.setting.wallet.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.wallet.coupon.data.ExchangeCoupon;
import com.vallenix.android.setting.wallet.coupon.data.ExchangeData;
import com.vallenix.android.setting.wallet.coupon.data.UserBalanceBean;
import com.vallenix.android.setting.wallet.coupon.widget.ExchangeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppApiProvider;
import com.vallenix.android.setting.wallet.coupon.adapter.CouponAdapter;
import unnamed.DensityUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MoneyUtils;
import io.reactivex.Observable;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.ViewStateHelper;

/**
 * 兑换券页面
 */
@Route(value = "/coupon/exchange")
public class ExchangeCouponActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.balanceLabel)
    public TextView balanceLabel;
    @BindView(R.id.history_tv)
    public TextView historyTv;

    @BindView(R.id.top_layout)
    public ViewGroup topLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public CouponAdapter couponAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.wallet_coupon_exchange_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 1 adapter for exchangeable coupons; each tap on a row goes to showExchangeDialog.
        couponAdapter = new CouponAdapter(1);
        couponAdapter.setOnCouponClickListener(this::showExchangeDialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(couponAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childCount = parent.getAdapter().getItemCount();
                int itemPos = parent.getChildAdapterPosition(view);
                // Every item except the last gets a negative bottom offset of 15dp, so the cards
                // overlap. With three items, positions 0 and 1 are pulled up and position 2 is
                // not.
                if (itemPos < childCount - 1) {
                    outRect.bottom = -DensityUtils.dpToPx(15.0F);
                }
            }
        });

        historyTv.setOnClickListener(v -> {
            openHistory();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadCoupons();
    }

    public final void loadCoupons() {
        // This loading dialog is dismissed in both onData and onError below.
        getDialogManager().showDialog(this, getString(R.string.loading));
        // A failed request falls back to an empty list instead of failing the whole zip
        Observable<List<ExchangeCoupon>> coupons = AppApiProvider.getDefaultService()
                .getExchangeCoupons()
                .map(BaseRsp::getData)
                .onErrorReturn(e -> new ArrayList<>());
        // As with the coupon list, a failed balance call falls back to an empty balance.
        Observable<UserBalanceBean> balance = AppApiProvider.getDefaultService()
                .getUserBalance()
                .map(BaseRsp::getData)
                .onErrorReturn(e -> new UserBalanceBean());
        // Both sources replace their errors with fallbacks, so zip normally emits one
        // ExchangeData. In RxJava's map a null data field also becomes an error, which meets the
        // same fallback. Requests run on the IO scheduler, and results arrive on the main thread
        // for the UI updates.
        Observable.zip(balance, coupons, (bean, list) -> {
                    ExchangeData data = new ExchangeData();
                    data.setBalanceCent(bean.getBalanceCent());
                    data.setCouponList(list);
                    return data;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<ExchangeData>() {
                @Override
                public void onData(ExchangeData data) {
                    getDialogManager().dismissDialog();
                    showExchangeData(data);

                }

                @Override
                public void onError(Throwable e) {
                    // Errors that get past both fallbacks, such as one thrown while combining, end
                    // here.
                    super.onError(e);
                    getDialogManager().dismissDialog();
                    ViewStateHelper.toast(e.getMessage());
                }
            });
    }

    public final void showExchangeData(ExchangeData data) {
        // The adapter data is replaced wholesale, so a full notifyDataSetChanged follows.
        couponAdapter.setExchangeCoupons(data.getCouponList());
        couponAdapter.notifyDataSetChanged();
        // Balance cents are converted to yuan, formatted, and prefixed with the full-width yuan
        // sign U+FFE5.
        balanceLabel.setText("\uffe5".concat(MoneyUtils.formatYuan(MoneyUtils.centToYuan(data.getBalanceCent()))));
    }

    public final void showExchangeDialog(ExchangeCoupon coupon) {
        // The tap is tracked before the dialog is shown.
        StatisticsLogger.trackWithId(40010811L);
        ExchangeDialog dialog = getPresenter().showDialog(ExchangeDialog.class);
        // The lambda captures this coupon, so confirming exchanges the one that was tapped.
        dialog.setListener(() -> exchangeCoupon(coupon));
    }

    public final void exchangeCoupon(ExchangeCoupon coupon) {
        // Unlike loadCoupons, no schedulers are set here, so threading follows the service's own
        // setup.
        AppApiProvider.getDefaultService()
                .exchangeCoupon(coupon.getId())
                .subscribe(new ApiObserver<BaseRsp<String>>() {
                    @Override
                    public void onData(BaseRsp<String> data) {
                        // After a success the screen reloads, so the balance and the coupon list
                        // reflect the exchange.
                        showPayResultDialog(true);
                        loadCoupons();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After a failure only the result dialog shows; the list is not reloaded.
                        showPayResultDialog(false);
                    }
                });
    }

    public final void openHistory() {
        Router.getInstance().open(this, "/coupon/exchange/history");
    }

    public final void showPayResultDialog(boolean payResult) {
        Bundle args = new Bundle();
        // This key must match the one PayResultDialog reads in onCreate.
        args.putBoolean("pay.succ", payResult);
        presenter.showFragment(PayResultDialog.class, args);
    }

    /**
     * A result dialog whose title depends on the pay.succ argument. It must be shown with
     * arguments, as showPayResultDialog does.
     */
    public static class PayResultDialog extends FbAlertDialogFragment {

        public boolean paySuccess;

        @Override
        public String getTitle() {
            return paySuccess ? "支付成功" : "支付失败";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The flag is read in onCreate, before the title is requested. Bundle.getBoolean
            // returns false when the key is absent.
            paySuccess = getArguments().getBoolean("pay.succ");
        }

        @Override
        public CharSequence getNegativeText() {
            // No negative label is supplied; only the positive label is set.
            return null;
        }

        @Override
        public CharSequence getPositiveText() {
            return "知道了";
        }
    }

}
