/*
 * Dialog that lets the user type an invitation code, checks it by requesting a discount for the
 * order, and reports the accepted code to a listener. onCreate inflates and binds the views, shows
 * any initial code in grouped form and wires the buttons. A TextWatcher regroups the text and
 * clears the tip on each edit. The positive button either reports an empty code at once or calls
 * applyInviteCode, which runs the request on the io scheduler and handles the reply on the main
 * thread. Success notifies the listener and dismisses; an ApiFailException keeps the dialog open
 * with the server message as a tip.
 */
package com.vallenix.android.module.pay.huabei.view.invite;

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

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.OrderApiUrls;
import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import io.reactivex.schedulers.Schedulers;
import unnamed.JsonUtils2;
import unnamed.MainThreadScheduler;
import unnamed.StringUtils;
import unnamed.TextFormatUtils;

@Deprecated
public class InvitationCodeDialog extends BaseDialog {

    /**
     * prefix picks the discount endpoint through OrderApiUrls.getDiscountUrl; requestOrder is the
     * order sent for the check.
     */
    public String prefix;
    public InviteCodeListener listener;
    public RequestOrder requestOrder;
    /**
     * Code prefilled into the input in onCreate, but only when StringUtils.isEmpty says it is not
     * empty.
     */
    public String initialCode;

    public interface InviteCodeListener {
        void onInviteCodeChosen(String code);
    }

    @BindView(R.id.input_view)
    public EditText inputView;
    @BindView(R.id.tip_view)
    public TextView tipView;
    @BindView(R.id.dialog_positive_btn)
    public RoundCornerButton positiveBtn;
    @BindView(R.id.dialog_negative_btn)
    public RoundCornerButton negativeBtn;

    public InvitationCodeDialog(@NonNull Context context, DialogManager dialogManager, String prefix, RequestOrder requestOrder, String inviteCode, InviteCodeListener listener) {
        super(context, dialogManager, null, com.vallenix.android.app.ui.R.style.Fb_Dialog);
        this.prefix = prefix;
        this.requestOrder = requestOrder;
        this.initialCode = inviteCode;
        this.listener = listener;
    }

    public void showTip(String msg) {
        tipView.setText(msg);
        tipView.setVisibility(View.VISIBLE);
    }

    /**
     * A null order returns without any request, so the dialog stays open and shows nothing. The
     * order's dealer code is set inside the background call, so the passed order is changed
     * whether the check succeeds or fails.
     */
    public final void applyInviteCode(RequestOrder order, String code) {
        if (order == null) {
            return;
        }
        BlockingApiClient.create(() -> {
            order.setDealerCode(code);
            String url = OrderApiUrls.getDiscountUrl(prefix);
            return BlockingApiClient.request(url, null, JsonUtils2.toJson(order), DiscountInfo.class);
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<DiscountInfo>() {
                    @Override
                    public void onNext(DiscountInfo info) {
                        super.onNext(info);
                        if (listener != null) {
                            listener.onInviteCodeChosen(code);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only an ApiFailException supplies a message for the tip. Other errors go
                        // only to the base subscriber, and the dialog stays open.
                        if (e instanceof ApiFailException) {
                            showTip(((ApiFailException) e).getMsg());
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.order_invitation_code_dialog, null);
        setContentView(root);
        ButterKnife.bind(this, root);

        if (!StringUtils.isEmpty(initialCode)) {
            String groupedCode = TextFormatUtils.groupByFour(initialCode);
            inputView.setText(groupedCode);
            inputView.setSelection(groupedCode.length());
        }
        tipView.setText("");
        // The watcher is added after the initial text is set, so prefilling neither triggers
        // regrouping nor clears the tip.
        inputView.addTextChangedListener(textWatcher);
        negativeBtn.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            );
        positiveBtn.setOnClickListener(v -> {
                // Spaces are stripped, so the code that is sent and reported excludes any spacing
                // in the displayed text. A blank result clears the code through the listener
                // without a server check.
                String code = inputView.getText().toString().replaceAll(" ", "");
                if (CollectionUtils2.isBlank(code)) {
                    if (listener != null) {
                        listener.onInviteCodeChosen("");
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                applyInviteCode(requestOrder, code);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        );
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
            String groupedCode = TextFormatUtils.groupByFour(text);
            // The watcher detaches itself before setText, because setText would fire
            // afterTextChanged again and recurse without end; it reattaches afterwards. The cursor
            // is then put at the end of the regrouped text, even after an edit in the middle.
            inputView.removeTextChangedListener(textWatcher);
            inputView.setText(groupedCode);
            inputView.setSelection(groupedCode.length());
            inputView.addTextChangedListener(textWatcher);
            // Any edit clears an earlier error tip.
            tipView.setText("");
        }
    };
}
