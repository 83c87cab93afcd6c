/*
 * Retrofit interface that fetches an article summary by id and checks a sub-community's
 * notification flag, each returned as an Observable of a BaseRsp wrapper.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.training_camp.summary.FeedSummary;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedApi {
    @GET("/android/article/summary")
    Observable<BaseRsp<FeedSummary>> getArticleSummary(@Query("id") long id);

    @GET("/android/notification/subcommunity")
    Observable<BaseRsp<Boolean>> checkSubCommunityNotification(@Query("subCommunityId") long subCommunityId);
}
