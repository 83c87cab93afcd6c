/*
 * Shows the user's coupon exchange history. onCreate sets up an overlapping list of owned coupons
 * and requests them at once. The response goes to showHistoryList, which shows either the list or
 * an empty hint. A failed request toasts the error and shows a failure hint instead. The hint view
 * and the list share one place on screen, and each outcome sets both visibilities.
 */
package com.vallenix.android.setting.wallet.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.wallet.coupon.data.UserCoupon;

import java.util.List;

import unnamed.AppApiProvider;
import unnamed.CollectionUtils2;
import com.vallenix.android.setting.wallet.coupon.adapter.CouponAdapter;
import unnamed.DensityUtils;
import unnamed.ViewStateHelper;

/**
 * 兑换历史页面
 */
@Route(value = "/coupon/exchange/history")
public class ExchangeHistoryActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.hint)
    public TextView hintTv;

    public CouponAdapter couponAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.wallet_coupon_exchange_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 2 adapter for owned coupons; no click listener is set here.
        couponAdapter = new CouponAdapter(2);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(couponAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childCount = parent.getAdapter().getItemCount();
                int itemPos = parent.getChildAdapterPosition(view);
                // The same overlap as on the exchange screen: all but the last item are pulled up
                // by 15dp.
                if (itemPos < childCount - 1) {
                    outRect.bottom = -DensityUtils.dpToPx(15.0F);
                }
            }
        });

        // This loading dialog is dismissed in both callbacks before the view state changes.
        getDialogManager().showDialog(this, getString(R.string.loading));
        AppApiProvider.getDefaultService()
                .getMyCoupons()
                .subscribe(new ApiObserver<BaseRsp<List<UserCoupon>>>() {
                    @Override
                    public void onData(BaseRsp<List<UserCoupon>> data) {
                        getDialogManager().dismissDialog();
                        // The list inside the response, possibly empty, decides between the list
                        // and the empty hint.
                        showHistoryList(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getDialogManager().dismissDialog();
                        ViewStateHelper.toast(e.getMessage());
                        // After the toast, the list is hidden and the hint reports the failure.
                        showLoadFailed();
                    }
                });
    }

    public final void showLoadFailed() {
        recyclerView.setVisibility(View.GONE);
        hintTv.setVisibility(View.VISIBLE);
        hintTv.setText("加载失败");
    }

    public final void showHistoryList(List<UserCoupon> data) {
        // Both branches set both visibilities, so any call leaves exactly one of the list or the
        // hint showing.
        if (CollectionUtils2.isEmpty(data)) {
            recyclerView.setVisibility(View.GONE);
            hintTv.setVisibility(View.VISIBLE);
            hintTv.setText("当前暂无兑换记录");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.GONE);
            // The adapter data is replaced, hence a full refresh.
            couponAdapter.setUserCoupons(data);
            couponAdapter.notifyDataSetChanged();
        }
    }
}
