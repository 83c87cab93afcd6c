/*
 * Holds the product and discount state of an order page as LiveData and asks the server which
 * discount applies to one product. initProduct loads the base discount and posts a new ProductHub
 * that holds the product and, when one came back, the same DiscountInfo as both the default and
 * the selected discount. applyCoupon and applyInvitationCode each rebuild the order from the
 * current hub's product and carry over the other choice from the selected discount. They then post
 * the updated hub, or post the error to errorData. Both need a hub already posted, since they read
 * it through currentHub.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.activity.base_new.ProductHub;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;

public class DiscountViewModel extends ViewModel {
    // 传给接口地址的业务标识，默认 gwy
    public final String bizKey;

    /**
     * Each successful load posts a hub here, and postValue lets those posts come from any thread.
     */
    public MutableLiveData<ProductHub> productHubData = new MutableLiveData<>();

    public MutableLiveData<Throwable> errorData = new MutableLiveData<>();

    public DiscountViewModel() {
        this("gwy");
    }

    public DiscountViewModel(String bizKey) {
        this.bizKey = bizKey;
    }

    /**
     * The request runs on the io scheduler, and its results arrive on the main-thread scheduler.
     */
    public void loadDiscount(Product product) {
        requestDiscountInfo(product)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<DiscountInfo>() {
                    @Override
                    public void onNext(DiscountInfo discountInfo) {
                        super.onNext(discountInfo);
                        applyDiscountInfo(product, discountInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 优惠信息获取失败时仍然展示商品
                        ProductHub hub = createProductHub();
                        hub.setProductInfo(product);
                        productHubData.postValue(hub);
                    }
                });
    }

    /**
     * The order is built inside the deferred call, so product fields are read when the stream is
     * subscribed, not when this method returns. Query parameters are null, and the order JSON is
     * the request body.
     */
    public Observable<DiscountInfo> requestDiscountInfo(Product product) {

        return BlockingApiClient.create(() -> {
            RequestOrder requestOrder = buildRequestOrder(product);

            return BlockingApiClient.request(
                    OrderApiUrls.getDiscountUrl(bizKey), null,
                    requestOrder.writeJson(),
                    DiscountInfo.class);

        });
    }

    /**
     * Overridable. Every new hub this class creates comes from here.
     */
    public ProductHub createProductHub() {
        return new ProductHub();
    }

    /**
     * Final, so every discount request has the same shape: one item of quantity 1 for the product,
     * pay fee from getPrice, total fee from getPayPrice, and the biz context only when it is
     * non-empty.
     */
    public final RequestOrder buildRequestOrder(Product product) {
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setPayFee(product.getPrice());
        requestOrder.setTotalFee(product.getPayPrice());
        if (!StringUtils.isEmpty(product.getBizContext())) {
            requestOrder.setBizContext(product.getBizContext());
        }
        RequestOrder.Item item = new RequestOrder.Item();
        item.setQuantity(1);
        item.setProductId(product.getProductId());
        item.setContentType(product.getContentType());
        requestOrder.setContents(Collections.singletonList(item));
        return requestOrder;
    }


    /**
     * Null until the first posted hub is dispatched. postValue delivers on the main thread later,
     * so a read just after posting may still see the previous hub.
     */
    public ProductHub currentHub() {
        return productHubData.getValue();
    }

    public LiveData<ProductHub> getProductHubData() {
        return productHubData;
    }

    public void initProduct(Product product) {
        loadDiscount(product);
    }

    public void applyDiscountInfo(Product product, DiscountInfo discountInfo) {
        ProductHub hub = createProductHub();
        hub.setProductInfo(product);
        // A null discount still posts the product, leaving both discount slots unset on the new
        // hub.
        if (discountInfo != null) {
            hub.setDefaultDiscountInfo(discountInfo);
            hub.setSelectedDiscountInfo(discountInfo);
        }

        productHubData.postValue(hub);
    }

    /**
     * The hub is read on the calling thread and must already have been posted.
     */
    public void requestCouponDiscount(Coupon coupon, String invitationCode) {
        ProductHub hub = currentHub();
        Product product = hub.getProductInfo();

        // Unlike loadDiscount, no subscribeOn is set here. A null coupon or an empty invitation
        // code leaves that field out of the order.
        BlockingApiClient.create(() -> {
            RequestOrder requestOrder = buildRequestOrder(product);
            if (coupon != null) {
                requestOrder.setCouponId(coupon.getCouponId());
            }
            if (!CollectionUtils2.isEmpty(invitationCode)) {
                requestOrder.setDealerCode(invitationCode);
            }

            DiscountInfo data = BlockingApiClient.request(
                    OrderApiUrls.getDiscountUrl(bizKey), null,
                    JsonUtils2.toJson(requestOrder),
                    DiscountInfo.class);

            return data;
        }).subscribe(new ApiSubscriber<DiscountInfo>() {
            @Override
            public void onNext(DiscountInfo discountInfo) {
                super.onNext(discountInfo);
                // The same hub object is changed in place and posted again. Its default discount
                // stays as the first load set it, and only the selected discount changes.
                hub.setProductInfo(product);
                // The coupon and code are stored on the returned discount, so a later applyCoupon
                // or applyInvitationCode can read the other value back.
                discountInfo.setUserCoupon(coupon);
                discountInfo.setInvitationCode(invitationCode);
                hub.setSelectedDiscountInfo(discountInfo);
                productHubData.postValue(hub);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure leaves the hub unchanged and only posts the error.
                errorData.postValue(e);
            }
        });

    }

    public void applyCoupon(Coupon coupon) {
        ProductHub hub = currentHub();
        // Keeps the selected discount's invitation code, or uses an empty string when no discount
        // is selected.
        requestCouponDiscount(coupon, hub.getSelectedDiscountInfo() == null ? "" : hub.getSelectedDiscountInfo().getInvitationCode());
    }

    public void applyInvitationCode(String code) {
        ProductHub hub = currentHub();
        // Keeps the selected discount's coupon, or uses null when no discount is selected, so only
        // the code changes.
        requestCouponDiscount(hub.getSelectedDiscountInfo() == null ? null : hub.getSelectedDiscountInfo().getUserCoupon(), code);
    }
}
