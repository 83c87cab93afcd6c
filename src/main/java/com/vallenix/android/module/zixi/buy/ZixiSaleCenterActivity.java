/*
 * Sale center for the study-room product, reachable by two routes, which adjusts the inherited
 * guide page. It fixes the center name, points the buy action at the study-room pay screen, and
 * offers a history list of the user's rooms for the current course. The inherited tiCourse feeds
 * the history request, the pay route and the fallback guide URL. source is passed on to the pay
 * screen only when it is non-empty.
 */
package com.vallenix.android.module.zixi.buy;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zixi.common.data.ZixiBriefInfo;

import java.util.List;

import unnamed.HistorySource;
import unnamed.HostUrls;
import unnamed.KeApiFactory;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UrlParamAppender;

@Route(value = {"/studyroom/buy", "/sale/guide/center/primestudyroom"}, priority = 1)
public class ZixiSaleCenterActivity extends SaleCentersActivity {
    // Built once when the class loads; getSourceFallback appends the course to it as the prefix
    // parameter.
    public static final String GUIDE_URL = HostUrls.getWebHost() + "/depot/vallenix-qa-center/index.html?type=jpzxs";

    @RequestParam
    public String source;

    @Override
    public HistorySource<ZixiBriefInfo> getHistoryEntry() {
        return new HistorySource<ZixiBriefInfo>() {

            @NonNull
            @Override
            public Observable<List<ZixiBriefInfo>> loadHistory() {
                // Requests the brief room infos for the current course and unwraps each response
                // to its data list.
                return KeApiFactory.createKeApi().listBriefInfos(ZixiSaleCenterActivity.this.tiCourse).map(BaseRsp::getData);
            }

            @Override
            public String getLectureName() {
                return "我的刷题训练";
            }

            @Override
            public void onSelected(FbActivity fbActivity, ZixiBriefInfo zixiBriefInfo) {
                // Opening a history entry routes to that room's home with both the course and the
                // room id.
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/studyroom/home");
                builder.addParam("tiCourse", ZixiSaleCenterActivity.this.tiCourse);
                builder.addParam("roomId", zixiBriefInfo.getId());
                // Reuses an open room home screen instead of stacking another.
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Router.getInstance().route(fbActivity, builder.build());
            }

            @Override
            public String getLabel(ZixiBriefInfo zixiBriefInfo) {
                return zixiBriefInfo.getTitle();
            }
        };
    }

    @Override
    public void loadCenter(String bizName, long centerId, RspObserver<GuideCenter> rspObserver) {
        // The bizName passed in is ignored, so the center is always loaded under "primestudyroom".
        super.loadCenter("primestudyroom", centerId, rspObserver);
    }

    // The payUrl from the base class is replaced with the pay screen's route, whose query names
    // match ZixiPayActivity's request fields. For example, source "banner" and tiCourse "abc" give
    // /studyroom/pay?source=banner&tiCourse=abc, while an empty or null source drops the source
    // parameter.
    @Override
    public void showGuides(List<GuideCenter.SaleGuide> list, String payUrl) {
        if (TextUtils.isEmpty(this.source)) {
            super.showGuides(list, String.format("/studyroom/pay?tiCourse=%s", this.tiCourse));
        } else {
            super.showGuides(list, String.format("/studyroom/pay?source=%s&tiCourse=%s", this.source, this.tiCourse));
        }
    }

    @Override
    public String getSourceFallback() {
        return UrlParamAppender.appendParam(GUIDE_URL, "prefix", this.tiCourse);
    }
}
