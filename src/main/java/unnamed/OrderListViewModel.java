/*
 * Pages the user's orders by item offset for PagedViewModel. The first key is 0, and each next key
 * adds the size of the page just loaded. loadPage fetches that window through OrderApis and
 * reports to the page callback. cancelOrder calls the cancel endpoint and refreshes the list on
 * success.
 */
package unnamed;

import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

/**
 * Pages of the user's orders by item offset.
 */
public class OrderListViewModel extends PagedViewModel<UserOrder, Integer> {
    public final boolean onlyEarnest;

    public OrderListViewModel(boolean onlyEarnest) {
        this.onlyEarnest = onlyEarnest;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<UserOrder> page) {
        // Offset 0 with a page of 20 orders gives 20; an empty page gives the same offset again.
        return offset + page.size();
    }

    @Override
    public void loadPage(Integer offset, int pageSize, PageCallback<UserOrder> callback) {
        OrderApis.getInstance().listOrders(onlyEarnest, offset, pageSize)
                .subscribe(new ApiObserverNew<BaseRsp<List<UserOrder>>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // The base observer's handling runs first, then the pager learns of the
                        // failure.
                        callback.onError(e);
                    }

                    @Override
                    public void onData(BaseRsp<List<UserOrder>> rsp) {
                        // The list is passed on as returned.
                        callback.onSuccess(rsp.getData());
                    }
                });
    }

    /**
     * A cancelled order is shown again with its new state.
     */
    public void cancelOrder(UserOrder order) {
        OrderApis.getInstance().cancelOrder(order.getId()).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> rsp) {
                // Boolean.TRUE.equals also treats a null result as a failure.
                if (Boolean.TRUE.equals(rsp.getData())) {
                    ToastUtils.show("订单已取消");
                    refresh();
                } else {
                    ToastUtils.show("取消失败");
                }
            }
        });
    }
}
