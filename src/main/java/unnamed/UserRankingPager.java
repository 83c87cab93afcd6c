/*
 * Paged loader for a course's user ranking that uses scores as page keys. Paging starts from -1,
 * and each next key is the score of the last user loaded. Requests run on IO and results arrive on
 * the main thread. Both failed responses and stream errors reach the page callback's onError.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class UserRankingPager extends PagedViewModel<UserInfo, Double> {

    public int courseId;

    public UserRankingPager(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public Double getInitialPage() {
        return -1d;
    }

    @Override
    public Double getNextKey(Double pageInfo, List<UserInfo> loadedData) {
        if (CollectionUtils.isEmpty(loadedData)) {
            // An empty page gives no next key.
            return null;
        }
        // Example: if the last user on a page scored 87.5, the next request asks for page key
        // 87.5.
        return loadedData.get(loadedData.size() - 1).getScore();
    }

    @Override
    public void loadPage(Double pageInfo, int pageCount, final PageCallback<UserInfo> callback) {
        RankingApi.getInstance().listRankedUsers(courseId, pageInfo, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<List<UserInfo>>>() {
                    @Override
                    public void onNext(BaseRsp<List<UserInfo>> rsp) {
                        super.onNext(rsp);
                        // A null or unsuccessful response is reported through onError.
                        if (rsp != null && rsp.isSuccess()) {
                            callback.onSuccess(rsp.getData());
                        } else {
                            callback.onError(new IllegalStateException("Ranking request failed"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

}
