package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.training_camp.summary.FeedSummary;
import io.reactivex.Observable;

public interface FeedApi {
    /**
     * Both calls wrap their result in BaseRsp, and ids are sent as query parameters.
     */
    @GetRequest("/android/article/summary")
    Observable<BaseRsp<FeedSummary>> getArticleSummary(@QueryParam("id") long id);

    @GetRequest("/android/notification/subcommunity")
    Observable<BaseRsp<Boolean>> checkSubCommunityNotification(@QueryParam("subCommunityId") long subCommunityId);
}
