/*
 * Sends a request to remove a post and reports progress through a LiveData of InterestState,
 * adding the page id given at construction. deletePost posts state 0 at once, then runs the
 * blocking request on the io scheduler, handing results to a LiveDataObserver that holds the same
 * LiveData and the post.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.business.moment.bean.Post;

public class PostDeleteViewModel
extends ViewModel
{
	public String pageId;
	public MutableLiveData<InterestState> result;

	public PostDeleteViewModel(final String pageId) {
		this.result = new MutableLiveData<InterestState>();
		this.pageId = pageId;
	}

	public void deletePost(final Post post) {
		final RequestParams requestParams = new RequestParams();
		requestParams.addParam("postId", post.getId());
		// reqId comes from the post's extend info, or -1 when it has none; pageId is sent only
		// when it is non-empty.
		long long1;
		if (post.getExtendInfo() != null) {
			long1 = post.getExtendInfo().getReqId();
		}
		else {
			long1 = -1L;
		}
		requestParams.addParam("reqId", long1);
		if (!StringUtils.isEmpty(this.pageId)) {
			requestParams.addParam("pageId", this.pageId);
		}
		this.result.postValue(new InterestState(0));
		Observable.fromCallable(() -> BlockingApiClient.request(ApiPaths.buildWebAppUrl("/post/remove"), requestParams, "{}", Boolean.class)).subscribeOn(Schedulers.io()).subscribe(new LiveDataObserver<>(this.result, post));
		StatisticsLogger.trackWithId(30040505L);
	}

	/**
	 * Passing true posts state -1 to the LiveData before returning it.
	 */
	public LiveData<InterestState> getDeleteResult(final boolean b) {
		if (b) {
			this.result.postValue(new InterestState(-1));
		}
		return this.result;
	}
}
