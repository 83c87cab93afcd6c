/*
 * Sale-center guide page for the mock-exam diagnosis product, reachable by two routes, whose buy
 * flow points at the pay activity routed at "/mkds/jamAnalysis/pay". The tiCourse request
 * parameter drives the diagnosis history list, the pay route handed to the guides and the fallback
 * URL. loadCenter always asks the base class for the fixed "primejamanalysis" center.
 */
package com.vallenix.android.gwy.mkjxk.buy;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysis;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.JamAnalysisApi;
import unnamed.HistorySource;
import unnamed.JamExerciseRouter;
import io.reactivex.Observable;
import unnamed.ReportUrlsHelper;
import unnamed.UrlParamAppender;

@Route(value = {"/mkds/jamAnalysis/buy", "/sale/guide/center/primejamanalysis"}, priority = 1)
public class MkdsJamAnalysisContentsSetActivity extends SaleCentersActivity {

    @RequestParam
    public String tiCourse;
    @RequestParam
    public String source;

    @Override
    public HistorySource<JamAnalysis> getHistoryEntry() {
        // The history entry lists the user's past diagnoses for tiCourse under a fixed heading. It
        // labels each one by title and opens the chosen one by its id through JamExerciseRouter.
        return new HistorySource<JamAnalysis>() {

            @Override
            public String getLectureName() {
                return "我的模考诊断";
            }

            @Override
            public String getLabel(JamAnalysis item) {
                return item.title;
            }

            @Override
            public void onSelected(FbActivity activity, JamAnalysis item) {
                JamExerciseRouter.openJamAnalysis(activity, tiCourse, item.id);
            }

            @NonNull
            @Override
            public Observable<List<JamAnalysis>> loadHistory() {
                // The response wrapper is unwrapped to its data list, which the base page shows as
                // history items.
                return JamAnalysisApi.getInstance().fetchJamAnalysis(tiCourse).map(BaseRsp::getData);
            }
        };
    }

    @Override
    public void loadCenter(String prefix, long userLeaderId, RspObserver<GuideCenter> callback) {
        // The incoming prefix is ignored, so this page loads the "primejamanalysis" center
        // whichever of its two routes opened it.
        super.loadCenter("primejamanalysis", userLeaderId, callback);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> guides, String from) {
        // The from argument is replaced by the pay route. With tiCourse "abc" and an empty or null
        // source this gives "/mkds/jamAnalysis/pay?tiCourse=abc". With source "home" it gives
        // "...&source=home". These query names match the pay activity's request parameters.
        if (TextUtils.isEmpty(source)) {
            super.showGuides(guides, String.format("/mkds/jamAnalysis/pay?tiCourse=%s", tiCourse));
        } else {
            super.showGuides(guides, String.format("/mkds/jamAnalysis/pay?tiCourse=%s&source=%s", tiCourse, source));
        }
    }

    @Override
    public String getSourceFallback() {
        // Adds tiCourse as the "prefix" query parameter of the shared sale-center URL.
        return UrlParamAppender.appendParam(ReportUrlsHelper.saleCenterUrl, "prefix", tiCourse);
    }
}
