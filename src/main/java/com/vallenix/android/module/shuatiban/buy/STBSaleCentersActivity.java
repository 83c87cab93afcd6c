/*
 * Sale page for the course, registered on two routes, that customizes the shared sale center. Its
 * history entry lists the user's owned items by paging through the API, and choosing one opens the
 * course home. The center is always loaded under the key "primeshuati". Buy links point to
 * /shuatiban/pay with tiCourse, plus source when it is set.
 */
package com.vallenix.android.module.shuatiban.buy;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.shuatiban.common.ShuatiItem;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.HistorySource;
import io.reactivex.Observable;
import unnamed.PrimeShuatiApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * 购买展示页面
 */
@Route(value = {"/shuatiban/buy", "/sale/guide/center/primeshuati"}, priority = 1)
public class STBSaleCentersActivity extends SaleCentersActivity {

    @RequestParam
    public String source;

    @Override
    public HistorySource<ShuatiItem> getHistoryEntry() {
        return new HistorySource<ShuatiItem>() {
            @Override
            public String getLectureName() {
                return "我的专项突破";
            }

            @NonNull
            @Override
            public Observable<List<ShuatiItem>> loadHistory() {
                // All pages are fetched synchronously inside the emitter, blocking on each request
                // on the subscribing thread. The combined list is emitted once at the end.
                return Observable.create(
                        observableEmitter -> {
                            List<ShuatiItem> primeElites = new LinkedList<>();
                            int start = 0;
                            int len = 10;
                            // 分页拉取全部条目，直到某页不满或已达总数
                            while (true) {
                                BaseRsp<List<ShuatiItem>> rsp =
                                        PrimeShuatiApi.get().listUserPrimeShuati(tiCourse, start * len, len).blockingFirst();
                                // An empty page ends the loop; if it is the first page, an empty
                                // list is emitted.
                                if (CollectionUtils2.isEmpty(rsp.getData())) {
                                    break;
                                }
                                primeElites.addAll(rsp.getData());
                                // The loop stops on a short page or once the collected count
                                // reaches the reported total. With a total of 25, pages of 10, 10
                                // and 5 are read, and the short third page stops it.
                                if (rsp.getData().size() < len || rsp.getTotal() <= primeElites.size()) {
                                    break;
                                } else {
                                    start++;
                                }
                            }
                            observableEmitter.onNext(primeElites);
                            observableEmitter.onComplete();
                        }
                );
            }

            @Override
            public String getLabel(ShuatiItem primeElite) {
                // The label is the embedded course title, so the item must carry primeShuati.
                return primeElite.getPrimeShuati().getTitle();
            }

            @Override
            public void onSelected(FbActivity activity, ShuatiItem item) {
                Router.getInstance().open(activity, new RouteRequest.RouteRequestBuilder()
                        .uri("/shuatiban/home")
                        .addParam("tiCourse", tiCourse)
                        .addParam("id", item.getId())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .build());
            }
        };
    }

    @Override
    public void loadCenter(String ignored, long productId, RspObserver<GuideCenter> observer) {
        // The caller's key is replaced; the primeshuati center is always loaded for the given
        // product.
        super.loadCenter("primeshuati", productId, observer);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> saleGuides, String payUrlFormat) {
        // The incoming format is ignored and rebuilt here. For tiCourse "xyz" the link is
        // /shuatiban/pay?tiCourse=xyz, and a non-empty source s adds source=s& in front.
        if (TextUtils.isEmpty(source)) {
            super.showGuides(saleGuides, String.format("/shuatiban/pay?tiCourse=%s", tiCourse));
        } else {
            super.showGuides(saleGuides, String.format("/shuatiban/pay?source=%s&tiCourse=%s", source, tiCourse));
        }
    }

    @Override
    public String getSourceFallback() {
        // Fallback web page, with tiCourse as its prefix parameter.
        return String.format("https://www.app.example/depot/qa-center/index.html?type=zxtp&prefix=%s", tiCourse);
    }
}
