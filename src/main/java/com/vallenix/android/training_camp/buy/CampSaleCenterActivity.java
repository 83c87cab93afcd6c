/*
 * Sale center for training camps, matched both by the per-course buy route and by a fixed guide
 * route. It provides a history entry that lists the user's camps and opens a chosen camp's home.
 * It always loads center data for the "shuati" course and points the purchase guides at
 * CampPayActivity's route, carrying the course and, when present, the source.
 */
package com.vallenix.android.training_camp.buy;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.training_camp.home.CampItem;

import java.util.List;

import unnamed.HistorySource;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ShuatiServiceLocator;
import unnamed.StatisticsLogger;

@Route(priority = 1, value = {"/{tiCourse}/trainingCamp/buy", "/sale/guide/center/shuati"})
public class CampSaleCenterActivity extends SaleCentersActivity {
    // Filled from the "source" request parameter or, through alternate, from "from".
    @RequestParam(alternate="from")
    public String source;

    @Override
    public HistorySource<CampItem> getHistoryEntry() {
        return new HistorySource<CampItem>() {
            @NonNull
            @Override
            public Observable<List<CampItem>> loadHistory() {
                // Fetches the camps for the inherited tiCourse and unwraps the response to its
                // data list.
                return ShuatiServiceLocator.getSessionService().getMyCamps(CampSaleCenterActivity.this.tiCourse).map(BaseRsp::getData);
            }

            @Override
            public String getLabel(CampItem item) {
                return item.getClassName();
            }

            @Override
            public void onSelected(FbActivity activity, CampItem item) {
                StatisticsLogger.trackWithId(10013248L);
                Router router = Router.getInstance();
                BaseActivity context = prepareActivity(CampSaleCenterActivity.this);
                // The path uses the camp's own tiku prefix rather than this screen's tiCourse;
                // campId selects the camp and this screen's source is forwarded.
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/trainingCamp/home", item.getTikuPrefix()))
                        .addParam("campId", item.getCampId())
                        .addParam("source", CampSaleCenterActivity.this.source)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                router.route(context, builder.build());
            }

            @Override
            public String getLectureName() {
                return "我的特训营";
            }
        };
    }

    @Override
    public void loadCenter(String course, long productId, RspObserver<GuideCenter> observer) {
        // The course argument is ignored, so the center is always loaded for "shuati".
        super.loadCenter("shuati", productId, observer);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> guides, String payRedirect) {
        // An empty tiCourse falls back to the current course prefix. Example: with course "abc",
        // an empty source gives "/trainingCamp/pay?tiCourse=abc" and source "push" gives
        // "/trainingCamp/pay?source=push&tiCourse=abc".
        String course = TextUtils.isEmpty(tiCourse) ? CourseManager.getInstance().getCurrentPrefix() : tiCourse;
        if (TextUtils.isEmpty(source)) {
            super.showGuides(guides, String.format("/trainingCamp/pay?tiCourse=%s", course));
        } else {
            super.showGuides(guides, String.format("/trainingCamp/pay?source=%s&tiCourse=%s", source, course));
        }
    }
}
