/*
 * Sale-center screen for premium classes, reached by two routes. It pins the guide lookup to one
 * category and steers purchases to the premium pay route. It overrides how guide data is
 * requested, rewrites the pay URL given to the guides, and supplies a history entry listing the
 * user's own classes. That history is fetched page by page on subscription and emitted as one
 * complete list. Picking an entry opens that class's home screen.
 */
package com.vallenix.android.module.jingpinban.buy;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.common.PrimeLectureItem;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.HistorySource;
import io.reactivex.Observable;
import unnamed.PrimeLectureApi;
import unnamed.Router;
import unnamed.RouteRequest;

@Route(value = {"/jingpinban/buy", "/sale/guide/center/primelecture"}, priority = 1)
public class JPBSaleCenterActivity extends SaleCentersActivity {
    @RequestParam
    public String source;
    @RequestParam
    public int saleGuideId;

    @Override
    public void loadCenter(String guideName, long saleGuideId, RspObserver<GuideCenter> callback) {
        // The guideName and saleGuideId arguments are ignored: the category is fixed and the id
        // comes from the route parameter, widened from int to long.
        super.loadCenter("primelecture", this.saleGuideId, callback);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> saleGuides, String tiCourse) {
        // fix payUrl
        if (TextUtils.isEmpty(source)) {
            // The tiCourse argument is ignored in favour of the activity's own field, and source
            // is added only when non-empty. For example, source "a" and tiCourse "b" give
            // "/jingpinban/pay?source=a&tiCourse=b", while an empty source gives
            // "/jingpinban/pay?tiCourse=b".
            super.showGuides(saleGuides, String.format("/jingpinban/pay?tiCourse=%s", this.tiCourse));
        } else {
            super.showGuides(saleGuides, String.format("/jingpinban/pay?source=%s&tiCourse=%s", source, this.tiCourse));
        }
    }

    @Override
    public HistorySource<PrimeLectureItem> getHistoryEntry() {
        return new HistorySource<PrimeLectureItem>() {
            @Override
            public String getLectureName() {
                return "我的精品班";
            }

            @Override
            public String getLabel(PrimeLectureItem entry) {
                return entry.getTitle();
            }

            @Override
            public void onSelected(FbActivity activity, PrimeLectureItem entry) {
                // 进入对应的精品班
                Router router = Router.getInstance();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uri("/jingpinban/home");
                builder.addParam("lectureId", entry.getId());
                builder.addParam("tiCourse", tiCourse);
                // The fixed value "salehistory" marks this entry point in the parameters passed to
                // the home route.
                builder.addParam("source", "salehistory");
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                router.route(activity, builder.build());
            }

            @NonNull
            @Override
            public Observable<List<PrimeLectureItem>> loadHistory() {

                // Paging runs inside create, so nothing is requested until subscription, and
                // blockingFirst holds the subscribing thread for every page. RxJava's create
                // passes an exception thrown by a request to the emitter's onError.
                return Observable.create(emitter -> {
                    List<PrimeLectureItem> lectureItems = new LinkedList<>();
                    // Page number; each request asks for 10 items starting at index * 10.
                    int index = 0;
                    while (true) {
                        BaseRsp<List<PrimeLectureItem>> lectureItemsRsp =
                                PrimeLectureApi.getInstance().listMyLectures(
                                        tiCourse,
                                        index * 10,
                                        10)
                                        .blockingFirst();
                        // An empty page ends the loop, so an empty first page emits an empty list.
                        if (CollectionUtils2.isEmpty(lectureItemsRsp.getData())) {
                            //空列表
                            break;
                        }
                        lectureItems.addAll(lectureItemsRsp.getData());
                        // Example: with 23 items, offsets 0, 10 and 20 are fetched, and the last
                        // page holds 3 items, fewer than 10, so the loop stops with all 23. With
                        // 20 items, the second page brings the count up to the total of 20, so no
                        // third request is made.
                        if (lectureItemsRsp.getData().size() < 10 || lectureItemsRsp.getTotal() <= lectureItems.size()) {
                            //最后一页
                            break;
                        }
                        index++;
                    }

                    // The whole list is emitted once, after all pages have loaded, followed by
                    // completion.
                    emitter.onNext(lectureItems);
                    emitter.onComplete();
                });
            }
        };
    }
}
