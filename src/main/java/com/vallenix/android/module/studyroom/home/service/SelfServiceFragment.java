/*
 * Shows the user's current self-service study-room booking and lets them open the door by scanning
 * a code and switch seat power on or off. Each resume runs loadOrder, whose result goes to
 * bindOrder; bindOrder stores it in consumableOrder, fills the card, enables the scan button only
 * inside the booking window, and may start a countdown that reloads the order when it ends. A scan
 * result returned to onActivityResult goes to unlockDoor. A successful unlock shows a confirm
 * dialog whose positive button calls requestConsumeStart with the stored order and scanResult. The
 * power switch sends its new state to the server and is flipped back silently when the change is
 * refused.
 */
package com.vallenix.android.module.studyroom.home.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.databinding.StudyroomHomeSelfServiceFragmentBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import unnamed.DateFormatUtils;
import unnamed.ToastUtils;
import io.reactivex.disposables.Disposable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TimeFormatUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiHelper;
import unnamed.CollectionUtils2;
import unnamed.ConsumeConfirmDialog;

// 自主自习室
public class SelfServiceFragment extends FbFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set in createView, so every method that touches views assumes the view has been created.
     */
    public StudyroomHomeSelfServiceFragmentBinding binding;

    /**
     * The running countdown, if any; startCountdown replaces it and onPause disposes it, so ticks
     * never outlive the visible page.
     */
    public Disposable countdownDisposable;
    /**
     * Last order passed to bindOrder, which may be null; isScanEnabled, updatePreOrderHint,
     * onCheckedChanged and the door calls all read this field rather than refetching.
     */
    public ConsumableOrder consumableOrder;
    /**
     * Ticket from the last successful scan, kept so requestConsumeStart can send it again after
     * the confirm dialog.
     */
    public String scanResult;

    @Override
    public View createView(@NonNull LayoutInflater inflater,
                                  @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        binding = StudyroomHomeSelfServiceFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, which also restarts the countdown stopped in onPause, because
        // bindOrder ends in updatePreOrderHint.
        loadOrder();
    }

    @Override
    public void onPause() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onPause();
    }

    // scan
    public void startScan() {
        FbActivity activity = getFbActivity();

        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.toLogin(activity);
        } else {
            final Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();

            routeBuilder.uri("/scan");
            routeBuilder.param("showScanHelpEntry", Boolean.TRUE);
            routeBuilder.param("returnScanResult", Boolean.TRUE);
            // Request code 100001 must match the check in onActivityResult, or the scan result
            // falls through to the superclass.
            routeBuilder.requestCode(100001);
            final RouteRequest request = routeBuilder.build();
            router.route(this, request);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // An empty or missing "scan.result" extra is treated the same as a cancelled scan
                // and shows the same failure toast.
                scanResult = data.getStringExtra("scan.result");
                if (CollectionUtils2.isNotEmpty(scanResult)) {
                    unlockDoor(consumableOrder, scanResult);
                } else {
                    ToastUtils.show("扫码失败");
                }
            } else {
                ToastUtils.show("扫码失败");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // With no loaded order the toggle is ignored, and the switch is not reset, but the click
        // is still tracked.
        if (consumableOrder == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;

        }

        // Power can be changed only when the order status is 5. Otherwise the switch is set back
        // to its previous state through setElecSwitch, so no server call is made and this listener
        // does not fire again.
        if (consumableOrder.getOrderStatus() != 5) {
            setElecSwitch(!checked);
            ToastUtils.show("未进入自习室");
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

            return;
        }

        // The new checked state is sent as is. Only an explicit unsuccessful response reverts the
        // switch and shows the server message.
        final PowerSupplier supplier = new PowerSupplier(consumableOrder.getId(), checked);
        ApiHelper.getQrCodeLoginApi()
                .controlPowerSupplier(supplier)
                .subscribe(new BaseApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onResult(BaseRsp<Boolean> boolBaseRsp) {
                        if (!boolBaseRsp.isSuccess()) {
                            ToastUtils.show(boolBaseRsp.getMessage());
                            setElecSwitch(!checked);
                        }
                    }
                });
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Detaches the listener before setChecked and reattaches it afterwards, so programmatic
     * changes from bindOrder or a revert do not call onCheckedChanged and send another power
     * request.
     */
    public final void setElecSwitch(boolean checked) {
        binding.powerSwitch.setOnCheckedChangeListener(null);
        binding.powerSwitch.setChecked(checked);
        binding.powerSwitch.setOnCheckedChangeListener(this);
    }

    // get order
    public final void loadOrder() {
        // Success passes the order, possibly null, to bindOrder. Failure replaces the card with
        // the error message.
        ApiHelper.getQrCodeLoginApi()
                .queryConsumableOrder()
                .subscribe(new BaseRspObserver<ConsumableOrder>() {
                    @Override
                    public void onRspData(ConsumableOrder consumableOrder) {
                        bindOrder(consumableOrder);
                    }

                    @Override
                    public void onErrorResult(int errorCode, Throwable e) {
                        super.onErrorResult(errorCode, e);
                        showEmptyMessage(e.getMessage());
                    }
                });
    }

    // confirm time start

    public final void unlockDoor(ConsumableOrder order, String ticket) {
        // A null order means nothing was loaded; the toast refers to having no booking within
        // thirty minutes.
        if (order == null) {
            ToastUtils.show("没有三十分钟内的预约");
            return;
        }

        // The final true flag marks this as the unlock request; requestConsumeStart sends the same
        // order and ticket with false to start timing.
        final EntranceGuard entranceGuard = new EntranceGuard(order.getId(), order.getConsumeType(), ticket, true);
        ApiHelper.getQrCodeLoginApi()
                .controlEntranceGuard(entranceGuard)
                .subscribe(new BaseApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onResult(BaseRsp<Boolean> rsp) {
                        if (rsp.isSuccess()) {
                            showConfirmDialog();
                        } else {
                            ToastUtils.show("开门失败，请联系客服人员。");
                        }
                    }
                });
    }

    /**
     * Reads consumableOrder and scanResult from the fields, so it relies on unlockDoor having run
     * with them first via the confirm dialog.
     */
    public final void requestConsumeStart() {
        final EntranceGuard entranceGuard = new EntranceGuard(
                consumableOrder.getId(),
                consumableOrder.getConsumeType(),
                scanResult,
                false
        );

        ApiHelper.getQrCodeLoginApi()
                .controlEntranceGuard(entranceGuard)
                .subscribe(new BaseApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onResult(BaseRsp<Boolean> rsp) {
                        if (rsp.isSuccess()) {
                            VerticalAlertDialog.VerticalAlertBuilder builder =
                                    new VerticalAlertDialog.VerticalAlertBuilder(requireContext());
                            builder.setManager(getDialogManager());
                            builder.setLayoutRes(R.layout.studyroom_alert_dialog);
                            builder.setTitle("已经开始消费计时");
                            builder.setPositiveText("我知道了");
                            builder.setNegativeText(null);
                            builder.build().show();

                            // Reloads so the card reflects the order's new state after timing
                            // starts.
                            loadOrder();
                        } else {
                            VerticalAlertDialog.VerticalAlertBuilder builder =
                                    new VerticalAlertDialog.VerticalAlertBuilder(requireContext());
                            builder.setManager(getDialogManager());
                            builder.setLayoutRes(R.layout.studyroom_alert_dialog);
                            builder.setTitle("开门失败，请联系管理员");
                            builder.setNegativeText("关闭");
                            builder.setPositiveText(null);
                            builder.setButtonBackground(0xFFFF6D25);
                            builder.build().show();
                        }
                    }
                });
    }

    /**
     * Attaches analytics element names to the door button and power switch. Only the door button
     * gets a click listener here; the switch listener is attached by setElecSwitch when an order
     * is bound.
     */
    public final void bindViewEvents() {
        try {
            JSONObject params0 = new JSONObject();
            params0.put("$element_content", "studyroom.selfservice.door");
            SensorsDataAPI.sharedInstance().setViewProperties(binding.action, params0);

            JSONObject params1 = new JSONObject();
            params1.put("$element_content", "studyroom.selfservice.elec");
            SensorsDataAPI.sharedInstance().setViewProperties(binding.powerSwitch, params1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        binding.action.setOnClickListener(v -> {
            startScan();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // update views
    public final void updatePreOrderHint() {
        // 1800000 ms is 30 minutes. Example: booking at 10:00 and now 9:00 puts the first branch
        // in force with a countdown of 1800000 ms until 9:30.
        long currentTimeMillis = System.currentTimeMillis();
        if (consumableOrder == null || consumableOrder.getOrder() == null) {
            return;
        }

        if (currentTimeMillis < (consumableOrder.getBookingStartTimeMs() - 1800000L)) {
            binding.timerGroup.setVisibility(View.VISIBLE);
            binding.timerTitle.setText("最多可提前30分钟自习，请耐心等待");
            startCountdown(consumableOrder.getBookingStartTimeMs() - 1800000L - currentTimeMillis);
        } else if (currentTimeMillis < (consumableOrder.getBookingStartTimeMs())
                && consumableOrder.getOrder().getPreOrderOccupyState() == 1) {
            binding.timerGroup.setVisibility(View.VISIBLE);
            binding.timerTitle.setText("座位暂未释放，请耐心等待");
            startCountdown(consumableOrder.getOrder().getPreOrderWaitTimeMs());
        } else if (currentTimeMillis < consumableOrder.getBookingStartTimeMs()) {
            // Before the start with no occupancy wait and at or after the start both hide the
            // timer.
            binding.timerGroup.setVisibility(View.GONE);
        } else {
            binding.timerGroup.setVisibility(View.GONE);
        }
    }

    public final void startCountdown(long leftMs) {
        // Whole seconds only; 5500 ms gives 5, so the display shows 5, 4, 3, 2, 1, and then
        // completion calls loadOrder.
        final long seconds = leftMs / 1000;

        // Disposes any previous countdown so that only one timer updates the digits and triggers a
        // reload.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // intervalRange emits 0 to seconds-1 once per second starting immediately; errors are
        // ignored and completion reloads the order, which re-evaluates the hint and the scan
        // button.
        countdownDisposable = Observable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> updateCountdownDigits(seconds - value),
                        (e) -> {
                        },
                        this::loadOrder);
    }

    /**
     * Splits total seconds into HH:MM:SS by alternately dividing by 10 and 6. Example: 3725 gives
     * digits 5, 0, 2, 0, 1, 0, displayed as 01:02:05. The hour tens place takes whatever remains,
     * without a modulo.
     */
    public final void updateCountdownDigits(long countdown) {
        long seconds = countdown;
        binding.secondOnePlace.setText(String.valueOf(seconds % 10));

        seconds /= 10;
        binding.secondTenPlace.setText(String.valueOf(seconds % 6));

        seconds /= 6;
        binding.minutesOnePlace.setText(String.valueOf(seconds % 10));

        seconds /= 10;
        binding.minutesTenPlace.setText(String.valueOf(seconds % 6));

        seconds /= 6;
        binding.hourOnePlace.setText(String.valueOf(seconds % 10));

        seconds /= 10;
        binding.hourTenPlace.setText(String.valueOf(seconds));
    }

    public final void bindOrder(ConsumableOrder order) {
        // The field is set before the null check, so a missing order also clears the previous one
        // for the scan and switch logic.
        consumableOrder = order;
        binding.loading.setVisibility(View.GONE);
        if (order == null || CollectionUtils2.isNull(order.getOrder())) {
            showEmptyMessage("暂未预约自习室");
            return;
        }

        Order orderInfo = order.getOrder();
        binding.cardWrapper.setVisibility(View.VISIBLE);
        binding.empty.setVisibility(View.GONE);

        // set order basic info
        binding.title.setText(orderInfo.getPlaceName());
        // Entity type 10 shows the room name only; any other type adds the seat number after a
        // middle dot.
        if (orderInfo.getRelatedEntityType() == 10) {
            binding.subTitle.setText(orderInfo.getRoomName());
        } else {
            binding.subTitle.setText(String.format("%s · 座号 %s", orderInfo.getRoomName(), orderInfo.getSeatNum()));
        }
        // For today's bookings the time range is prefixed with an orange "今天" span.
        if (TimeUtils.isToday(order.getBookingStartTimeMs())) {
            final SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("今天 ");
            spanUtils.setForegroundColor(0xFFFE5500);
            spanUtils.append(TimeFormatUtils.formatDateTimeRange(order.getBookingStartTimeMs(), order.getBookingEndTimeMs()));
            binding.desc.setText(spanUtils.create());
        } else {
            binding.desc.setText(TimeFormatUtils.formatDateTimeRange(order.getBookingStartTimeMs(), order.getBookingEndTimeMs()));
        }

        // Button clickability and colours follow isScanEnabled at bind time; they change only when
        // the order is bound again.
        if (isScanEnabled()) {
            binding.action.setClickable(true);
            binding.action.setBackgroundResource(R.drawable.studyroom_rounded10_blue_btn);
            binding.actionIcon.setImageResource(R.drawable.studyroom_scan_white_icon);
            binding.actionText.setTextColor(0xFFFFFFFF);
        } else {
            binding.action.setClickable(false);
            binding.action.setBackgroundResource(R.drawable.studyroom_rounded10_gray_btn);
            binding.actionIcon.setImageResource(R.drawable.studyroom_scan_gray_icon);
            binding.actionText.setTextColor(0xFFC0C5D3);
        }

        // set electric switch button status
        setElecSwitch(orderInfo.getPowerSwitch());

        // update hint
        updatePreOrderHint();
    }

    /**
     * Hides the card and timer in favour of a single message and clears the loading indicator.
     */
    public final void showEmptyMessage(String message) {
        binding.cardWrapper.setVisibility(View.GONE);
        binding.timerGroup.setVisibility(View.GONE);
        binding.empty.setText(message);
        binding.empty.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.GONE);
    }


    /**
     * Confirming the dialog starts consumption timing through requestConsumeStart. Dismissing it
     * leaves the door unlocked but timing unstarted.
     */
    public final void showConfirmDialog() {
        new ConsumeConfirmDialog(requireContext(), getDialogManager(), new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                requestConsumeStart();
            }
        }).show();
    }

    /**
     * True only when an order exists, the pre-order occupy state is not 1, and now is strictly
     * between 30 minutes before the booking start and the booking end.
     */
    public final boolean isScanEnabled() {
        if (consumableOrder == null || consumableOrder.getOrder() == null) {
            return false;
        }

        if (consumableOrder.getOrder().getPreOrderOccupyState() == 1) {
            return false;
        }

        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > (consumableOrder.getBookingStartTimeMs() - 1800000L) && currentTimeMillis < consumableOrder.getBookingEndTimeMs()) {
            return true;
        }

        return false;
    }

    @Override
    public String getPageId() {
        return "studyroom.selfservice";
    }
}
