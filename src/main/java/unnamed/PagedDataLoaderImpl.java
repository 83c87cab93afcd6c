/*
 * ViewModel loader for a group's paged items and one detail item, working on state it inherits
 * (detailId, startId, hasData, hasMore, loadError, disposables). Each page is requested from the
 * API service on an io thread with startId, key and limit, and the result goes to the page
 * callback. The first page also posts whether any data exists. Each subscription is added to
 * disposables. PagedLoaderFactory builds the loader from its four stored values so a
 * ViewModelProvider can create it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;

import com.vallenix.android.common.data.BaseData;

import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class PagedDataLoaderImpl extends BasePagedLoader {
    public long groupId;


    public PagedDataLoaderImpl(long start, long detailId, long groupId, long minId) {
        super(start, detailId, minId);
        this.groupId = groupId;
    }

    // 使用构造时传入的 detailId 加载详情
    @Override
    public void loadDetail(long detailId, @NonNull MutableLiveData<BaseData> detailSuccessLd) {
        // postValue is used for both the result and the null posted on failure, because the
        // subscriber runs on an io thread, not the main thread.
        Disposable disposable = ApiClient.getService()
                .getDetail(this.detailId)
                .subscribeOn(Schedulers.io())
                .subscribe(baseRsp -> {
                    detailSuccessLd.postValue(baseRsp.getDataWhenSuccess());
                }, throwable -> {
                    detailSuccessLd.postValue(null);
                    loadError.postValue(throwable);
                });
        disposables.add(disposable);

    }

    @Override
    public void loadPage(Integer key, int limit, PageCallback<BaseData> callback) {
        // A null success payload becomes an empty list, because an RxJava map function may not
        // return null.
        Disposable disposable = ApiClient.getService().getGroupPage(groupId, startId, key, limit)
                .map(baseRsp -> {
                    if (baseRsp.getDataWhenSuccess() == null) {
                        return new ArrayList<>();
                    }
                    return baseRsp.getDataWhenSuccess();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    // Only the first page (key 0) decides hasData; an empty first page posts false
                    // and is delivered as an empty result.
                    if (key == 0) {
                        if (data.size() == 0) {
                            hasData.postValue(false);
                            data = null;
                        } else {
                            hasData.postValue(true);
                        }
                    }
                    // A page shorter than limit ends paging; for example, limit 20 with 12 items
                    // sets hasMore to false.
                    if (data == null || data.size() < limit) {
                        hasMore = false;
                    }
                    List<BaseData> result = new ArrayList<>();
                    if (data != null) {
                        result.addAll(data);
                    }
                    callback.onSuccess(result);

                }, throwable -> {
                    // A failure is reported both to loadError and to the page callback.
                    loadError.postValue(throwable);
                    callback.onError(throwable);
                });
        disposables.add(disposable);
    }

    public static class PagedLoaderFactory implements ViewModelProvider.Factory {

        public final long groupId;
        public final long detailId;
        /**
         * Unlike the other fields this one is not final, so startId can be changed before create
         * builds the loader.
         */
        public long startId;
        public final long minId;

        public PagedLoaderFactory(long start, long detailId, long groupId, long minId) {
            this.startId = start;
            this.detailId = detailId;
            this.minId = minId;
            this.groupId = groupId;
        }

        @NonNull
        @Override
        public PagedDataLoaderImpl create(@NonNull Class modelClass) {
            // modelClass is ignored; the factory always builds a PagedDataLoaderImpl from its
            // stored values.
            return new PagedDataLoaderImpl(startId, detailId, groupId, minId);
        }
    }
}
