/*
 * Pages through the lecture search service for one course prefix, using an item offset as the page
 * key. The setters hold the query state: setKeyword and setLocationId call reload on a real
 * change, while setFilterParams only stores values for the next reload. reload clears the pages
 * and fetches again only when there is a keyword or a filter, so an empty query leaves an empty
 * list.
 */
package com.vallenix.android.ke.search;

import android.text.TextUtils;

import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.List;

import unnamed.ApiFactory;
import unnamed.CollectionUtils2;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

public class SearchLectureViewModel extends PagedViewModel<Goods, Integer> {
    public final String prefix;

    public String keyword;
    public String targetExamType;
    public String lectureType;
    public String teachChannelType;
    public String priceType;
    public int locationId;

    /**
     * Total count from the latest successful response; reload resets it to 0.
     */
    public int total;

    public SearchLectureViewModel(String prefix) {
        this.prefix = prefix;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void loadPage(Integer key, int size, PageCallback<Goods> callback) {
        ApiFactory.getService().searchContents(prefix, keyword, locationId, lectureType, priceType,
                        targetExamType, teachChannelType, key, size)
                .subscribe(new BaseApiObserver<BaseRsp<List<Goods>>>() {

                    @Override
                    public void onErrorResult(int code, Throwable error) {
                        super.onErrorResult(code, error);
                        callback.onError(error);
                    }

                    @Override
                    public void onResult(BaseRsp<List<Goods>> BaseRsp) {
                        // A response that arrives but reports failure is turned into an exception
                        // and sent down the same error path as a transport error.
                        if (!BaseRsp.isSuccess()) {
                            ApiRspContentException error = new ApiRspContentException(
                                    BaseRsp.getCode(), BaseRsp.getMessage());
                            super.onErrorResult(BaseRsp.getCode(), error);
                            callback.onError(error);
                        } else {
                            // Set before onSuccess so that observers of the load state read the
                            // matching total.
                            total = BaseRsp.getTotal();
                            callback.onSuccess(BaseRsp.getData());
                        }
                    }
                });
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer key, List<Goods> data) {
        // The key is the offset of the next item: a first page of 20 items from key 0 gives 20,
        // and 15 more give 35.
        return data.size() + key;
    }

    public void reload() {
        total = 0;
        reset();
        if (!TextUtils.isEmpty(keyword) || !isFilterEmpty()) {
            refresh();
        }
    }

    public void setFilterParams(String targetExamType, String lectureType, String teachChannelType, String priceType) {
        this.targetExamType = targetExamType;
        this.lectureType = lectureType;
        this.teachChannelType = teachChannelType;
        this.priceType = priceType;
    }

    public void setKeyword(String keyword) {
        // While any filter is set, the same keyword still reloads, so submitting again after
        // changing filters fetches again. TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(this.keyword, keyword) || !isFilterEmpty()) {
            this.keyword = keyword;
            reload();
        }
    }

    public void setLocationId(int locationId) {
        // locationId starts at 0, so setting 0 before any other value triggers nothing.
        if (this.locationId != locationId) {
            this.locationId = locationId;
            reload();
        }
    }

    public boolean isFilterEmpty() {
        // The four fields start null, and joinSelectedIds gives an empty string when nothing
        // specific is picked, so only real choices make the filter non-empty.
        return CollectionUtils2.isEmpty(targetExamType) &&
                CollectionUtils2.isEmpty(lectureType) &&
                CollectionUtils2.isEmpty(teachChannelType) &&
                CollectionUtils2.isEmpty(priceType);
    }

    public int getLocationId() {
        return locationId;
    }
}
