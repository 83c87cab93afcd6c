/*
 * Lecture detail screen that is reached through three route patterns, each supplying a prefix and
 * a lecture id. onCreate resolves the source and builds a LectureDetailLoader around a view model
 * factory keyed by prefix and id. It then starts loading with a pay listener and sends view
 * statistics. Both pay callbacks end in routeAfterCustomerCheck, which asks the sale guide service
 * for customer-service contacts on the chosen lecture. It then shows a guide, confirms payment, or
 * pays directly. The loader is shared state used by get(), onActivityResult and onDestroy, so it
 * must exist before any of them runs.
 */
package com.vallenix.android.ke.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiSubscriber;
import unnamed.Callback2;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.CustomerServiceGuide;
import unnamed.JsonUtils2;
import unnamed.LectureBuyHelper;
import unnamed.LectureDetailLoader;
import unnamed.LectureDetailViewModel;
import unnamed.LectureTracker;
import unnamed.LectureViewModelOwner;
import unnamed.MainThreadScheduler;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.PayProvider;
import unnamed.SaleGuideService;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.AliStatisticsLogger;
import unnamed.StatHelper;

@Route({
        "/{kePrefix}/lecture/detail/{lectureId}",
        "/web/coursedetail/{kePrefix}/{lectureId}",
        "/#/lecturedetail/{kePrefix}/{lectureId}"
})
public class LectureDetailActivity extends BaseActivity implements LectureViewModelOwner {
    @PathVariable
    public String kePrefix;

    @PathVariable
    public long lectureId;

    // If the route does not set these, they keep their defaults: an empty from, and zero for the
    // province id and the initial tab.
    @RequestParam
    public String from = "";
    @RequestParam
    public int courseProvinceId = 0;
    @RequestParam
    public int initialSelectTab = 0;
    // Accepts either fb_source or vallenix_source as the query key; when both are absent or empty,
    // onCreate falls back to "from".
    @RequestParam(alternate = "vallenix_source", value = "fb_source")
    public String source;

    // Created in onCreate and released in onDestroy. get() and onActivityResult dereference it
    // without a check, so they depend on onCreate having run.
    public LectureDetailLoader detailLoader;

    @Override
    public int getLayoutResId() {
        return R.layout.ke_lecture_detail_activity;
    }

    // Hands the loader's view model to LectureViewModelOwner callers, so it is only valid after
    // onCreate.
    @Override
    public LectureDetailViewModel get() {
        return detailLoader.getViewModel();
    }

