/*
 * Sale-center screen for the interview remark product, reached under its own guide-center route.
 * It supplies a history entry that lists the user's remark items and opens a remark's home screen
 * when one is picked. The center ticket and the guide pay path are both fixed here, and that pay
 * path leads to InterviewRemarkPayActivity with the current tiCourse.
 */
package com.vallenix.android.module.interview_qa.buy;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.interview_qa.home.InterviewRemarkItem;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistorySource;
import unnamed.InterviewApi;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;

@Route({"/sale/guide/center/primeinterviewremark"})
public class InterviewRemarkBuyActivity extends SaleCentersActivity {

    @Override
    public HistorySource<InterviewRemarkItem> getHistoryEntry() {
        return new HistorySource<InterviewRemarkItem>() {
            @NonNull
            @Override
            public Observable<List<InterviewRemarkItem>> loadHistory() {
                // Uses the activity's tiCourse, keeps only the response data, and turns any error
                // into an empty list, so a failed request shows no history instead of an error.
                return InterviewApi.get()
                        .listRemarkItems(tiCourse, 0, 100)
                        .map(BaseRsp::getData)
                        .onErrorReturnItem(new ArrayList<>());
            }

            @Override
            public String getLectureName() {
                return "我的面试点评";
            }

            @Override
            public String getLabel(InterviewRemarkItem item) {
                // A label comes from the summary title when there is a summary; otherwise the
                // item's numeric id is shown as text.
                if (item.getSummary() != null) {
                    return item.getSummary().getTitle();
                } else {
                    return String.valueOf(item.getId());
                }
            }

            @Override
            public void onSelected(FbActivity act, InterviewRemarkItem item) {
                Router router = Router.getInstance();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // CLEAR_TOP on the remark home route passes course and id, so the picked item
                // opens with its course.
                builder.path("/interviewRemark/home");
                builder.param("tiCourse", tiCourse);
                builder.param("id", item.getId());
                builder.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                router.open(act, builder.build());
            }
        };
    }

    @Override
    public void loadCenter(String ticket, long guideId, RspObserver<GuideCenter> observer) {
        // Whatever ticket the caller passes is replaced by "primeinterviewremark", which matches
        // this activity's route suffix.
        super.loadCenter("primeinterviewremark", guideId, observer);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> list, String path) {
        // The given path is replaced by the pay route with tiCourse in its query, which
        // InterviewRemarkPayActivity reads as a request parameter.
        super.showGuides(list, "/interviewRemark/pay?tiCourse=" + tiCourse);
    }
}
