/*
 * Holds the like and favorite request state of a screen as a ViewModel with two LiveData fields.
 * like and favor post a sending state, call the Retrofit service on the io scheduler with the flag
 * inverted, and map the response data to a boolean. The result is handed on the main thread to a
 * LiveDataObserver created with the item id. getLikeState and getFavorLiveData always return the
 * same LiveData instances, optionally reset first.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Likes and favorites of feed items (type 1 article, 3 post, 5 question). Each request reports
 * 0 when sent, then 1 on success or 2 on failure through the matching state LiveData.
 */
public class LikeHelper extends ViewModel {

    public final MutableLiveData<InterestState> likeState = new MutableLiveData<>();
    public final MutableLiveData<InterestState> favorState = new MutableLiveData<>();

    public interface LikeService {
        @POST("/android/like")
        Observable<BaseRsp<Boolean>> like(@Query("id") long id, @Query("type") int type,
                                          @Query("like") boolean like, @Query("reqId") long reqId,
                                          @Query("pageId") String pageId);

        @POST("/android/favorite")
        Observable<BaseRsp<Boolean>> favorite(@Query("id") long id, @Query("type") int type,
                                              @Query("favorite") boolean favorite, @Query("reqId") long reqId,
                                              @Query("pageId") String pageId);
    }

    /**
     * The service is looked up from RetrofitServiceCache on every call, against the HeraApi host.
     */
    public static LikeService getService() {
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), LikeService.class);
    }

    /**
     * clear resets the state to -1 first, so a new observer does not see the previous result.
     */
    public MutableLiveData<InterestState> getLikeState(boolean clear) {
        if (clear) {
            // setValue applies immediately, so the reset is in place before the caller observes;
            // it must be called on the main thread.
            likeState.setValue(new InterestState(-1));
        }
        return likeState;
    }

    public MutableLiveData<InterestState> getFavorLiveData(boolean clear) {
        if (clear) {
            favorState.setValue(new InterestState(-1));
        }
        return favorState;
    }

    /**
     * liked is the current state: true cancels the like, false adds it.
     */
    public void like(boolean liked, long id, int type, long reqId, String pageId) {
        // postValue can be called from any thread; the sending state 0 reaches observers
        // asynchronously on the main thread.
        likeState.postValue(new InterestState(0));
        // The server receives the wanted state, !liked. A null data field is mapped to false,
        // because RxJava 2 streams cannot carry null.
        getService().like(id, type, !liked, reqId, pageId)
                .map(rsp -> rsp.getData() != null && rsp.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataObserver<>(likeState, id));
    }

    /**
     * favored is the current state: true removes the favorite, false adds it.
     */
    public void favor(boolean favored, long id, int type, long reqId, String pageId) {
        favorState.postValue(new InterestState(0));
        // Same flow as like: sending state first, then the inverted flag, with null data read as
        // false.
        getService().favorite(id, type, !favored, reqId, pageId)
                .map(rsp -> rsp.getData() != null && rsp.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataObserver<>(favorState, id));
    }
}
