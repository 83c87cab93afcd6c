/*
 * Loads pages of recommended experience items from HeraApi and turns each response into one flat
 * list of BaseData. Header markers come first when the requested user is the current user,
 * followed by the displayable recommendations. loadTopic returns the topic request unchanged.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class RecommendFeedLoader extends BaseLoader {
    @Override
    public Observable<List<BaseData>> loadPage(Long userId, int pageKey) {
        return HeraApi.createService().getExperienceList(pageKey, userId)
                .flatMap(response -> {
                    List<RecommendInfo> recommends = response.getData();
                    List<BaseData> baseDatas = new ArrayList<>();
                    // A null userId never gets headers; for the current user they are added on
                    // every page, not only the first.
                    if (userId != null && userId.equals(getCurrentUserId())) {
                        baseDatas.add(BaseLoader.TOP_HEADER);
                        baseDatas.add(BaseLoader.SUB_HEADER);
                    }
                    // Null or empty data still emits a list, holding only the headers if any.
                    if (ListUtils.isNotEmpty(recommends)) {
                        for (RecommendInfo recommendInfo : recommends) {
                            if (isDisplayable(recommendInfo)) {
                                // Type 3 flags its post and type 1 its article as a local
                                // recommendation; other types are added unflagged.
                                if (recommendInfo.getType() == 3) {
                                    recommendInfo.getPost().setLocalRecommendExperience(true);
                                } else if (recommendInfo.getType() == 1) {
                                    recommendInfo.getArticle().setLocalRecommendExperience(true);
                                }
                                baseDatas.add(recommendInfo);
                            }
                        }
                    }
                    return Observable.just(baseDatas);
                });
    }

    @Override
    public Observable<BaseRsp<Topic>> loadTopic() {
        return HeraApi.createService().getExperienceInfo();
    }
}
