/*
 * A banner whose entry label and click action depend on whether a report can be viewed now, free
 * trials remain, or a membership must be bought. fetchMemberInfo works out the membership state
 * and remaining trial count on io threads and posts the result to a LiveData. bindEntry takes
 * availability and the free count as arguments. A click either runs the given action directly, or
 * spends a free trial through requestAndRun and rebinds with one trial fewer, or opens
 * AdvertDialog, whose buy button routes to the membership payment page.
 */
package com.vallenix.android.mkds.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.mkds.R;
import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.BaseDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.VipApi;
import unnamed.ViewHelper2;

public class JamMemberReportBanner extends FbLinearLayout {
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(R.id.entry_view)
    public TextView entryView;

    /**
     * Result posted by fetchMemberInfo; memberType comes from the chosen membership state and
     * trialCount from the free-trial info.
     */
    public static class MemberInfo extends BaseData {
        public int memberType;
        public boolean isMember;
        public int trialCount;
    }

    /**
     * One MemberInfo is created per call and filled in step by step before being posted; on any
     * error the stack trace is printed and nothing is posted.
     */
    public static void fetchMemberInfo(String course, MutableLiveData<MemberInfo> liveData) {
        final VipApi service = VipApi.getInstance();

        final MemberInfo memberInfo = new MemberInfo();

        // xingce and shenlun also count a membership of the other course
        List<String> courseList = new ArrayList<>();
        // For xingce or shenlun the requested course is queried first, then the other; any other
        // course is queried alone, so the list is never empty.
        if (course.equals("xingce") || course.equals("shenlun")) {
            if (course.equals("xingce")) {
                courseList.add("xingce");
                courseList.add("shenlun");
            } else {
                courseList.add("shenlun");
                courseList.add("xingce");
            }
        } else {
            courseList.add(course);
        }

        // concatMap keeps the requests in list order, so index 0 of the collected list belongs to
        // the requested course.
        Observable.fromIterable(courseList)
                .concatMap(c -> service.getMemberState(c))
                .toList()
                .toObservable()
                .flatMap(memberRspList -> {
                    // Picks the first response whose state is a member and otherwise falls back to
                    // the requested course's response. For example, if xingce is not a member but
                    // shenlun is, the shenlun state is used. blockingFirst walks an already
                    // collected list here, so it does not wait on a request.
                    UserMemberState state = Observable.fromIterable(memberRspList)
                            .filter(rsp -> rsp.getData().isMember())
                            .blockingFirst(memberRspList.get(0))
                            .getData();

                    int memberType = state.getMemberType();
                    memberInfo.memberType = memberType;
                    if (state.isMember()) {
                        memberInfo.isMember = true;

                        // A member needs no trial lookup, so a response wrapping an empty
                        // FreeTrialInfo keeps both branches the same type for the next step.
                        BaseRsp<FreeTrialInfo> rsp = new BaseRsp<>();
                        rsp.setData(new FreeTrialInfo());

                        return Observable.just(rsp);
                    } else {
                        return service.getFreeTrialInfo(memberType);
                    }
                })
                .flatMap(rsp -> {
                    memberInfo.trialCount = rsp.getData().getTrialCount(2);

                    return Observable.just(memberInfo);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(liveData::postValue, Throwable::printStackTrace);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        // Inflates the banner layout into this view before ButterKnife binds rootContainer and
        // entryView, both of which bindEntry uses.
        inflater.inflate(R.layout.jam_member_report_banner, this);
        ButterKnife.bind(this);
    }

    public JamMemberReportBanner(Context context) {
        super(context);
    }

    public JamMemberReportBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JamMemberReportBanner(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    /**
     * Asks the server to start a free trial and runs the action on the main thread only after a
     * response reaches onData; other outcomes are left to ApiObserver.
     */
    public final void requestAndRun(int freeTrialType, Runnable runnable) {
        VipApi.getInstance()
                .startFreeTrial(freeTrialType, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        runnable.run();
                    }
                });
    }

    public void bindEntry(String course, int freeTrialType, boolean available, int freeCount,
                          Runnable runnable) {
        String text;

        // The label follows the same priority as the click handler: available first, then free
        // trials, then membership.
        if (available) {
            text = "立即查看";
        } else if (freeCount > 0) {
            text = "免费1次查看";
        } else {
            text = "开通会员";
        }

        entryView.setText(text);

        rootContainer.setOnClickListener(v -> {
            if (available) {
                runnable.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (freeCount > 0) {
                requestAndRun(freeTrialType, () -> {
                    // Rebinds with one trial fewer so the label and the next click reflect the
                    // spent trial; with freeCount 1, the next click opens the membership dialog.
                    bindEntry(course, freeTrialType, available, freeCount - 1, runnable);
                    runnable.run();
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            Context context = getContext();
            Activity ac = ActivityUtils.getActivityFromContext(context);

            // A dialog is shown only when the context's activity is an FbActivity, since that
            // supplies the DialogManager; otherwise the click is only tracked.
            if (ac instanceof FbActivity) {
                DialogManager dialogManager = ((FbActivity)ac).getDialogManager();
                new AdvertDialog(context, dialogManager, course, runnable).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public class AdvertDialog extends BaseDialog {

        public String course;

        public AdvertDialog(Context context, DialogManager dialogManager, String course, Runnable runnable) {
            super(context, dialogManager, null);
            this.course = course;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View container = LayoutInflater.from(getContext()).inflate(R.layout.mkds_member_advert_dialog, null);
            setContentView(container);
            ViewHelper2 hp = new ViewHelper2(container);

            // Tapping the mask closes the dialog; the content has its own listener that only
            // tracks the click and does not dismiss.
            hp.setClickListener(R.id.mask, v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            hp.setClickListener(R.id.content, v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            hp.setClickListener(R.id.buy_member, v -> {
                // Routes to the membership payment page for this course, with a source tag built
                // from the course and request code 201, then logs the event and closes the dialog.
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uri("/member/pay");
                builder.addParam("tiCourse", course);
                builder.addParam("fb_source", String.format("mkdsreport_popup_%s", course));
                builder.requestCode(201);
                RouteRequest request = builder.build();
                Router.getInstance().route(ActivityUtils.getActivityFromDialog(this), request);
                StatisticsLogger.trackWithId(10012927L, "course", course);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
