/*
 * Holds the community in communityLiveData and join results in joinLiveData. Both requests run on
 * an IO thread and deliver on the main thread, so the LiveData can be set directly. Loading starts
 * when the model is created, and joinCommunity needs that load to have finished first.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.moment.bean.CommunityInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The community posts are created in. The community is loaded when the model is made; joining
 * reports an InterestState: code 1 joined (data is the community), code 2 failed.
 */
public class CommunityViewModel extends ViewModel {
    public final MutableLiveData<CommunityInfo> communityLiveData = new MutableLiveData<>();
    public final MutableLiveData<InterestState> joinLiveData = new MutableLiveData<>();

    /**
     * Starts loading right away, so observers added later get the community once it arrives.
     */
    public CommunityViewModel() {
        loadCommunity();
    }

    public CommunityInfo getCommunityInfo() {
        return communityLiveData.getValue();
    }

    public MutableLiveData<CommunityInfo> getCommunityLiveData() {
        return communityLiveData;
    }

    public MutableLiveData<InterestState> getJoinLiveData() {
        return joinLiveData;
    }

    public void loadCommunity() {
        Observable.fromCallable(CommunityInfoFetcher::fetchCommunityInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<CommunityInfo>() {
                    @Override
                    public void onNext(CommunityInfo communityInfo) {
                        super.onNext(communityInfo);
                        communityLiveData.setValue(communityInfo);
                    }
                });
    }

    public void joinCommunity() {
        CommunityInfo community = getCommunityInfo();
        // When the community has not loaded yet, a failure is reported and loading starts again,
        // so a later join call can succeed.
        if (community == null) {
            joinLiveData.setValue(new InterestState(2, null, null));
            loadCommunity();
            return;
        }
        Observable.fromCallable(() -> {
            RequestParams params = new RequestParams();
            params.addParam("communityId", community.getId());
            return BlockingApiClient.request(ApiPaths.buildWebAppUrl("/community/join"), params, "{}", Boolean.class);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean joined) {
                        super.onNext(joined);
                        // Only an exact TRUE counts as joined; false or null is reported as a
                        // failure with the community attached.
                        if (Boolean.TRUE.equals(joined)) {
                            // Changes the shared community object and sets it again, so observers
                            // of communityLiveData see the joined state.
                            community.hasJoinCommunity = true;
                            communityLiveData.setValue(community);
                            joinLiveData.setValue(new InterestState(1, null, community));
                        } else {
                            joinLiveData.setValue(new InterestState(2, null, community));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the message and the Throwable are passed in place of the
                        // community.
                        joinLiveData.setValue(new InterestState(2, e.getMessage(), e));
                    }
                });
    }
}
