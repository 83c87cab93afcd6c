/*
 * Shows the report page for one camp subject exercise. The route path supplies the course and
 * exercise id, and the query supplies the entry source. onCreate shows a loading dialog and
 * fetches the mixed report on an IO thread. Back on the main thread, it builds a list of item
 * payloads that the render adapter turns into views inside the content area, then fills the bottom
 * bar. The fetched report is kept in a field, so the share button does nothing until the request
 * has succeeded. On failure the page shows a toast and closes.
 */
package com.vallenix.android.training_camp.exercise;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunScoreRender;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MoneyFormatter;
import unnamed.ShareInfoRequest;
import unnamed.ToastUtils;
import unnamed.ShareIdEncoder;
import unnamed.ReportBottomBarHelper;
import unnamed.RenderAdapter;
import unnamed.StatusBarUtils;
import unnamed.QuestionBankApiUrls;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ResultFunction;
import unnamed.CollectionUtils2;
import unnamed.PathUtils;
import unnamed.ShareTarget;

@Route("/{tiCourse}/camp/subject/exercise/{exerciseId}/report")
public class CampSubjectReportActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;

    /**
     * Entry source from the query string; the value 22 switches on a flag passed to both the
     * answer-card click handler and the bottom bar.
     */
    @RequestParam
    public int from;
    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;
    /**
     * Stays null until onData runs; showShareDialog returns early while it is null.
     */
    public MixReport report;

    @Override
    public int getLayoutResId() {
        return com.vallenix.android.module.training_camp.R.layout.question_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
        // 加载中...
        getDialogManager().showDialog(this, "");
        // The loading dialog is dismissed in both the error and the data callback, so neither path
        // leaves it on screen.
        QuestionBankApiUrls.getApi(tiCourse).getExerciseMixReportV2(exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<MixReport>() {
            @Override
            public void handleError(Throwable throwable) {
                getDialogManager().dismissDialog();
                ToastUtils.show("请求失败");
                finish();
            }

            @Override
            public void onData(MixReport report) {
                CampSubjectReportActivity.this.report = report;
                List<Object> itemList = new ArrayList<>();
                // 成绩
                float scorePercentage = (float) (report.getScore() / report.getFullMark());
                ScoreRender.Data scoreData = new ScoreRender.Data("得分", MoneyFormatter.formatFloat(((float) report.getScore()), 1) + "",
                        "/" + report.getFullMark(), scorePercentage, 0.0);

                // 练习类型、交卷时间
                long submitTime = report.getSubmitTime() > 0 ? report.getSubmitTime() : report.getCreatedTime();
                scoreData.append(R.drawable.question_report_type_icon, "练习类型", report.getName())
                        .append(R.drawable.question_report_submit_time_icon, "交卷时间", ScoreRender.formatPair(submitTime));
                itemList.add(scoreData);
                // 答题卡
                itemList.add(new AnswerCardRender.Data(tiCourse, report.chapters, Arrays.asList(report.getAnswers()),
                        report.getQuestionAnalyses(), AnswerCardRender.Data.buildClickListener(getActivity(), tiCourse, exerciseId, from == 22)));
                // 正确率分析
                if (!TextUtils.equals(tiCourse, "zhyynl")) {
                    for (ExerciseKeypointReport keypointReport : report.getKeypoints()) {
                        keypointReport.setSubjectCount(1);
                    }
                    itemList.add(new CampSubjectCorrectRateRender.Data(report));
                }

                // Each payload class is registered to its renderer before render runs; the score
                // payload is drawn by the essay score renderer rather than the plain one.
                RenderAdapter adapter = new RenderAdapter();
                adapter.register(CampSubjectCorrectRateRender.Data.class, CampSubjectCorrectRateRender.class);
                adapter.register(ScoreRender.Data.class, ShenlunScoreRender.class);
                adapter.render(getActivity(), getActivity(), contentView, itemList);
                // 底部
                ReportBottomBarHelper.render(bottomBar, tiCourse, exerciseId, report, from == 22);
                // 视图加载完成
                ExerciseEventUtils.logReportPageView(report);
                getDialogManager().dismissDialog();
            }
        });
        // Called right after subscribing, before data arrives; the null check in showShareDialog
        // covers taps made before the report loads.
        initTitleBar();
    }

    @Override
    public String getPageId() {
        return "practice.report";
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    public final void initTitleBar() {
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                showShareDialog();
            }
        });
    }

    public final void showShareDialog() {
        if (report == null) {
            return;
        }

        // For each share target type, this makes a lazy provider. The provider requests share info
        // by record when the report has a positive paper id, and by topic otherwise. It returns
        // null if the request yields nothing.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> shareInfoProviderFactory = type -> ShareHelper.lazyProviderOf(() -> {
            ShareInfo shareInfo;
            if (report.paperId > 0) {
                shareInfo = ShareInfoRequest.createForRecord(tiCourse, report.getExerciseId()).execute(CampSubjectReportActivity.this);
            } else {
                shareInfo = ShareInfoRequest.createForTopic(tiCourse, report.getExerciseId()).execute(CampSubjectReportActivity.this);
            }
            if (shareInfo == null) {
                return null;
            }

            // When the share info has no image URL, a default one is built from the course's API
            // prefix and the encoded share id.
            if (CollectionUtils2.isEmpty(shareInfo.getImageUrl())) {
                shareInfo.setImageUrl(String.format("%s/shares/%s", PathUtils.getApiPrefix(tiCourse), ShareIdEncoder.encode(report.getShareId())));
            }
            shareInfo.setFrom(403);

            return shareInfo;
        }, type);

        // The int array lists the share target types in the order the dialog offers them.
        new ShareDialog(this, dialogManager, shareInfoProviderFactory, new int[]{
                0,
                1,
                4,
                2,
                3
        }).showDialog(true);
    }
}
