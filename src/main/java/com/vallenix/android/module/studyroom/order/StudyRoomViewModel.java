package com.vallenix.android.module.studyroom.order;

import com.vallenix.android.module.studyroom.home.service.ConsumableOrder;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.ApiHelper;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

/**
 * Paged source for consumable orders. The page key is an offset, starting at 0.
 */
public class StudyRoomViewModel extends PagedViewModel<ConsumableOrder, Integer> {
    public boolean refreshing = false;

    /**
     * Paging continues only while refreshing is true. Nothing shown here sets it to true, so after
     * the first page hasMore reports false.
     */
    @Override
    public boolean isFullPage(List<ConsumableOrder> previousPage, List<ConsumableOrder> nextPage, int pageSize) {
        return this.refreshing;
    }

    @Override
    public Integer getInitialPage() {
        return Integer.valueOf(0);
    }

    @Override
    public void loadPage(final Integer key, int pageSize, final PageCallback<ConsumableOrder> pageCallback) {
        ApiHelper.getQrCodeLoginApi().queryOrders(key, pageSize).subscribe(new BaseRspObserver<List<ConsumableOrder>>() {
            @Override
            public void onErrorResult(int code, Throwable throwable) {
                pageCallback.onError(throwable);
            }

            @Override
            public void onRspData(List<ConsumableOrder> list) {
                pageCallback.onSuccess(list);
                // The flag is cleared only on success. An error leaves refreshing as it was.
                StudyRoomViewModel.this.refreshing = false;
            }
        });
    }

    @Override
    public Integer getNextKey(Integer key, List<ConsumableOrder> list) {
        // The next key is the accumulated offset: the current key plus the size of the page just
        // loaded. For example, two pages of 10 give keys of 10 and then 20. A null page gives 0.
        return Integer.valueOf(list == null ? 0 : key.intValue() + list.size());
    }
}
