/*
 * Wraps the user order endpoints as RxJava Observables. Each public method fetches the Retrofit
 * interface from the default cache and calls the matching endpoint. Except for getOrderDetail,
 * each also subscribes on the io scheduler and delivers on the Android main thread. No state is
 * kept; INSTANCE only gives callers one object to call.
 */
package unnamed;

import com.vallenix.android.module.pay.data.UserPrizeExpressInfo;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's orders: detail, cancel, delivery address and gift delivery. Answers arrive on the
 * main thread.
 */
public class OrderApis {
    public static final OrderApis INSTANCE = new OrderApis();

    /**
     * Paths begin with "/", so Retrofit resolves them from the host of the service key and drops
     * any path that key has.
     */
    public interface Api {
        /**
         * start is an item offset and len the page size.
         */
        @GET("/android/v3/user_orders")
        Observable<BaseRsp<List<UserOrder>>> listOrders(@Query("only_earnest") boolean onlyEarnest,
                                                        @Query("start") int start, @Query("len") int len);

        @GET("/android/v3/user_orders/{orderId}")
        Observable<BaseRsp<UserOrder>> getOrderDetail(@Path("orderId") long orderId);

        @POST("/android/v3/user_orders/{orderId}/cancel")
        Observable<BaseRsp<Boolean>> cancelOrder(@Path("orderId") long orderId);

        @GET("/android/v3/user_orders/{orderId}/prize_express")
        Observable<BaseRsp<UserPrizeExpressInfo>> getPrizeExpress(@Path("orderId") long orderId);

        /**
         * A POST whose only data, the address id, goes in the query string.
         */
        @POST("/android/v3/express_product_sets/{expressProductSetId}/address")
        Observable<BaseRsp<Boolean>> updateOrderAddress(@Path("expressProductSetId") long expressProductSetId,
                                                        @Query("user_address_id") int addressId);
    }

    public static OrderApis getInstance() {
        return INSTANCE;
    }

    public static Api getApi() {
        // Looked up on every call with the current service key rather than held in a field.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), Api.class);
    }

    /**
     * A page of the user's orders, newest first; onlyEarnest keeps deposit orders waiting for their
     * final payment.
     */
    public Observable<BaseRsp<List<UserOrder>>> listOrders(boolean onlyEarnest, int start, int len) {
        return getApi().listOrders(onlyEarnest, start, len).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseRsp<UserOrder>> getOrderDetail(long orderId) {
        // No schedulers are applied here, so threading is left to the subscriber.
        return getApi().getOrderDetail(orderId);
    }

    public Observable<BaseRsp<Boolean>> cancelOrder(long orderId) {
        return getApi().cancelOrder(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseRsp<UserPrizeExpressInfo>> getPrizeExpress(long orderId) {
        return getApi().getPrizeExpress(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Moves one parcel (express product set) of the order to another of the user's addresses.
     */
    public Observable<BaseRsp<Boolean>> updateOrderAddress(long expressProductSetId, int addressId) {
        return getApi().updateOrderAddress(expressProductSetId, addressId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
