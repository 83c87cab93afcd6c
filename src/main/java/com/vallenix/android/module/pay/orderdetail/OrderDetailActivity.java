/*
 * Shows one order's details and lets the user pay, pay an earnest order's balance, cancel, change
 * the delivery address or open a red-packet share dialog. init builds an OrderDetailViewModel for
 * the order id and observes its LiveData. Each emitted order rebuilds the list adapter, restarts
 * the countdown and rebinds the action buttons through bindOrder and bindActions. Address picking
 * and balance payment open other routes with request codes 101 and 102, whose results come back
 * through onActivityResult. Outcomes from the view model arrive as integer codes that finish the
 * screen, sometimes returning the updated order to the caller.
 */
package com.vallenix.android.module.pay.orderdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.pay.huabei.RedPacketShareDialog;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.module.pay.orderlist.EarnestOrderPayload;
import com.vallenix.android.module.pay.orderlist.EarnestOrderUtils;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.OrderApis;
import unnamed.OrderAdapter;
import unnamed.BasePayCallback;
import unnamed.RedPacketShareCallback;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SpaceItemDecoration;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;
import unnamed.JsonUtils2;

@Route({"/pay/orders/detail"})
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.red_packet_entry)
    public View redPacketEntryView;
    @RequestParam
    public UserOrder userOrder;
    @RequestParam
    public long userOrderId;
    public OrderAdapter adapter;
    // Set after a balance payment returns or a new intent arrives, so the plain finish() reports
    // RESULT_OK to the caller.
    public boolean dataChanged = false;

    public OrderDetailViewModel viewModel;
    // The id handed to the adapter's address callback, kept until the address list returns, then
    // sent as the first argument of updateOrderAddress.
    public long selectedAddressId;

    // Calls super.finish() directly, so the dataChanged check in the overridden finish() is
    // skipped and this result intent always wins. For example, a successful cancel (action code 0)
    // calls this with -1, and the caller receives the order JSON with status -1 under the
    // UserOrder class name.
    public final void finishWithStatus(int status) {
        Intent result = new Intent();
        if (userOrder != null) {
            userOrder.setStatus(status);
            result.putExtra(UserOrder.class.getName(), JsonUtils2.toJson(userOrder));
        }
        setResult(Activity.RESULT_OK, result);
        super.finish();
    }

    public final void showAddressError(@NonNull Throwable throwable) {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
        alertBuilder.setManager(getDialogManager());
        alertBuilder.setTitle("修改结果");
        // A null negative text leaves the alert with only the acknowledge button.
        alertBuilder.setNegativeText(null);
        alertBuilder.setPositiveText("我知道了");
        alertBuilder.setMessage("很抱歉，地址修改失败。请您联系青禾官方客服处理～");
        alertBuilder.build().show();
    }

    // Picks one of two button layouts. An earnest order whose earnest status is 3 and final pay
    // status is 2 gets balance-payment buttons. Every other order gets the normal pay and cancel
    // buttons, shown only while its status is 0.
    public final void bindActions(OrderDetailViewModel viewModel, UserOrder userOrder) {
        ViewHelper2 viewHelper = new ViewHelper2(findViewById(R.id.container));

        // Stays false for non-earnest orders, so getPayload() is only read when isEarnestOrder()
        // is true.
        boolean isEarnestTail = false;
        if (userOrder.isEarnestOrder()) {
            EarnestOrderPayload payload = userOrder.getPayload();
            int earnestStatus = payload.getUserEarnest().getEarnestStatus();
            int finalPayStatus = payload.getUserEarnest().getFinalPayStatus();
            isEarnestTail = earnestStatus == 3 && finalPayStatus == 2;
        }

        if (isEarnestTail) {
            viewHelper.setVisible(R.id.actions, true);
            viewHelper.setVisible(R.id.pay, false);
            viewHelper.setVisible(R.id.cancel, false);

            EarnestOrderPayload payload = userOrder.getPayload();
            // With no balance order yet, only the pay button is shown, and it opens the
            // sale-center pay route carrying the payload. Its success result (request code 102)
            // triggers a reload in onActivityResult.
            if (payload.getFinalOrder() == null) {
                viewHelper.setVisible(R.id.pay, true);
                viewHelper.setVisible(R.id.cancel, false);
                viewHelper.setText(R.id.pay, "付尾款");

                viewHelper.setClickListener(R.id.pay, v -> {
                    // The payload is filled with this order's fee and id at click time, so the pay
                    // route receives the current values.
                    payload.setEarnestPayFee(userOrder.getPayFee());
                    payload.setEarnestOrderId(userOrder.getId());
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.path("/sale/center/pay");
                    builder.param("earnestPayload", payload);
                    builder.requestCode(102);
                    Router.getInstance().open(v.getContext(), builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // Once a balance order exists, payment goes through that order's id and instalment
                // info, not through userOrderId.
                UserOrder tailOrder = payload.getFinalOrder();
                viewHelper.setVisible(R.id.pay, true);
                viewHelper.setVisible(R.id.cancel, true);
                viewHelper.setText(R.id.pay, "确认支付");

                viewHelper.setClickListener(R.id.cancel, v -> {
                    EarnestOrderUtils.payFinalOrder(this, userOrder, isSuccess -> {
                        if (isSuccess) {
                            finish();
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                viewHelper.setClickListener(R.id.pay, v -> {
                    // Nothing happens if the adapter has no channel view, because the channel to
                    // pay with is read from it.
                    if (adapter != null && adapter.getChannelView() != null) {
                        PayApis.TradeChannel channel = adapter.getChannelView().getPayChannel();
                        PayPresenter paymentPresenter = new PayPresenter(this, new BasePayCallback(this, null));
                        // The retry action reuses the channel captured at this click, so a retry
                        // pays with the same channel even if the user changes the selection
                        // afterwards.
                        paymentPresenter.getCallback().setRetryAction(() -> {
                            paymentPresenter.payWithTradeNo(channel, tailOrder.getId() + "", tailOrder.instalmentInfo);
                        });
                        paymentPresenter.payWithTradeNo(channel, tailOrder.getId() + "", tailOrder.instalmentInfo);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

        } else {
            viewHelper.setVisibility(R.id.actions, userOrder.getStatus() == 0 ? View.VISIBLE : View.GONE);
            viewHelper.setClickListener(R.id.cancel, v -> {
                // isOrderExpired is checked first, so a stale screen can't cancel or pay an order
                // that is no longer at status 0 or has passed its expiry time.
                if (viewModel.isOrderExpired()) {
                    ToastUtils.showToast("订单已失效");
                } else {
                    viewModel.cancelOrder();
                    StatisticsLogger.trackWithId(40011303L, "选择操作", "取消订单");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            viewHelper.setClickListener(R.id.pay, v -> {
                if (viewModel.isOrderExpired()) {
                    ToastUtils.showToast("订单已失效，请重新下单");
                } else {
                    if (adapter != null && adapter.getChannelView() != null) {
                        PayApis.TradeChannel channel = adapter.getChannelView().getPayChannel();
                        PayPresenter paymentPresenter = new PayPresenter(this, new BasePayCallback(this, null));
                        paymentPresenter.getCallback().setRetryAction(() -> {
                            paymentPresenter.payWithTradeNo(channel, userOrderId + "", userOrder.instalmentInfo);
                        });
                        paymentPresenter.payWithTradeNo(channel, userOrderId + "", userOrder.instalmentInfo);
                        StatisticsLogger.trackWithId(40011303L, "选择操作", "立即支付");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    // Runs for every order the view model emits, including reloads after an address change or a
    // new intent.
    public final void bindOrder(OrderDetailViewModel viewModel, UserOrder userOrder) {
        this.userOrder = userOrder;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Guarded so repeated binds don't stack spacing decorations on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(-10, 1));
        }
        // The adapter reports an id when the user asks to change the address. It is stored, then
        // the address list opens in mode 2 with request code 101.
        adapter = new OrderAdapter(userOrder, addressId -> {
            selectedAddressId = addressId;
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/user/address/list");
            builder.param("mode", 2);
            builder.requestCode(101);
            Router.getInstance().open(this, builder.build());
        });
        recyclerView.setAdapter(adapter);
        // Removing the runnable before posting it keeps a single countdown chain running across
        // rebinds.
        handler.removeCallbacks(countdownRunnable);
        handler.post(countdownRunnable);
        bindActions(viewModel, userOrder);
    }

    @Override
    public int getLayoutResId(
    ) {
        return R.layout.order_detail_activity;
    }

    @Override
    public void finish(
    ) {
        // Without a change the activity finishes with whatever result was set before, if any.
        if (dataChanged) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    // Called from onCreate, from onNewIntent and after a successful balance payment. Each call
    // creates a fresh OrderDetailViewModel, registers observers on it and starts a load.
    public final void init() {
        // An order passed in takes priority over a bare userOrderId.
        if (userOrder != null) {
            userOrderId = userOrder.getId();
        }
        viewModel = new OrderDetailViewModel(userOrderId);
        viewModel.getActionResult().observe(this, integer ->
        {
            if (integer == null) {
                return;
            }
            // Codes 0 and 1 come from cancelOrder, and 3 comes from an API exception in loadOrder.
            // Code 4 returns the order with status 1, and code 2 does nothing.
            switch (integer) {
                case 0:
                    ToastUtils.showToast("取消订单成功");
                    finishWithStatus(-1);
                    break;
                case 1:
                    ToastUtils.showToast("取消订单失败");
                    break;
                case 2:
                    break;
                case 3:
                    finish();
                    break;
                case 4:
                    finishWithStatus(1);
                    break;
                case 5:
                    ToastUtils.showToast("支付订单失败");
                    break;
                default:
            }
        });
        viewModel.getOrderLiveData().observe(this, userOrder ->
        {
            if (userOrder == null) {
                return;
            }
            // The red-packet lookup runs before binding, and its result arrives later through
            // redPacketLiveData.
            viewModel.loadRedPacket(userOrder);
            bindOrder(viewModel, userOrder);
        });
        viewModel.loadOrder();

        // The entry stays hidden until a non-null red packet is posted; a failed lookup posts null
        // and hides it again.
        redPacketEntryView.setVisibility(View.GONE);
        viewModel.redPacketLiveData.observe(this, redPacketInfo -> {
            if (redPacketInfo != null) {
                redPacketEntryView.setOnClickListener(v -> {
                    new RedPacketShareDialog(OrderDetailActivity.this, getDialogManager(),
                            new RedPacketShareCallback(this), userOrderId + "", redPacketInfo).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                redPacketEntryView.setVisibility(View.VISIBLE);
            } else {
                redPacketEntryView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data
    ) {
        if (requestCode == 101) {
            // -1 is the value of Activity.RESULT_OK.
            if (-1 == resultCode) {
                Address address = data.getParcelableExtra("address");
                if (address != null) {
                    // The change goes through only after the user confirms the dialog, which then
                    // calls updateAddress.
                    showChangeAddressDialog(address);
                } else {
                    ToastUtils.showMessage("没有选择地址");
                }
            } else {
                ToastUtils.showMessage("选择地址失败");
            }
        } else if (requestCode == 102 && Activity.RESULT_OK == resultCode) {
            dataChanged = true;
            init();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy(
    ) {
        super.onDestroy();
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    public void onNewIntent(Intent intent
    ) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            // Re-injects the route parameters into the fields so init() below loads the order
            // named by the new intent.
            Router.getInstance().inject(intent.getExtras(), this);
        }
        dataChanged = true;
        init();
    }

    @Override
    public void onResume(
    ) {
        super.onResume();
        // Refreshes the red packet on each return to the screen. viewModel is non-null here
        // because onCreate has already run init().
        UserOrder userOrder = viewModel.getOrderLiveData().getValue();
        if (userOrder != null) {
            viewModel.loadRedPacket(userOrder);
        }
    }

    // Joins three label-and-value pairs with newlines and no separator after each label, so the
    // values follow their labels directly.
    public static String formatAddress(Address address) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("收货人").append(address.getName());
        stringBuilder.append("\n").append("手机号").append(address.getPhone());
        stringBuilder.append("\n").append("详细地址").append(address.getFullyAddress());
        return stringBuilder.toString();
    }

    public final void showChangeAddressDialog(
            @NonNull Address address) {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
        alertBuilder.setManager(getDialogManager());
        alertBuilder.setTitle("确认修改地址");
        alertBuilder.setMessage(formatAddress(address));
        alertBuilder.setMessageGravity(3);
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick(
            ) {
                // The address id is narrowed from long to int before it is sent.
                updateAddress((int) address.getId());
            }
        });
        alertBuilder.build().show();
    }

    // Constructed with the thread that creates the activity, so countdown ticks run on that
    // thread's looper.
    public final Handler handler = new Handler();

    public final void updateAddress(int addressId) {
        OrderApis.getInstance().updateOrderAddress(selectedAddressId, addressId)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {

                    @Override
                    public void onData(BaseRsp<Boolean> result
                    ) {
                        ToastUtils.showMessage("地址更改成功");
                        // A successful update reloads the order, which rebinds the list with the
                        // new address.
                        viewModel.loadOrder();
                    }

                    @Override
                    public void handleError(Throwable exception
                    ) {
                        showAddressError(exception);
                    }
                });
    }

    // Re-posts itself every second while the adapter still has a countdown running
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain stops when the adapter reports no countdown in progress. onDestroy also
            // removes any pending tick.
            if (recyclerView != null && adapter != null && adapter.refreshIfInProgress()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public String getPageId(
    ) {
        return "pay.order.detail";
    }
}
