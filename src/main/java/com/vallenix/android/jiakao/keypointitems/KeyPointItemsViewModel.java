/*
 * Pages through a key point's items for ItemsFragment, using an item offset as the page key. Each
 * loadPage call fetches one page and stamps every item with the response's item type. The first
 * type received is published through itemTypeData. loadMore passes requests on to the base class
 * only when that type is normal.
 */
package com.vallenix.android.jiakao.keypointitems;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

import unnamed.BlockingApiClient;
import unnamed.ApiPaths;
import unnamed.ApiSubscriber;
import unnamed.CollectionUtils2;
import androidx.lifecycle.MutableLiveData;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.RequestParams;

public class KeyPointItemsViewModel extends PagedViewModel<KeyPointItem, Integer> {
    public final int tiCourseId;
    public final int keypointId;

    /**
     * Set only while it holds no value, from the first response to arrive; ItemsFragment observes
     * it.
     */
    public MutableLiveData<Integer> itemTypeData = new MutableLiveData<>();

    public KeyPointItemsViewModel(int tiCourseId, int keypointId) {
        this.tiCourseId = tiCourseId;
        this.keypointId = keypointId;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer lastKey, List<KeyPointItem> lastLoadedData) {
        // The key is the offset of the next item: after a first page of 20 items from offset 0,
        // the next request starts at 20.
        return lastKey + lastLoadedData.size();
    }

    @Override
    public void loadMore(boolean refresh) {
        //非普通状态不允许刷新
        if (itemTypeData.getValue() != null && itemTypeData.getValue() == KeyPointItem.TYPE_NORMAL) {
            super.loadMore(refresh);
        }
    }

    public MutableLiveData<Integer> getItemTypeData() {
        return itemTypeData;
    }

    @Override
    public void loadPage(Integer prevKey, int pageSize, PageCallback<KeyPointItem> callback) {
        BlockingApiClient.create(() -> {
            RequestParams params = new RequestParams();
            params.addParam("ape_course_id", tiCourseId);
            params.addParam("start", prevKey);
            params.addParam("len", pageSize);
            Res res = BlockingApiClient.<Res>request(ApiPaths.buildWebAppUrl(String.format(Locale.CHINA, "/keypoints/%d/items", keypointId)), params, Res.class, false);
            // The page-level type is copied onto each item, replacing any itemType from the item
            // JSON, so rows and tap handling can branch per item.
            if (CollectionUtils2.isNotEmpty(res.keyPointItems)) {
                for (KeyPointItem item : res.keyPointItems) {
                    item.setItemType(res.itemType);
                }
            }
            if (itemTypeData.getValue() == null) {
                itemTypeData.postValue(res.itemType);
            }
            return res.keyPointItems;
        }).subscribe(new ApiSubscriber<List<KeyPointItem>>() {
            @Override
            public void onNext(List<KeyPointItem> data) {
                super.onNext(data);
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                callback.onError(t);
            }
        });
    }

    public static class Res extends BaseData {
        /**
         * The list arrives under one of three keys depending on the item type, and all three map
         * to this field.
         */
        @SerializedName(value = "normalItemVOs", alternate = {"lightItemVOs", "voiceItemVOs"})
        public List<KeyPointItem> keyPointItems;

        public int itemType;
    }
}
