package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.moment.notifications.data.NotificationCount;
import com.vallenix.android.moment.notifications.data.UnReadDetail;
import com.vallenix.android.moment.notifications.data.UnReadNum;

import com.google.common.primitives.Ints;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NotificationCountViewModel extends ViewModel {

    /**
     * Holds the latest counts. Each reply updates the same object in place.
     */
    public MutableLiveData<NotificationCount> countLiveData = new MutableLiveData<>();

    public LiveData<NotificationCount> getCount() {
        return this.countLiveData;
    }

    /**
     * 获取未读的消息数量
     */
    public void fetchUnreadCounts(int... msgTypes) {
        // An empty type list sends no request.
        if (msgTypes.length <= 0) {
            return;
        }
        requestUnreadCounts(msgTypes);
    }

    /**
     * 获取所有未读的消息数量
     */
    public void fetchAllUnreadCounts() {
        // Asks for all nine message types that the reply handler below maps.
        fetchUnreadCounts(1, 2, 3, 4, 9, 5, 6, 7, 8);
    }

    public final void requestUnreadCounts(int[] msgTypes) {
        Observable.fromCallable(() -> {
            RequestParams requestParams = new RequestParams();
            List<Integer> tabIds = new ArrayList<>();
            tabIds.add(5);
            tabIds.add(3);
            // The tab ids 5 and 3 are always sent, whatever types are asked for.
            requestParams.addParam("tabIds", GsonProvider.getGson().toJson(tabIds));
            requestParams.addParam("msgType", String.format(Locale.getDefault(), "[%s]", TextUtils.join(",", Ints.asList(msgTypes))));
            String url = ApiPaths.buildWebAppUrl("/notification/explore");
            return (UnReadDetail) BlockingApiClient.request(url, requestParams, UnReadDetail.class, false);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<UnReadDetail>() {
            @Override
            public void onNext(UnReadDetail unReadDetail) {
                super.onNext(unReadDetail);
                // Types missing from a reply keep their earlier counts, because the current value
                // is reused.
                NotificationCount data = countLiveData.getValue();
                if (data == null) {
                    data = new NotificationCount();
                }
                data.setExploreShow(unReadDetail.isExploreShow());
                data.setExperienceShow(unReadDetail.isExperienceShow());
                data.setShowTabIds(unReadDetail.getShowTabIds());
                //未读消息
                List<UnReadNum> unReads = unReadDetail.getUnreads();
                // A null unread list from the server would throw here. Unknown types are ignored.
                for (UnReadNum unReadNum : unReads) {
                    int type = unReadNum.getMsgType();
                    switch (type) {
                        case 1:
                            data.setFavoriteCount(unReadNum.getUnreadNum());
                            break;
                        case 2:
                            data.setCommentCount(unReadNum.getUnreadNum());
                            break;
                        case 3:
                            data.setFollowCount(unReadNum.getUnreadNum());
                            break;
                        case 4:
                            data.setForwardCount(unReadNum.getUnreadNum());
                            break;
                        case 9:
                            data.setAtCount(unReadNum.getUnreadNum());
                            break;
                        case 5:
                            data.setQuestionNewCount(unReadNum.getUnreadNum());
                            break;
                        case 6:
                            data.setQuestionAnswerCount(unReadNum.getUnreadNum());
                            break;
                        case 7:
                            data.setQuestionEssenceCount(unReadNum.getUnreadNum());
                            break;
                        case 8:
                            data.setQuestionCloseCount(unReadNum.getUnreadNum());
                            break;
                    }
                }
                countLiveData.setValue(data);
            }
        });
    }
}
