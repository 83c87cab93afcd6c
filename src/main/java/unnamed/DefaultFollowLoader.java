/*
 * Loads pages of the recommended follow feed, keeping only posts and articles from each page of
 * typed entries and handing them to the paging callback. The next cursor is the score of the last
 * item loaded, and the first page starts from a null cursor. If that first page yields nothing,
 * the loader fetches default users to follow instead, reports an empty page and an error to the
 * callback, and publishes the users through followResult.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowItemData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowResp;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class DefaultFollowLoader extends PagedViewModel<BaseData ,Long> {

    public MutableLiveData<DefaultFollowResp<List<DefaultFollowItemData>>> followResult = new MutableLiveData<>();

    @Override
    public void loadPage(Long cursor, int page, final PageCallback<BaseData> callback) {
        HeraApi.createService()
                .getRecommendFollowList(page, cursor)
                .onErrorReturn(throwable -> new BaseRsp<>())
                .flatMap(rsp -> {
                    List<RecommendInfo> list = rsp.getData();
                List<BaseData> datas = new ArrayList<>();
                // A null list leaves datas empty, and entries of any type other than 3 or 1 are
                // dropped.
                for(int i=0; list != null && i<list.size(); i++) {
                    RecommendInfo itemData = list.get(i);
                    // 3: post, 1: article
                    if(itemData.getType() == 3) {
                        datas.add(itemData.getData(Post.class));
                    } else if(itemData.getType() == 1) {
                        datas.add(itemData.getData(Article.class));
                    }
                }
                // Only the first page, whose cursor is null from getInitialPage, falls back to
                // default users; an empty later page still goes to onSuccess, and getNextKey then
                // returns null for it.
                if(cursor == null && datas.isEmpty()) {
                    return HeraApi.createService()
                            .getDefaultFollowUsers();
                }
                callback.onSuccess(datas);
                return Observable.just(new DefaultFollowResp<List<DefaultFollowItemData>>(true));
            }).onErrorReturn(throwable -> new DefaultFollowResp<List<DefaultFollowItemData>>())
                .subscribe(new ApiSubscriber<DefaultFollowResp<List<DefaultFollowItemData>>>() {
                    @Override
                    public void onNext(DefaultFollowResp<List<DefaultFollowItemData>> rsp) {
                        if(rsp.isHide()){
                            return;
                        }
                        List<DefaultFollowItemData> followData = rsp.getData();
                        callback.onSuccess(new ArrayList<>());
                        callback.onError(new Exception());

                        if(CollectionUtils2.isNotEmpty(followData)) {//有推荐数据
                           // local view types: 1 = top item, 2 = bottom item
                           DefaultFollowItemData itemData0 = new DefaultFollowItemData();
                           itemData0.setLocalViewType(1);
                           DefaultFollowItemData itemDataN = new DefaultFollowItemData();
                           itemDataN.setLocalViewType(2);
                           // Example: three users become five items, the top marker, the three
                           // users and the bottom marker; an empty or null list gets no markers.
                           followData.add(0,itemData0);
                           followData.add(itemDataN);
                        }
                        // postValue hands the value to observers on the main thread, whichever
                        // thread this runs on.
                        followResult.postValue(rsp);
                    }
                });
    }

    public LiveData<DefaultFollowResp<List<DefaultFollowItemData>>> getFollowResult() {
        return followResult;
    }

    @Override
    public Long getNextKey(Long aCursor, List<BaseData> datas) {
        if (CollectionUtils2.isEmpty(datas)) {
            return null;
        }
        // Example: if the last item is a Post with score 500, the next request uses cursor 500; an
        // empty page or a last item of another type yields null.
        BaseData data = datas.get(datas.size() - 1);
        if(data instanceof Article) {
            return ((Article) data).getScore();
        } else if(data instanceof Post) {
            return ((Post) data).getScore();
        }
        return null;
    }

    @Override
    public Long getInitialPage() {
        return null;
    }
}
