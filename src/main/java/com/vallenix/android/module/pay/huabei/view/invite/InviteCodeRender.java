/*
 * Places an InviteCodeView in a container and drives invite code entry through
 * InviteCodeInputDialog. bindView fills the view from the current discount info or a default code,
 * and sets a click listener that opens the dialog; the dialog passes the submitted code to
 * submitCode. submitCode either clears the code locally or asks PayApiProvider for a pre-order
 * with the code. On success it stores the code in the view model and shows the returned deal fee.
 * The codeView and dialog fields are shared by these steps, so bindView must run before
 * submitCode.
 */
package com.vallenix.android.module.pay.huabei.view.invite;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.InviteCodeInputDialog;
import androidx.lifecycle.LifecycleOwner;
import unnamed.IPayViewModel;
import unnamed.PayApiProvider;
import unnamed.ViewUtils;

public class InviteCodeRender {

    public final IPayViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;
    public InviteCodeView codeView;
    /**
     * The dialog opened by the latest click; each click replaces it.
     */
    public InviteCodeInputDialog dialog;

    public InviteCodeRender(IPayViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void submitCode(String code) {
        // An empty code skips the server, clears the dealer code and resets the view with a zero
        // fee, which leaves the discount label blank.
        if (TextUtils.isEmpty(code)) {
            viewModel.setDealerCode("");
            dialog.dismiss();
            codeView.updateInviteInfo("", 0);
            return;
        }
        RequestOrder requestOrder = viewModel.createRequestOrder();
        requestOrder.setDealerCode(code);
        PayApiProvider.get().getPreOrder(requestOrder)
                .subscribe(new ApiObserverNew<BaseRsp<DiscountInfo>>(lifecycleOwner) {
                    @Override
                    public void handleError(Throwable e) {
                        // A content error keeps the dialog open with the server message as its
                        // tip. Any other error goes to the base observer's handling.
                        if (e instanceof ApiRspContentException) {
                            if (dialog != null) {
                                dialog.showTip(((ApiRspContentException) e).message);
                            }
                        } else {
                            super.handleError(e);
                        }
                    }

                    @Override
                    public void onData(BaseRsp<DiscountInfo> data) {
                        viewModel.setDealerCode(code);
                        codeView.updateInviteInfo(code, data.getData().getDealFee());
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    public void bindView(ViewGroup container, InviteCodeView codeView, String defaultInput) {
        this.codeView = codeView;
        container.removeAllViews();

        // Existing discount info takes priority over defaultInput, so an accepted code survives
        // rebinding. With no info, the fee is 0.
        DiscountInfo info = viewModel.getDiscountInfoLiveData().getValue();
        codeView.updateInviteInfo(info != null ? info.getInvitationCode() : defaultInput, info != null ? info.getDealFee() : 0);
        codeView.setOnClickListener(v -> {
            Activity activity = ActivityUtils.getActivityFromView(v);
            if (!(activity instanceof FbActivity)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            dialog = new InviteCodeInputDialog((FbActivity) activity, ((FbActivity) activity).getDialogManager(), null, codeView.getInviteCode(), code -> {
                submitCode(code);
            });
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewUtils.addMatchParentView(container, codeView);
    }
}
