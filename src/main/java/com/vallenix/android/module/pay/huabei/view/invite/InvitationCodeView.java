/*
 * Row that shows an entered invitation code and its discount, and opens InvitationCodeDialog when
 * tapped. setViewModel stores the view model and prefix and observes two live data sources. Order
 * info hides or shows the row by whether the product allows invite codes; discount info refreshes
 * the labels through showInvitationInfo. A tap reads the current order and, inside an FbActivity,
 * opens the dialog with a fresh request order. A chosen code is stored in inputCode and pushed to
 * the view model.
 */
package com.vallenix.android.module.pay.huabei.view.invite;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PayDisplayUtils;
import unnamed.IPayViewModel;
import unnamed.SaleOrder;
import unnamed.StringUtils;
import unnamed.ViewHelper2;

@Deprecated
public class InvitationCodeView extends FbLinearLayout {
    public InvitationCodeView(Context context) {
        super(context);
    }

    public InvitationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvitationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IPayViewModel viewModel;
    public String prefix;
    /**
     * Last code chosen in the dialog, passed as the dialog's initial text on the next tap; it
     * starts as null.
     */
    public String inputCode;

    /**
     * The discount text appears only when discountInfo is non-null and has a non-empty invitation
     * code. It shows the deal fee with two decimals in the default locale. The code label is
     * always filled from inputCode, whatever the info holds.
     */
    public static void showInvitationInfo(View view, String inputCode, DiscountInfo discountInfo) {
        ViewHelper2 helper = new ViewHelper2(view);
        String discountStr = "";
        if (discountInfo != null) {
            if (!StringUtils.isEmpty(discountInfo.getInvitationCode())) {
                discountStr = String.format("优惠%.2f元", discountInfo.getDealFee());
            }
        }
        String message = PayDisplayUtils.formatGroupedNumber(inputCode);
        helper.setText(R.id.pay_invitation_code, message);
        helper.setText(R.id.pay_invitation_code_detail, discountStr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.pay_invitation_code_view, this, true);
        // A missing view model, a missing order live data or no current order ends the click with
        // only tracking, so no dialog opens until an order has loaded.
        setOnClickListener(v -> {
            if (viewModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (viewModel.getOrderInfoLiveData() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SaleOrder saleOrder = viewModel.getOrderInfoLiveData().getValue();
            if (saleOrder == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Activity activity = ActivityUtils.getActivityFromContext(context);
            // Outside an FbActivity no dialog is shown, because the dialog needs that activity's
            // DialogManager.
            if (activity instanceof FbActivity) {
                InvitationCodeDialog dialog = new InvitationCodeDialog((FbActivity) activity, ((FbActivity) activity).getDialogManager(), prefix, viewModel.createRequestOrder(), inputCode, code -> {
                    inputCode = code;
                    viewModel.setDealerCode(code);
                });
                dialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setViewModel(LifecycleOwner lifecycleOwner, IPayViewModel viewModel, String prefix) {
        this.prefix = prefix;
        this.viewModel = viewModel;
        viewModel.getOrderInfoLiveData().observe(lifecycleOwner, k -> {
            setVisibility(k == null || k.getProduct() == null || !k.getProduct().isInviteCodeEnable() ? View.GONE : View.VISIBLE);
        });
        viewModel.getDiscountInfoLiveData().observe(lifecycleOwner, discountInfo -> {
            showInvitationInfo(this, discountInfo.getInvitationCode(), discountInfo);
        });
    }
}
