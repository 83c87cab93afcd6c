/*
 * Gathers a sale-center buyer's checkout choices (address, agreement signing, dealer code, earnest
 * id, trade channel) and turns them into a payment through a PayPresenter. createOrder first
 * clears any agreement choice. It then asks PayApiProvider for pre-order info and passes the
 * SaleOrder, with or without that info, to IPayViewModelDefaults.createOrder. submitOrder builds a
 * RequestOrder from the base class, adds the stored choices and hands it to startPay, which
 * delegates to the presenter. Activity results reach the view model through a listener registered
 * in createWithPresenter and are republished on activityResultLiveData.
 */
package com.vallenix.android.business.salecenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.BasePayViewModel;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.Collections;

import unnamed.Consumer;
import unnamed.BasePayCallback;
import unnamed.IPayViewModelDefaults;
import unnamed.PayApiProvider;
import unnamed.SaleOrder;
import unnamed.PayViewHelper;
import unnamed.StringUtils;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class SaleCentersPayViewModel extends BasePayViewModel implements FbActivity.ActivityResultListener {
    /**
     * Set once in the constructor; every payment started by startPay goes through this presenter.
     */
    public final PayPresenter payPresenter;
    public MutableLiveData<DiscountInfo> discountInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<SaleOrder> orderInfoLiveData = new MutableLiveData<>();
    public Address address;
    public boolean signAgreement;
    /**
     * Sent with the order only when signAgreement is true and this id is above zero.
     */
    public long signedAgreementId;
    /**
     * Copied into every order that createRequestOrder builds.
     */
    public String dealerCode;
    public long userEarnestId;
    /**
     * Stays null until setTradeChannel is called; submitOrder passes it on as it is.
     */
    public PayApis.TradeChannel tradeChannel;
    /**
     * Holds the latest activity result, so an observer attached later still receives the most
     * recent one.
     */
    public final MutableLiveData<ActivityResult2> activityResultLiveData = new MutableLiveData<>();

    @Override
    public MutableLiveData<SaleOrder> getOrderInfoLiveData() {
        return orderInfoLiveData;
    }

    /**
     * The only constructor takes a presenter, so a new instance can come only from the factory in
     * createWithPresenter.
     */
    public SaleCentersPayViewModel(PayPresenter presenter) {
        super();
        payPresenter = presenter;
    }

    /**
     * Returns the instance kept in the activity's ViewModelStore; createWithPresenter must have
     * run for this activity first, since the default factory has no presenter to pass.
     */
    public static SaleCentersPayViewModel getViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(SaleCentersPayViewModel.class);
    }

    public static SaleCentersPayViewModel create(FbActivity activity) {
        // Builds a default presenter for the activity and defers to createWithPresenter.
        return createWithPresenter(activity, new PayPresenter(activity, new BasePayCallback(activity, null)));
    }

    public static SaleCentersPayViewModel createWithPresenter(FbActivity activity, PayPresenter presenter) {
        // The factory runs only when the activity has no stored instance yet; otherwise the
        // existing view model, with its earlier presenter, is kept and the new presenter is not
        // used.
        ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new SaleCentersPayViewModel(presenter);
            }
        }).get(SaleCentersPayViewModel.class);
        // The listener looks the view model up again for each result instead of capturing one
        // instance.
        activity.addActivityResultListener((requestCode, resultCode, data) -> SaleCentersPayViewModel.getViewModel(activity).onActivityResult(requestCode, resultCode, data));
        // May return an instance created by an earlier call, not by the factory above.
        return getViewModel(activity);
    }

    @Override
    public RequestOrder createRequestOrder() {
        // The base may return null; that null is passed back unchanged, and submitOrder then
        // stops.
        RequestOrder order = super.createRequestOrder();
        if (order != null) {
            order.setDealerCode(dealerCode);
            order.setUserEarnestId(userEarnestId);
            // bizContext is copied only when order info, its product and a non-empty bizContext
            // all exist; otherwise whatever the base order holds is kept.
            if (orderInfoLiveData.getValue() != null && orderInfoLiveData.getValue().getProduct() != null && !StringUtils.isEmpty(orderInfoLiveData.getValue().getProduct().getBizContext())) {
                order.setBizContext(orderInfoLiveData.getValue().getProduct().getBizContext());
            }
        }
        return order;
    }

    @Override
    public void startPay(FbActivity activity, String userTicket, RequestOrder order, PayApis.TradeChannel tradeChannel, DiscountInfo.InstalmentInfo instalmentInfo, Consumer<Integer> onPayDone) {
        // Only the trade channel, order and instalment info reach the presenter, so callers such
        // as submitOrder can pass null for the activity and the callback.
        payPresenter.pay(tradeChannel, order, instalmentInfo);
    }

    public long getSignedAgreementId() {
        return signedAgreementId;
    }

    public boolean isSignAgreement() {
        return signAgreement;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // postValue allows the call from any thread; observers get the value later on the main
        // thread, and several posts made before that run may reach them as only the last one.
        activityResultLiveData.postValue(new ActivityResult2(requestCode, resultCode, data));
        return false;
    }

    /**
     * Immutable record of one onActivityResult call; data may be null.
     */
    public static class ActivityResult2 {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResult2(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @Override
    public MutableLiveData<DiscountInfo> getDiscountInfoLiveData() {
        return discountInfoLiveData;
    }

    /**
     * Address and agreement are written onto the order before the discount check, but nothing is
     * paid unless discount info is present. Example: signAgreement true with signedAgreementId 0
     * sets the sign flag but no id list.
     */
    public void submitOrder() {
        RequestOrder order = createRequestOrder();
        if (order == null) {
            return;
        }
        if (address != null) {
            // The long id is cast to int, so only its low 32 bits are sent.
            order.setUserAddressId((int) address.getId());
        }
        if (isSignAgreement()) {
            order.setSignAgreement(isSignAgreement());
            if (getSignedAgreementId() > 0) {
                order.setUserSignedAgreementIds(Collections.singletonList(getSignedAgreementId()));
            }
        }
        // Without discount info there is no current instalment choice, so no payment is started.
        if (getDiscountInfoLiveData().getValue() == null) {
            return;
        }
        DiscountInfo.InstalmentInfo instalmentInfo = getDiscountInfoLiveData().getValue().currInstalmentInfo;
        // Passed in the userTicket slot of startPay.
        String kePrefix = "gwy";
        startPay(null, kePrefix, order, tradeChannel, instalmentInfo, null);
    }

    @Override
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
        // Stores the code locally for createRequestOrder and also runs the default dealer-code
        // handling.
        IPayViewModelDefaults.setDealerCode(this, dealerCode);
    }

    public boolean hasOrderInfo() {
        return orderInfoLiveData.getValue() != null;
    }

    /**
     * Stores the address whose id submitOrder puts on the order.
     */
    public void setAddress(Product product, Address address) {
        this.address = address;
    }

    public void setSignAgreement(boolean signAgreement, long signId) {
        this.signAgreement = signAgreement;
        this.signedAgreementId = signId;
    }

    /**
     * Stores the channel that submitOrder passes to startPay.
     */
    public void setTradeChannel(Product product, PayApis.TradeChannel tradeChannel) {
        this.tradeChannel = tradeChannel;
    }

    @Override
    public void createOrder(SaleOrder saleOrder) {
        // Each new order starts unsigned, so a signature chosen for an earlier order is not
        // carried over.
        setSignAgreement(false, 0L);
        Consumer<SaleOrder> orderConsumer = order -> {
            IPayViewModelDefaults.createOrder(this, order);
        };
        // With no order or no product there is nothing to price, so the pre-order lookup is
        // skipped and the order is forwarded as it is.
        if (saleOrder == null || saleOrder.getProduct() == null) {
            orderConsumer.accept(saleOrder);
            return;
        }
        // A quantity of zero or less is sent as 1, e.g. 0 gives 1 and 3 stays 3; the discount info
        // may still be null here.
        RequestOrder requestOrder =
                RequestOrder.create(
                        saleOrder.getProduct(),
                        getDiscountInfoLiveData().getValue(),
                        saleOrder.getProduct().getItemQuantity() <= 0 ? 1 : saleOrder.getProduct().getItemQuantity(),
                        PayViewHelper.buildOrderItems(saleOrder.getCustomerServiceOptions()));
        requestOrder.setBizContext(saleOrder.getProduct().getBizContext());
        // The order is forwarded after onData and after onApiException; in the error case it
        // carries no pre-order info.
        PayApiProvider.get().getPreOrderInfo("gwy", requestOrder).subscribe(new ApiObserver<BaseRsp<PreOrderInfoWrapper>>() {
            @Override
            public void onData(BaseRsp<PreOrderInfoWrapper> data) {
                saleOrder.setPreOrderInfo(data.getData());
                orderConsumer.accept(saleOrder);
            }

            @Override
            public void onApiException(ApiException apiException) {
                // Keeps ApiObserver's own handling of the error before the order continues.
                super.onApiException(apiException);
                orderConsumer.accept(saleOrder);
            }
        });

    }

    /**
     * Copied into every order that createRequestOrder builds.
     */
    public void setUserEarnestId(long userEarnestId) {
        this.userEarnestId = userEarnestId;
    }
}
