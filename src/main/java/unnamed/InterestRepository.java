/*
 * A ViewModel that holds one LiveData of interest request state and sends add or remove requests
 * for an id in the background. Each request first posts a state with code 0, then runs a blocking
 * API call on the io scheduler and passes the result to a LiveDataObserver keyed by the id.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class InterestRepository extends ViewModel {
    public MutableLiveData<InterestState> interestState = new MutableLiveData<>();


    public MutableLiveData<InterestState> getInterestState(boolean clear) {
        if (clear) {
            // setValue updates at once and, as LiveData requires, must run on the main thread; it
            // resets the state to code -1 before returning.
            interestState.setValue(new InterestState(-1));
        }

        return interestState;
    }

    public void setInterest(long id, boolean interest) {
        // A true flag sends the remove path and false sends the add path.
        if (interest) {
            postInterestRequest(id, interestState, "/column/interest/remove");
        } else {
            postInterestRequest(id, interestState, "/column/interest/add");
        }
    }


    public final void postInterestRequest(long id,
                                     MutableLiveData<InterestState> state,
                                     String api) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("id", id);
        sendInterestRequest(id, state, requestParams, api);
    }

    public final void sendInterestRequest(Object cacheKey, MutableLiveData<InterestState> state, RequestParams params, String api) {
        // postValue is used so this can be called from any thread.
        state.postValue(new InterestState(0));
        Observable.fromCallable(() ->
                BlockingApiClient.request(ApiPaths.buildWebAppUrl(api), params, "{}", Boolean.class))
                .subscribeOn(Schedulers.io())
                .subscribe(new LiveDataObserver<>(state, cacheKey));
    }
}
