/*
 * Live activity for a Q&A session that adds a report button to the top bar. After the base
 * presenters are set up, it inflates the report layout into the top bar's external function
 * container. A tap opens the route "/<tiCourse>/report" with exerciseId, both taken from request
 * params, then records the click for analytics.
 */
package com.vallenix.android.module.zixi.qa;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.webrtc.live.LiveActivity;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.RouteRequest;
import unnamed.Router;

@Route("/zixi/qa/{kePrefix}/{episodeId}")
public class LiveQaActivity extends LiveActivity {
    @RequestParam
    public String tiCourse;
    @RequestParam
    public long exerciseId;

    @Override
    public void initPresenters() {
        super.initPresenters();

        ViewGroup externalFuncContainer = topBar.getExternalFuncContainer();
        LayoutInflater.from(this).inflate(R.layout.zixi_qa_report_view, topBar.getExternalFuncContainer(), true);
        externalFuncContainer.findViewById(R.id.report_btn_container).setOnClickListener(v -> {
            RouteRequest.Builder builder = new RouteRequest.Builder();
            // For example tiCourse "abc" gives the path "/abc/report".
            builder.setPath(String.format("/%s/report", tiCourse));
            builder.addParam("exerciseId", exerciseId);
            Router.getInstance().open(this, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
