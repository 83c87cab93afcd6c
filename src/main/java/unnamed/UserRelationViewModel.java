/*
 * Holds one LiveData of InterestState for a user relation and drives follow or unfollow requests
 * into it. toggleFollow picks the endpoint from the relation's current follow flag, and the
 * request carries the target id as ownerId. postRequest sets state 0 before subscribing a
 * LiveDataObserver that updates the same LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.vallenix.android.business.moment.bean.UserRelation;

public class UserRelationViewModel extends ViewModel {
    public MutableLiveData<InterestState> relationState = new MutableLiveData<>();

    public MutableLiveData<InterestState> getRelationState(boolean reset) {
        if (reset) {
            // setValue applies the -1 state at once, so this call must run on the main thread.
            relationState.setValue(new InterestState(-1));
        }
        return relationState;
    }


    public void toggleFollow(UserRelation relation) {
        if (relation.isFollow()) {
            requestRelation(relation, relationState, "/user/unfollow");
        } else {
            requestRelation(relation, relationState, "/user/follow");
        }
    }


    public final void requestRelation(UserRelation relation, MutableLiveData<InterestState> liveData,
                                 String url) {
        RequestParams params = new RequestParams();
        params.addParam("ownerId", relation.getTargetId());
        postRequest(relation, liveData, params, url);
    }

    public final void postRequest(Object tag, MutableLiveData<InterestState> liveData, RequestParams params, String url) {
        liveData.postValue(new InterestState(0));
        BlockingApiClient.create(() ->
                BlockingApiClient.request(ApiPaths.buildWebAppUrl(url), params, "{}", Boolean.class))
                .subscribe(new LiveDataObserver<>(liveData, tag));
    }
}
