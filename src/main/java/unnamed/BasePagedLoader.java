/*
 * Holds the ids a paged list needs and the LiveData it reports through, and leaves page loading to
 * subclasses through loadPage with a page key, a limit and a callback. Subclasses add their Rx
 * requests to disposables, which are disposed of when the view model is cleared.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.common.data.BaseData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model that loads a list page by page (loadPage) and, for lists under a detail, the detail
 * itself. It tells whether the first page had rows, whether more pages follow, the last load
 * error and, for rank lists, the user's own rank. Requests are disposed of with the model.
 */
public abstract class BasePagedLoader extends ViewModel {
    public final long startId;
    public final long detailId;
    public final long roomId;

    /**
     * A plain field, not LiveData, so changing it notifies no observer; it starts true so the
     * first page is always asked for.
     */
    public boolean hasMore = true;
    public final MutableLiveData<Boolean> hasData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> loadError = new MutableLiveData<>();
    public final MutableLiveData<BaseData> myRank = new MutableLiveData<>();
    /**
     * clear() disposes of the requests but keeps the container usable.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BasePagedLoader(long startId, long detailId, long roomId) {
        this.startId = startId;
        this.detailId = detailId;
        this.roomId = roomId;
    }

    public abstract void loadPage(Integer key, int limit, PageCallback<BaseData> callback);

    public void loadDetail(long detailId, @NonNull MutableLiveData<BaseData> detailLiveData) {
    }

    public void loadById(long id, @NonNull MutableLiveData<BaseData> liveData) {
        // Loads through loadDetail, which does nothing unless overridden, so the LiveData is left
        // unchanged by default.
        loadDetail(id, liveData);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
