/*
 * Holds the member pay page's state as LiveData and drives the payment. selectProduct publishes
 * the chosen item and, when it has a product, prices it through the base model's createOrder.
 * setCoupon hands a coupon to loadCoupon. refreshMemberState has to be called before paying,
 * because the pay listener set in startPay calls onPaid, which reports those stored fields. onPaid
 * broadcasts a member-state sync, logs the purchase and shows a success dialog that finishes the
 * activity with RESULT_OK.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.BasePayViewModel;

import unnamed.Consumer;
import unnamed.OrderPresenter;
import unnamed.PayResultDialog;
import unnamed.ProductItem;
import unnamed.SaleOrder;
import unnamed.StatisticsLogger;

/**
 * View model of the member pay page: the chosen product, its discount (coupon) and the payment.
 * A paid membership makes the app reload member states ("sync.member.status").
 */
public class PayViewModel extends BasePayViewModel {

    /**
     * The overridden getters return these instances, so code written against the base view model
     * observes the same LiveData as the page.
     */
    public final MutableLiveData<DiscountInfo> discountInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<SaleOrder> orderInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<ProductItem> selectedProduct = new MutableLiveData<>();

    // 本次购买，支付成功后上报
    public int memberType;
    public String memberName;
    public String productTitle;
    public long productId;
    public String tradeChannel;

    @Override
    public MutableLiveData<SaleOrder> getOrderInfoLiveData() {
        return orderInfoLiveData;
    }

    @Override
    public MutableLiveData<DiscountInfo> getDiscountInfoLiveData() {
        return discountInfoLiveData;
    }

    public MutableLiveData<ProductItem> getSelectedProduct() {
        return selectedProduct;
    }

    public boolean isProductSelected() {
        // True only when an item is set and it carries a product; an item without a product counts
        // as nothing selected.
        return selectedProduct.getValue() != null && selectedProduct.getValue().getProduct() != null;
    }

    /**
     * The chosen product is priced again, with the best coupon the server finds for it.
     */
    public void selectProduct(ProductItem item) {
        selectedProduct.setValue(item);
        // The item is published even when it is null or has no product, so observers see the
        // change, but no order is created for it.
        if (item != null && item.getProduct() != null) {
            createOrder(new SaleOrder(item.getProduct()));
        }
    }

    public void setCoupon(Coupon coupon) {
        loadCoupon(coupon);
    }

    /**
     * Remembers the purchase being paid; once it is paid, member states are reloaded and the
     * purchase is reported.
     */
    public void refreshMemberState(int memberType, String memberName, String productTitle, long productId, String tradeChannel) {
        // Only stores the values; nothing is reported until onPaid reads them.
        this.memberType = memberType;
        this.memberName = memberName;
        this.productTitle = productTitle;
        this.productId = productId;
        this.tradeChannel = tradeChannel;
    }

    @Override
    public void startPay(FbActivity activity, String bizType, RequestOrder requestOrder, PayApis.TradeChannel payChannel, DiscountInfo.InstalmentInfo instalmentInfo, Consumer<Integer> consumer) {
        // The listener is attached before the branches below, so whichever pay call runs already
        // has it in place.
        OrderPresenter orderPresenter = new OrderPresenter(activity, bizType, null);
        orderPresenter.setPayListener(() -> onPaid(activity));
        // A zero fee takes the free-order path whatever channel was picked; for example, a fee of
        // 0 with WEIXIN still goes to handleFreeOrder.
        if (requestOrder.getPayFee() == 0) {
            orderPresenter.handleFreeOrder(requestOrder);
        } else if (PayApis.TradeChannel.ALIPAY == payChannel || PayApis.TradeChannel.ALIPAY_HB == payChannel) {
            // Both Alipay channels use the instalment call and pass instalmentInfo through
            // unchanged.
            orderPresenter.payWithInstalment(requestOrder, instalmentInfo);
        } else if (PayApis.TradeChannel.WEIXIN == payChannel) {
            orderPresenter.payByWeixin(requestOrder);
        }
    }

    public void onPaid(FbActivity activity) {
        // Sent through LocalBroadcastManager, so only receivers registered inside this app process
        // get it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("sync.member.status"));
        StatisticsLogger.track("fb_vip_pay_success", "member_type", memberName, "vip_type", memberType,
                "product", productTitle, "product_id", productId, "trade_channel", tradeChannel);
        // The result is set and the activity finished only when the dialog invokes its callback,
        // not right after payment.
        PayResultDialog.showPaySuccess(activity, () -> {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });
    }
}
