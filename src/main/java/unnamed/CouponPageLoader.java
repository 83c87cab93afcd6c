/*
 * Loads coupon lists page by page for a paged view model, using the item offset as the page key. A
 * CouponPageSource does the blocking fetch for one page, and loadPage wraps that fetch with
 * BlockingApiClient.create and passes the list or the error to the page callback.
 * StatusCouponSource queries coupons by a status code and marks each one available only when the
 * status is 0. OrderCouponSource posts an order as JSON and asks for coupons that can or cannot be
 * used with it. Both sources log a statistics event about whether the page came back empty.
 */
package unnamed;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.PagingResponse;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 优惠券列表页Loader
 *
 */
public class CouponPageLoader extends PagedViewModel<Coupon, Integer> {

    public static class StatusCouponSource implements CouponPageSource {
        public final int status;

        public StatusCouponSource(int status) {
            this.status = status;
        }

        @Override
        public List<Coupon> fetchPage(int offset, int pageSize) throws Exception {
            // Paging is offset-based: start is an item index and len is the page size, which
            // matches getNextKey advancing by the number of items received.
            RequestParams params = new RequestParams();
            params.addParam("status", status);
            params.addParam("start", offset);
            params.addParam("len", pageSize);

            PagingResponse<Coupon> data = BlockingApiClient.request(
                    OrderApiUrls.userCouponsUrl(),
                    params,
                    new TypeToken<PagingResponse<Coupon>>() {
                    }.getType(),
                    false);

            // The null-or-empty check guards the loop. Status 0 sets available to true on every
            // coupon, and any other status sets it to false.
            if (CollectionUtils2.isNotEmpty(data.getDatas())) {
                for (Coupon coupon : data.getDatas()) {
                    coupon.setAvailable(status == 0);
                }
            }

            // Logged only for the first page of status 0, so later pages and other statuses do not
            // send this event again.
            if (status == 0 && offset == 0) {
                StatisticsLogger.trackWithId(40011200L, "优惠券状态", CollectionUtils2.isNotEmpty(data.getDatas()) ? "有可用优惠券" : "无可用优惠券");
            }
            return data.getDatas();
        }
    }

    /**
     * 下单页优惠券列表
     */
    public static class OrderCouponSource implements CouponPageSource {
        // 可用：10
        public final int type;
        public final String urlPath;
        public final RequestOrder order;

        public OrderCouponSource(int type, String urlPath, RequestOrder order) {
            this.type = type;
            this.urlPath = urlPath;
            this.order = order;
        }

        @Override
        public List<Coupon> fetchPage(int offset, int pageSize) throws Exception {
            RequestParams params = new RequestParams();
            // 入参是否可用
            params.addParam("available", type == 10);
            params.addParam("start", offset);
            params.addParam("len", pageSize);

            // Unlike the status query, the order is serialized with JsonUtils2 and sent as the
            // request body, and the same start and len paging applies to coupons matched against
            // that order.
            PagingResponse<Coupon> data = BlockingApiClient.request(
                    OrderApiUrls.orderCouponsUrl(urlPath),
                    params,
                    JsonUtils2.toJson(order),
                    new TypeToken<PagingResponse<Coupon>>() {
                    }.getType());


            // Both branches log under the same event id. Only the label differs, chosen by whether
            // type is 10.
            if (type == 10) {
                StatisticsLogger.trackWithId(20013003L, "有可用优惠券", !CollectionUtils2.isNotEmpty(data.getDatas()) ? "无" : "有");
            } else {
                StatisticsLogger.trackWithId(20013003L, "不可用优惠券", !CollectionUtils2.isNotEmpty(data.getDatas()) ? "无" : "有");
            }
            return data.getDatas();
        }
    }

    /**
     * Supplies every page. loadPage keeps no other state between calls.
     */
    public final CouponPageSource source;

    public CouponPageLoader(CouponPageSource source) {
        this.source = source;
    }

    @Override
    public Integer getInitialPage() {
        // Offsets start at 0, so the first request asks for items from the beginning.
        return 0;
    }

    @Override
    public Integer getNextKey(Integer key, List<Coupon> datas) {
        // Example: key 0 with 20 coupons returned gives 20, so the next request starts at item 20.
        // An empty page returns the same key.
        return key + datas.size();
    }

    @Override
    public void loadPage(Integer offset, int pageSize, PageCallback<Coupon> callback) {
        // No scheduler is set here, so the thread the blocking fetch runs on depends on
        // BlockingApiClient.create. Each handler calls super first, so ApiSubscriber's own
        // handling runs before the callback is told.
        BlockingApiClient.create(() -> source.fetchPage(offset, pageSize))
                .subscribe(new ApiSubscriber<List<Coupon>>() {
                    @Override
                    public void onNext(List<Coupon> coupons) {
                        super.onNext(coupons);
                        callback.onSuccess(coupons);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        callback.onError(error);
                    }
                });
    }

    public interface CouponPageSource {

        List<Coupon> fetchPage(int offset, int pageSize) throws Exception;

    }


}
