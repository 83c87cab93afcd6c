/*
 * Sends a follow or unfollow, chosen by the relation's current state, and reports through
 * relationState observed for one lifecycle owner. The network result reaches relationState through
 * LiveDataObserver; code 1 flips the relation and calls back true, code 2 shows a toast and calls
 * back false.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Follows or unfollows the user of a relation and flips the relation when the server agrees. The
 * callback gets true on success and false on failure (after a toast).
 */
public class FollowRequester {

    public final MutableLiveData<InterestState> relationState = new MutableLiveData<>();

    public interface RelationService {
        @POST("/android/user/follow")
        Observable<BaseRsp<Boolean>> follow(@Query("ownerId") long targetUserId);

        @POST("/android/user/unfollow")
        Observable<BaseRsp<Boolean>> unfollow(@Query("ownerId") long targetUserId);
    }

    public static RelationService getService() {
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), RelationService.class);
    }

    public void requestFollow(LifecycleOwner owner, UserRelation relation, ResultFunction<Boolean, Boolean> callback) {
        if (relation == null) {
            return;
        }
        // Without this, a second tap would add another observer and flip the relation twice.
        relationState.removeObservers(owner);
        // Reset before observing because observe delivers the current value at once; a leftover 1
        // or 2 from the last request would flip or fail again.
        relationState.setValue(new InterestState(-1));
        relationState.observe(owner, state -> {
            switch (state.getCode()) {
                case 1:
                    // The relation is flipped only on success, so on failure isFollow still names
                    // the action that failed.
                    relation.setIsFollow(!relation.isFollow());
                    relationState.removeObservers(owner);
                    if (callback != null) {
                        callback.apply(true);
                    }
                    break;
                case 2:
                    String msg = state.getMessage();
                    // The server message wins; otherwise a followed relation means unfollow was
                    // tried and gets the unfollow-failed text.
                    ToastUtils.show(StringUtils.isEmpty(msg) ? (relation.isFollow() ? "取消关注失败" : "关注失败") : msg);
                    relationState.removeObservers(owner);
                    if (callback != null) {
                        callback.apply(false);
                    }
                    break;
                default:
                    break;
            }
        });
        // postValue works from any thread; code 0 falls into the default branch and only marks the
        // request as running.
        relationState.postValue(new InterestState(0));
        (relation.isFollow() ? getService().unfollow(relation.getTargetId()) : getService().follow(relation.getTargetId()))
                .map(rsp -> rsp.getData() != null && rsp.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataObserver<>(relationState, relation));
    }
}
