/*
 * Specialises the shared sale centre screen for one-to-one lesson quota. It forces the business
 * name used to load the centre, builds the pay route for the guides from the inherited tiCourse
 * and an optional source, and after the parent's onCreate turns on a history icon that routes to
 * the user's own lesson home. The source request parameter feeds both the pay route and the
 * history route.
 */
package com.vallenix.android.one_to_one.home;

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
 * Sale centre of one-to-one lesson time (quota); its history entry opens the user's own lessons.
 */
@Route(value = {"/{tiCourse}/one2one/home", "/sale/guide/center/one2onequota"}, priority = 1)
public class One2OneSaleCenterActivity extends SaleCentersActivity {

    // Taken from the route's request parameters and may be absent, which showGuides handles by
    // leaving it out of the pay route.
    @RequestParam
    public String source;

    @Override
    public void loadCenter(String bizName, long invitedId, RspObserver<GuideCenter> rspObserver) {
        // The incoming bizName is ignored and "one2onequota" is always passed, so both routes load
        // the same centre.
        super.loadCenter("one2onequota", invitedId, rspObserver);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> guideList, String key) {
        if (TextUtils.isEmpty(source)) {
            super.showGuides(guideList, String.format("/sale/center/pay?tiCourse=%s", tiCourse));
        } else {
            super.showGuides(guideList, String.format("/sale/center/pay?source=%s&tiCourse=%s", source, tiCourse));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the layout holding R.id.content and the history icon
        // already exists.
        ViewHelper2 viewHelper = new ViewHelper2(findViewById(R.id.content));
        viewHelper.setVisibility(R.id.history_icon, View.VISIBLE);
        viewHelper.setOnClickListener(R.id.history_icon, v -> {
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.uri(String.format("/%s/one2one/home/mine", tiCourse));
            builder.addParam("tiCourse", tiCourse);
            // Passed even when source is null or empty.
            builder.addParam("entrySource", source);
            Router.getInstance().open(getSelf(), builder.build());
            // Reports the click to Sensors Data analytics after the route has been opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
