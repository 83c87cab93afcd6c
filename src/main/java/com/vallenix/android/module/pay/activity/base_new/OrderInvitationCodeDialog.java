/*
 * Dialog for entering a code against an order. The input is regrouped by
 * TextFormatUtils.groupByFour on every edit. The positive button removes spaces from the text and
 * posts the order, with the code as its dealer code, to the discount endpoint. On success the
 * callback gets the code and the dialog closes. On an API failure the server message is shown in
 * the tip view and the dialog stays open.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.OrderApiUrls;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;
import unnamed.MainThreadScheduler;
import unnamed.StringUtils;
import unnamed.TextFormatUtils;

public class OrderInvitationCodeDialog extends BaseDialog {

    @BindView(R.id.input_view)
    public EditText inputView;
    @BindView(R.id.tip_view)
    public TextView tipView;
    @BindView(R.id.dialog_positive_btn)
    public RoundCornerButton positiveBtn;
    @BindView(R.id.dialog_negative_btn)
    public RoundCornerButton negativeBtn;

    public String orderNo;
    public String presetCode;
    /**
     * Owned by the caller and changed in place by submitCode before it is serialized.
     */
    public RequestOrder requestOrder;
    public InvitationCodeCallback callback;

    public OrderInvitationCodeDialog(@NonNull Context context, DialogManager dialogManager, String orderNo,
                                     String presetCode, RequestOrder requestOrder,
                                     InvitationCodeCallback callback) {
        super(context, dialogManager, null, R.style.Fb_Dialog);
        this.orderNo = orderNo;
        this.presetCode = presetCode;
        this.requestOrder = requestOrder;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.order_invitation_code_dialog, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);
        // A non-empty preset code is shown already grouped, with the cursor at its end.
        if (!StringUtils.isEmpty(presetCode)) {
            String newText = TextFormatUtils.groupByFour(presetCode);
            inputView.setText(newText);
            inputView.setSelection(newText.length());
        }
        // The watcher is attached after the preset text is set, so prefilling neither triggers
        // regrouping nor clears the tip.
        inputView.addTextChangedListener(textWatcher);
        negativeBtn.setOnClickListener(view -> {
            OrderInvitationCodeDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        positiveBtn.setOnClickListener(view -> {
            // Spaces are removed before submitting, so spacing that groupByFour adds is never sent
            // as part of the code.
            String code = inputView.getText().toString().replaceAll(" ", "");
            submitCode(code);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void show() {
        // The tip is cleared on every show, so an error from an earlier showing does not linger.
        super.show();

        // 重置提示
        tipView.setText("");
    }

    public void showTip(String errMsg) {
        tipView.setText(errMsg);
        tipView.setVisibility(View.VISIBLE);
    }

    public final void submitCode(String code) {
        // The lambda runs on an io thread, including the change to requestOrder. The result is
        // delivered on the main thread, where onNext and onError touch views.
        BlockingApiClient.create(() -> {
            // When this check passes, the code is written into the caller's RequestOrder; that
            // change remains even if the request later fails.
            if (!CollectionUtils2.isEmpty(code)) {
                requestOrder.setDealerCode(code);
            }
            return BlockingApiClient.request(OrderApiUrls.getDiscountUrl(orderNo), null, JsonUtils2.toJson(requestOrder), DiscountInfo.class);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<DiscountInfo>() {
                    @Override
                    public void onNext(DiscountInfo discountInfo) {
                        super.onNext(discountInfo);
                        if (callback != null) {
                            // The callback fires only after the server answers successfully, and
                            // it receives the code without spaces.
                            callback.onCodeConfirmed(code);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Other errors show no tip; they are left to the base subscriber's
                        // handling.
                        if (e instanceof ApiFailException) {
                            showTip(((ApiFailException) e).getMsg());
                        }
                    }
                });
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            String newText = TextFormatUtils.groupByFour(text);
            // The watcher is removed around setText because setText would otherwise fire
            // afterTextChanged again and recurse. The cursor is then put at the end, so an edit
            // made mid-text moves the cursor to the end.
            inputView.removeTextChangedListener(this);
            inputView.setText(newText);
            inputView.setSelection(newText.length());
            inputView.addTextChangedListener(this);

            //任意修改输入框则清空tip
            tipView.setText("");
        }
    };

    /**
     * Notified with the accepted, space-free code before the dialog dismisses itself.
     */
    public interface InvitationCodeCallback {
        void onCodeConfirmed(String code);
    }
}