    // Sends one page event built from two maps. The first holds source, lecture id, prefix, and a
    // fixed "-1" for the set and course ids, and is serialized to JSON. The map is then refilled
    // with timestamp, page id and event id. For example, trackEvent(30001) sends event_id "30001".
    // Because of source + "", a null source is sent as the text "null".
    public final void trackEvent(int eventId) {
        Map<String, String> context = new HashMap<>();
        context.put("fb_source", source + "");
        context.put("lecture_id", lectureId + "");
        context.put("lecture_set_id", "-1");
        context.put("course_id", "-1");
        context.put("ke_prefix", kePrefix);
        String contextString = JsonUtils2.toJson(context);

        // The first map's content is already captured in contextString, so reusing the map does
        // not change the JSON that is sent.
        context.clear();
        context.put("ts", System.currentTimeMillis() + "");
        context.put("page_id", "lecture_detail");
        context.put("event_id", eventId + "");
        AliStatisticsLogger.sendLog("", context, contextString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The loader sees every result first. Only results it reports as unhandled reach the base
        // class.
        if (detailLoader.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first exits full screen on the registry's current player. The screen closes only
        // when no player is in full screen.
        FbVideoPlayerView player = FbVideoPlayerView.PlayerRegistry.getInstance().getCurrent();
        if (player != null && player.isFullScreen()) {
            player.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the loader is built, because the loader, the pay flow and every
        // tracking call receive the resolved source.
        if (CollectionUtils2.isEmptyText(source)) {
            source = from;
        }
        detailLoader = new LectureDetailLoader(this, kePrefix, source,
                courseProvinceId,
                initialSelectTab,
                new LectureDetailViewModel.Factory(kePrefix, lectureId));
        // Both callbacks call handleSpuDetail and differ only in checkCustomer. Confirm pay passes
        // true, so without customer service it goes to the confirm step. Direct pay passes false
        // and goes straight to provider.pay.
        detailLoader.load(new LectureDetailLoader.PayListener() {
            @Override
            public void onConfirmPay(LectureSPUDetail lectureSPUDetail, PayProvider provider, boolean fromHistory) {
                handleSpuDetail(LectureDetailActivity.this, lectureSPUDetail, provider, fromHistory, true);
            }

            @Override
            public void onDirectPay(LectureSPUDetail lectureSPUDetail, PayProvider provider, boolean fromHistory) {
                handleSpuDetail(LectureDetailActivity.this, lectureSPUDetail, provider, fromHistory, false);
            }
        }, source, 1);

        // The view is counted with stat id 20012001 and page event 30001. onDestroy sends the
        // matching 30002.
        StatisticsLogger.trackWithId(20012001);
        trackEvent(30001);
        StatHelper.putProperty("course", kePrefix);
        StatHelper.putProperty("lecture_id", lectureId);

        // The observer logs the detail view for the first value only and then removes itself, so
        // later updates of the spu detail do not log again.
        MutableLiveData<LectureSPUDetail> liveData = get().getSpuDetail();
        liveData.observe(this, new Callback2<LectureSPUDetail>() {
            @Override
            public void accept(LectureSPUDetail lectureSPUDetail) {
                LectureSPUDetail.LectureForSale chosenLecture = lectureSPUDetail.getChosenLecture();
                LectureTracker.logDetailView(kePrefix, chosenLecture, getIntent(), "课程", source);
                liveData.removeObserver(this);
            }
        });
    }

    // Static entry used by the pay listener. It adds nothing and forwards to the instance method.
    public static void handleSpuDetail(LectureDetailActivity activity, LectureSPUDetail lectureSPUDetail, PayProvider provider, boolean fromHistory, boolean checkCustomer) {
        activity.routeAfterCustomerCheck(lectureSPUDetail, provider, fromHistory, checkCustomer);
    }

    // The request runs on an io thread and its result is handled on the main thread. onNext is the
    // only override here, so a failed request reaches none of the three pay paths below.
    public final void routeAfterCustomerCheck(LectureSPUDetail lectureSPUDetail, PayProvider provider, boolean fromHistory, boolean checkCustomer) {
        requestCustomers(lectureSPUDetail.getChosenLecture().getType(), lectureSPUDetail.getChosenLecture().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<Customer>>() {
                    @Override
                    public void onNext(BaseRsp<Customer> customerBaseRsp) {
                        super.onNext(customerBaseRsp);
                        // Null data and an empty service list both count as "no customer service".
                        // A non-empty list shows the guide whatever checkCustomer is.
                        if (customerBaseRsp.getData() != null &&
                                !CollectionUtils.isEmpty(customerBaseRsp.getData().getCustomerServices())) {
                            new CustomerServiceGuide(prepareActivity(LectureDetailActivity.this),
                                    LectureDetailActivity.this.getDialogManager(),
                                    fromHistory).show(lectureSPUDetail,
                                    lectureSPUDetail.getChosenLecture().getType(),
                                    lectureSPUDetail.getChosenLecture().getId(),
                                    kePrefix,
                                    provider);
                        } else if (checkCustomer) {
                            LectureBuyHelper.confirmPay(LectureDetailActivity.this,
                                    lectureSPUDetail.getChosenLecture(), kePrefix, getSource());
                        } else {
                            // Direct pay passes null and 0 as the last two arguments.
                            provider.pay(LectureDetailActivity.this,
                                    lectureSPUDetail.getChosenLecture(), null, 0);
                        }
                    }
                });
    }

    // CustomerRequest.create takes the id first and the type second, which is the reverse of this
    // method's parameter order, and an empty list.
    public Observable<BaseRsp<Customer>> requestCustomers(int contentType, long contentId) {
        return SaleGuideService.getInstance().fetchCustomer(CustomerRequest.create(contentId, contentType, Collections.emptyList()));
    }

    @Override
    public void onDestroy() {
        // The loader is released before the closing event is sent and before the base teardown
        // runs.
        detailLoader.release();
        trackEvent(30002);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "lecture.detail";
    }

    public String getSource() {
        return source;
    }

    // The getSelf() result is discarded, and the activity itself is returned as a BaseActivity.
    public static BaseActivity prepareActivity(LectureDetailActivity self) {
        self.getSelf();
        return self;
    }

    // Static read of the prefix field.
    public static String getKePrefix(LectureDetailActivity self) {
        return self.kePrefix;
    }

    // Static read of the resolved source field.
    public static String getActivitySource(LectureDetailActivity self) {
        return self.source;
    }
}
