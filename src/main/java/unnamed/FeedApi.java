package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.training_camp.summary.FeedSummary;

public interface FeedApi {
    /**
     * Both calls wrap their result in BaseRsp, and ids are sent as query parameters.
     */
    @GetRequest("/android/article/summary")
    Observable2<BaseRsp<FeedSummary>> getArticleSummary(@QueryParam("id") long id);

    @GetRequest("/android/notification/subcommunity")
    Observable2<BaseRsp<Boolean>> checkSubCommunityNotification(@QueryParam("subCommunityId") long subCommunityId);
}
