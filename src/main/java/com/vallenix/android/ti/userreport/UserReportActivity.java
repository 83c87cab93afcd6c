/*
 * Shows a user's study report for one course. It loads a SimpleUserReport over the network, then
 * fills the timestamp line, the title bar and the forecast view with it. Views that animate on
 * scroll are registered with the scroll view before any data arrives. The request runs on an IO
 * thread and its result comes back on the main thread. A loading dialog covers the page until the
 * request ends, and the page closes if the request fails or returns no data. Sharing goes through
 * UserReportShareFragment, which fetches share info once and points its image at buildShareUrl.
 */
package com.vallenix.android.ti.userreport;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.question.data.report.SimpleUserReport;
import com.vallenix.android.common.ui.magic.MagicScrollView;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.view.HeaderTipView;

import unnamed.ApiRequester;
import io.reactivex.schedulers.Schedulers;
import unnamed.DateFormatter;
import unnamed.MainThreadScheduler;
import unnamed.PathUtils;
import unnamed.Router;
import unnamed.PlayerEventsListener;
import unnamed.QuizConfig;
import unnamed.CacheKeyUtil;
import unnamed.ShareInfoRequest;
import unnamed.ShareTarget;
import unnamed.UserManager;
import unnamed.UserReportApi;

/**
 * 用户学情报告页面.
 */
@Route("/{tiCourse}/user/report")
@Deprecated
public class UserReportActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @BindView(R.id.report_bar)
    public TitleBar titleBar;
    @BindView(R.id.magic_scroll_view)
    public MagicScrollView scrollView;

    /**
     * The last loaded report, null until the request succeeds.
     */
    public SimpleUserReport report;
    @BindView(R.id.header_tip_view)
    public HeaderTipView headerTipView;

    @Override
    public int getLayoutResId() {
        return R.layout.ti_user_report_activity;
    }

    @BindView(R.id.user_report_forecast_view)
    public UserReportForecastView forecastView;
    @BindView(R.id.text_timestamp)
    public TextView timestampView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any data is bound, and it reads the bound forecast and
        // scroll views, so it runs after super.onCreate.
        setupMagicViews();
        getDialogManager().showDialog(UserReportActivity.this, "");
        // The cache key combines tiCourse with the current quiz id, and "no-cache" is passed as
        // the cache directive for this request.
        ApiRequester.fetch(tiCourse, UserReportApi.class)
                .fetchUserReport(tiCourse, UserManager.getInstance().getUserIdOrZero(),
                        CacheKeyUtil.buildCacheKey(tiCourse, QuizConfig.getInstance().getQuizId()),
                        "no-cache")
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<TiRsp<SimpleUserReport>>() {

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // The dialog is dismissed before finishing so it does not outlive the
                        // page.
                        getDialogManager().dismissDialog();
                        finish();
                    }

                    @Override
                    public void onData(TiRsp<SimpleUserReport> rsp) {
                        if (rsp.getData() != null) {
                            report = rsp.getData();
                            fillReport(report);
                        } else {
                            // An empty payload is handled like a failure and closes the page. The
                            // dialog is still dismissed below.
                            finish();
                        }
                        getDialogManager().dismissDialog();
                    }
                });
    }

    public final void fillReport(SimpleUserReport report) {
        // 报告生成时间戳
        String reportTimeText = getString(R.string.user_report_created_time,
                DateFormatter.format(report.getUpdatedTime()));
        Quiz quiz = UserManager.getInstance().getUser().getQuiz();
        // The quiz range is added only when the user has a quiz, giving the created time on the
        // first line and the quiz name on the second.
        if (quiz != null) {
            reportTimeText += "\n" + getString(R.string.user_report_quiz_range, quiz.getName());
        }
        timestampView.setText(reportTimeText);

        // title bar
        titleBar.setRightVisible(report.hasForecastScore());
        // The right button is shown only when the report has a forecast score, and it opens the
        // share fragment.
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                presenter.open(UserReportShareFragment.class);
            }
        });

        // 报告详情
        forecastView.bindReport(report);

        // The header tip is hidden just before the posted check, so that check normally takes the
        // checkMagics branch.
        headerTipView.setVisibility(View.GONE);
        // Posted so the check runs after the newly bound content has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (headerTipView.getVisibility() == View.VISIBLE) {
                    scrollView.scrollTo(0, headerTipView.getHeight());
                } else {
                    scrollView.checkMagics();
                }
            }
        });
    }

    public final void setupMagicViews() {
        // Each animated view inside the forecast view is handed to the scroll view.
        for (PlayerEventsListener listView : forecastView.getMagics()) {
            scrollView.addMagic(listView);
        }

        timestampView.setBackgroundResource(R.color.bg_report_timestamp);
        timestampView.setTextColor(getResources().getColor(R.color.text_report_timestamp));
    }

    @Override
    public String getPageName() {
        return "user.report";
    }

    public static class LoadingDataDialog extends ProgressDialogFragment {
    }

    public static class UserReportShareFragment extends ShareFragment {
        public ShareInfo shareInfo;

        @Override
        public ShareTarget.ShareInfoProvider getShareTarget(int commodityId) {
            // The provider runs this block when share info is needed. A successful result is
            // cached in shareInfo, so later calls skip the request.
            return ShareHelper.lazyProviderOf(() -> {
                if (shareInfo != null) {
                    return shareInfo;
                }
                // Returns null when the host is not this activity or when the share info request
                // throws.
                if (!(getActivity() instanceof UserReportActivity)) {
                    return null;
                }
                String course = ((UserReportActivity) getActivity()).tiCourse;
                try {
                    shareInfo = ShareInfoRequest.createForDefault(course, 0)
                            .execute(getFbActivity());
                } catch (Exception e) {
                    return null;
                }
                // The image URL is replaced with the share endpoint for this course and share id.
                shareInfo.setImageUrl(UserReportActivity.buildShareUrl(course, shareInfo.getSharedId()));
                return shareInfo;
            }, commodityId);
        }
    }

    /**
     * Example: course abc and share id 42 give the base URL, then /api/abc/shares/, then the id as
     * returned by Router.encode.
     */
    public static String buildShareUrl(String course, String shareId) {
        return String.format("%s/api/%s/shares/%s", PathUtils.getBaseUrl(), course,
                Router.encode(shareId));
    }
}
