/*
 * Renders a membership banner inside a report list. createView hides the banner, subscribes it to
 * a shared LiveData of member info and starts a fetch. Each MemberInfo posted to that LiveData
 * binds the banner and shows it. refreshMemberInfo refills the same LiveData, so a later refresh
 * rebinds the existing banner instead of creating a new view.
 */
package com.vallenix.android.gwy.mkds.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.mkds.view.JamMemberReportBanner;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import unnamed.Router;
import unnamed.RouteRequest;

public class MemberReportRender extends ReportRender<MemberReportRender.Data> {
    public MutableLiveData<JamMemberReportBanner.MemberInfo> memberInfos = new MutableLiveData<>();
    public JamMemberReportBanner banner;

    public MemberReportRender(Context context, LifecycleOwner helper, ViewGroup parent) {
        super(context, helper, parent);
    }

    /**
     * Re-fetches into the same LiveData, so the observer registered in createView rebinds the
     * banner with fresh data. ReportActivity calls this when request code 201 returns.
     */
    public void refreshMemberInfo(Data data) {
        JamMemberReportBanner.fetchMemberInfo(data.tiCourse, memberInfos);
    }

    @Override
    public View createView(Data data) {
        // The banner instance is reused across calls, but each call registers another observer on
        // memberInfos.
        if (banner == null) {
            banner = new JamMemberReportBanner(context);
        }
        memberInfos.observe(helper, memberInfo -> {
            banner.bindEntry(data.tiCourse, memberInfo.memberType, memberInfo.isMember, memberInfo.trialCount,
                    () -> {
                        // Clicking the entry opens the member report URL through the browser
                        // route, with the title bar turned off.
                        RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder().path("/browser")
                                .param("url", data.memberReportUrl)
                                .param("hasTitleBar", false)
                                .build();
                        Router.getInstance().route(context, routeRequest);
                    });
            banner.setVisibility(View.VISIBLE);
        });
        JamMemberReportBanner.fetchMemberInfo(data.tiCourse, memberInfos);
        banner.setVisibility(View.GONE);
        return banner;
    }

    public static class Data extends BaseData {
        public String tiCourse;
        public String memberReportUrl;

        public Data(String tiCourse, String memberReportUrl) {
            this.tiCourse = tiCourse;
            this.memberReportUrl = memberReportUrl;
        }
    }
}
