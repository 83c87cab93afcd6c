/*
 * Shows the report for a finished essay exercise in a training camp, reached by a route that
 * carries course, product and exercise ids. onCreate shows a loading dialog and requests the
 * report. When the report arrives, onReportLoaded wires the title bar's right button to sharing,
 * renderReport builds score, answer card and capacity data for a RenderAdapter, and addSolutionBar
 * adds a bottom button. The answer card and that button both lead to openSolution, which picks a
 * destination by exerciseType. The nested ShareFragment fetches share info for the same exercise,
 * using ids copied from the activity's intent extras.
 */
package com.vallenix.android.shenlun.trainingcamp.report;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunScoreRender;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.shenlun.trainingcamp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BlockingApiClient;
import unnamed.CollectionUtils;
import unnamed.ExerciseUrls;
import unnamed.NumberFormatHelper;
import unnamed.PathUtils;
import unnamed.RenderAdapter;
import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ShareTarget;
import unnamed.ShenlunExerciseReportRequest;
import unnamed.StatusBarUtils;

@Route("/{tiCourse}/mix/report/{productId}/{exerciseId}")
public class ShenlunCampReportActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.content_view)
    public LinearLayout contentView;

    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;

    @PathVariable
    public String tiCourse;
    @PathVariable
    public int exerciseId;
    @PathVariable
    public int productId;

    /**
     * Defaults to 1, which sends solutions to the mix solution page. A value of 0 selects the camp
     * analysis page instead.
     */
    @RequestParam
    public int exerciseType = 1;

    /**
     * Gets tiCourse and exerciseId by injecting its arguments in onCreate, so it must be shown
     * with arguments that hold them.
     */
    public static class ShareFragment extends com.vallenix.android.module.share.ShareFragment {

        @PathVariable
        public String tiCourse;
        @PathVariable
        public int exerciseId;

        @Override
        public ShareTarget.ShareInfoProvider getShareTarget(int channel) {
            return ShareHelper.lazyProviderOf(() -> {
                // Requests share info from the report share endpoint under the course's API
                // prefix, with type 3 and the exercise id.
                RequestParams requestParams = new RequestParams();
                requestParams.addParam("type", 3);
                requestParams.addParam("id", exerciseId);

                ShareInfo data = BlockingApiClient.request(PathUtils.getApiPrefix(tiCourse) + "/report/share/info", requestParams, ShareInfo.class, false);
                // An image URL from the server is kept. Only when it is empty is one built from
                // the course and the returned shared id.
                String imageUrl = TextUtils.isEmpty(data.getImageUrl()) ? ExerciseUrls.shareImageUrl(tiCourse, data.getSharedId()) : data.getImageUrl();
                // The QR flag is true only for channel 5.
                data.setImageUrl(ShareUtils.withShowQr(imageUrl, channel == 5));
                return data;
            }, channel);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Router.getInstance().inject(getArguments(), this);
        }
    }

    public final void renderReport(ShenlunExerciseReport report) {
        List<Object> datas = new ArrayList<>();

        // Ratio of score to answerable score. For example, 45 out of 60 gives 0.75.
        float correctRate = (float) (report.getScore() / report.getAnswerableScore());
        ScoreRender.Data scoreData = new ScoreRender.Data("得分", NumberFormatHelper.formatDouble(report.getScore()),
                String.format("（满分%s）", NumberFormatHelper.formatDouble(report.getAnswerableScore())),
                correctRate, (float) report.getDifficulty());

        // A submit time of zero or less falls back to the creation time.
        long submitTime = report.getSubmitTime() > 0 ? report.getSubmitTime() : report.getCreatedTime();

        scoreData
                .append(R.drawable.question_report_type_icon, "练习类型：", report.getName())
                .append(R.drawable.question_report_submit_time_icon, "交卷时间：", ScoreRender.formatPair(submitTime));
        datas.add(scoreData);

        // Each answer card tap goes to openSolution with the tapped question id.
        datas.add(new AnswerCardRender.Data(tiCourse, null, CollectionUtils.toList(report.getAnswers()), null,
                this::openSolution));

        datas.add(new ShenlunCampCapacityRender.Data(productId, report));

        RenderAdapter renderAdapter = new RenderAdapter();
        // Maps each data class to the render that draws it. Score data uses the essay score
        // render.
        renderAdapter.register(ShenlunCampCapacityRender.Data.class, ShenlunCampCapacityRender.class);
        renderAdapter.register(ScoreRender.Data.class, ShenlunScoreRender.class);
        renderAdapter.render(this, this, contentView, datas);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.question_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());
        // The dialog stays up until the report observer fires.
        dialogManager.showDialog(this, getString(R.string.loading));
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is active.
        new ShenlunExerciseReportRequest(tiCourse, productId, exerciseId).load().observe(this, report -> {
            dialogManager.dismissDialog();
            onReportLoaded(report);
        });
    }

    public final void onReportLoaded(ShenlunExerciseReport report) {
        // The share action is wired only once the report has loaded.
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                showShareFragment(report);
            }
        });
        renderReport(report);
        addSolutionBar();
    }

    public final void showShareFragment(ShenlunExerciseReport report) {
        Bundle args = new Bundle();
        // Copying all intent extras gives ShareFragment the path values it injects into tiCourse
        // and exerciseId.
        args.putAll(getIntent().getExtras());
        presenter.showFragment(ShareFragment.class, args);
    }

    public final void openSolution(Integer questionId) {
        // Type 0 opens the camp analysis page for the whole exercise and ignores questionId. Other
        // types open the mix solution page at that question index, tagged with the product id.
        if (exerciseType == 0) {
            Router.getInstance().open(
                    ShenlunCampReportActivity.this,
                    new RouteRequest.RouteRequestBuilder()
                            .url(String.format(Locale.US, "/%s/camp/%d/analysis/%d", tiCourse, productId, exerciseId))
                            .addParam("exerciseId", exerciseId)
                            .build());
        } else {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                    .url(String.format(Locale.US, "/%s/exercise/mix/%d/solution", tiCourse, exerciseId))
                    .addParam("productId", productId)
                    .addParam("from", 22)
                    .addParam("index", questionId);
            builder.build();
            Router.getInstance().open(this, builder.build());
        }
    }

    public final void addSolutionBar() {
        SolutionBar solutionBar = new SolutionBar(this);
        solutionBar.bindButtons(null, "查看批改详情", null, v -> {
            // Passes 0 as the question index.
            openSolution(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bottomBar.addView(solutionBar);
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

}
