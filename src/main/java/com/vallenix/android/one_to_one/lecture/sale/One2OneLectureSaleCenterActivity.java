/*
 * Specializes the shared sale-center screen for one-to-one lectures. Whatever business name it is
 * given, it loads the center under a fixed name. It rebuilds the pay link from tiCourse and the
 * optional source parameter. It also shows a history icon that opens the lecture list, passing
 * source along as entrySource.
 */
package com.vallenix.android.one_to_one.lecture.sale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHelper2;

/**
 * Either route opens this screen.
 */
@Route(value = {"/{tiCourse}/one2one/lecture/home", "/sale/guide/center/one2onelecture"}, priority = 1)
public class One2OneLectureSaleCenterActivity extends SaleCentersActivity {

    // Filled from the request when present and otherwise possibly null or empty. Both showGuides
    // and the history click read it.
    @RequestParam
    public String source;

    @Override
    public void loadCenter(String bizName, long invitedId, RspObserver<GuideCenter> rspObserver) {
        // The bizName argument is ignored, so the parent always loads the "one2onelecture" center.
        super.loadCenter("one2onelecture", invitedId, rspObserver);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> guideList, String key) {
        // The key passed in is discarded and replaced by a pay link. With tiCourse "abc" and an
        // empty source, the link is "/sale/center/pay?tiCourse=abc". With source "push", it is
        // "/sale/center/pay?source=push&tiCourse=abc".
        if (TextUtils.isEmpty(source)) {
            super.showGuides(guideList, String.format("/sale/center/pay?tiCourse=%s", tiCourse));
        } else {
            super.showGuides(guideList, String.format("/sale/center/pay?source=%s&tiCourse=%s", source, tiCourse));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the history icon is looked up in whatever view tree
        // the parent has set up by then.
        ViewHelper2 viewHelper = new ViewHelper2(findViewById(R.id.content));
        viewHelper.setVisibility(R.id.history_icon, View.VISIBLE);
        viewHelper.setOnClickListener(R.id.history_icon, v -> {
            Router router = Router.getInstance();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            // tiCourse goes both into the list path and into a parameter. entrySource carries
            // source, which may be null.
            builder.uri(String.format("/%s/one2one/lecture/list", tiCourse));
            builder.addParam("tiCourse", tiCourse);
            builder.addParam("entrySource", source);
            router.open(getSelf(), builder.build());
            // The click is reported to analytics after the navigation request is sent.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
