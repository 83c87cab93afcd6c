/*
 * Drives checkout for one sale center through the shared pay view model. payWithAgreement either
 * submits the order at once or first shows an agreement. In the second case it registers a
 * one-shot result listener that records the signed contract id. applyChosenContent turns the
 * user's chosen content, if any, into a SaleOrder and asks the view model to create it.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.vallenix.android.business.salecenter.AgreementUtils;
import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;

public class SalePayHandler {

    public final GuideCenter.SaleCenter saleCenter;
    public final SaleCentersPayViewModel payViewModel;

    public SalePayHandler(GuideCenter.SaleCenter saleCenter, SaleCentersPayViewModel payViewModel) {
        this.saleCenter = saleCenter;
        this.payViewModel = payViewModel;
    }

    public SaleCentersPayViewModel getPayViewModel() {
        return payViewModel;
    }

    public boolean isSaleMode() {
        // A missing sale center counts as not in sale mode; only mode value 1 returns true.
        return saleCenter != null && saleCenter.getSaleMode() == 1;
    }

    public void payWithAgreement(final FbActivity activity) {
        // The agreement is required only when the current order info needs one and it has not been
        // signed yet.
        if (AgreementUtils.isAgreementNeeded(payViewModel.getOrderInfoLiveData().getValue()) && !payViewModel.isSignAgreement()) {
            // The listener is added before the agreement is shown, so it is already in place when
            // the result comes back. It only marks the agreement signed with the contract id and
            // does not submit the order. Results that AgreementUtils does not handle return false
            // and leave the listener registered.
            activity.addActivityResultListener(new FbActivity.ActivityResultListener() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                    if (AgreementUtils.handleActivityResult(activity, requestCode, resultCode, "gwy", payViewModel.getOrderInfoLiveData().getValue(),
                            salesEarnestContractId -> payViewModel.setSignAgreement(true, salesEarnestContractId))) {
                        activity.removeActivityResultListener(this);
                        return true;
                    }
                    return false;
                }
            });
            AgreementUtils.showAgreement(activity, "gwy", payViewModel.getOrderInfoLiveData().getValue());
            return;
        }
        payViewModel.submitOrder();
    }

    public boolean applyChosenContent(ContentSPUDetail contentSPUDetail) {
        // Missing chosen content still creates an order, with null, and reports false to the
        // caller.
        if (!contentSPUDetail.isHasUserChosenContent() || contentSPUDetail.getChosenContent() == null) {
            payViewModel.createOrder(null);
            return false;
        }
        SaleOrder order = new SaleOrder(contentSPUDetail.getChosenContent());
        // The customer's service options are merged before they are put on the order.
        order.setCustomerServiceOptions(Customer.mergeServiceOptions(contentSPUDetail.getCustomer()));
        payViewModel.createOrder(order);
        return true;
    }
}
