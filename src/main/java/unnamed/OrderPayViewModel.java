/*
 * Builds order-creation requests and loads product details for the pay flow. createOrder wraps one
 * goods item, with content type 0 and quantity 1, into a RequestOrder. Each selected service
 * option becomes an affiliated item of that goods item, and the request is submitted through
 * PayApiClient. fetchProduct loads a product through the user service and converts the response
 * data to a Product.
 */
package unnamed;

import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderPayViewModel extends SaleCentersPayViewModel {

    public OrderPayViewModel(PayPresenter presenter) {
        super(presenter);
    }

    public Observable<BaseRsp<UnPaidOrder>> createOrder(String dynamicKey, long goodsId, List<Customer.CustomerServiceOption> serviceOptions) {
        RequestOrder requestOrder = new RequestOrder();
        RequestOrder.Item item = new RequestOrder.Item();
        item.setContentType(0);
        item.setProductId(goodsId);
        item.setQuantity(1);
        // Each option becomes one affiliated item of quantity 1, typed and identified by its order
        // content; for example, two options give the main item two affiliated items.
        if (CollectionUtils2.isNotEmpty(serviceOptions)) {
            List<RequestOrder.Item> affiliatedItems = new ArrayList<>();
            for(Customer.CustomerServiceOption option : serviceOptions) {
                RequestOrder.Item affiliatedItem = new RequestOrder.Item();
                affiliatedItem.setContentType(option.getOrderContent().getContentType());
                affiliatedItem.setProductId(option.getOrderContent().getContentId());
                affiliatedItem.setQuantity(1);

                affiliatedItems.add(affiliatedItem);
            }
            if (!CollectionUtils.isEmpty(affiliatedItems)){
                item.setAffiliatedItems(affiliatedItems);
            }
        }
        // The request always carries exactly one top-level item.
        requestOrder.setContents(Collections.singletonList(item));
        // The server's BaseRsp<UnPaidOrder> is delivered through the returned Observable.
        return PayApiClient.getInstance().payApis().getUnpaidOrder(dynamicKey, requestOrder);
    }

    // 获取商品详情
    public Observable<Product> fetchProduct(String dynamicServiceKey, long productId) {
        return UserServices.getUserService().getProduct(dynamicServiceKey, productId)
                .flatMap(rsp -> {
                    // An unsuccessful response is thrown as an ApiException with the response
                    // message, which the Observable emits as an error.
                    if (rsp == null || !rsp.isSuccess()) {
                        throw new ApiException(rsp.getMessage());
                    }
                    // Successful data is mapped by ProductConverter into the single Product
                    // emitted downstream.
                    return Observable.just(ProductConverter.convert(rsp.getData()));
                });
    }

}
