/*
 * Entry screen for the latest mini mock essay exam. It fetches the front page text and the exam
 * status together and zips them into one map keyed by class name. The two values are stored in
 * fields on the main thread. On completion the loading dialog is dismissed, handleStatus decides
 * whether to stay, open the exercise or open the report, and bindDescription fills the description
 * with defaults as fallback.
 */
package com.vallenix.android.essay.feature.miniJam;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.minimk.data.MiniJamFrontPage;
import com.vallenix.android.essay.feature.miniJam.data.MiniJamInfo;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiSubscriber;
import unnamed.DateUtils;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.Router;
import unnamed.RouteRequest;
import io.reactivex.schedulers.Schedulers;
import unnamed.MiniJamApi;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

@Route(priority = 1, value = "/shenlun/miniJam/latest")
public class EssayMiniJamInfoActivity extends BaseActivity {

    @BindView(R.id.content_container)
    public RelativeLayout contentContainer;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.time_tip)
    public TextView timeTipView;
    @BindView(R.id.mini_jam_desc_title_view)
    public TextView descTitleView;
    @BindView(R.id.mini_jam_desc_content_view)
    public TextView descContentView;

    /**
     * Either field may be null after loading if the response data was null; handleStatus,
     * bindDescription and startExercise check for that.
     */
    public MiniJamFrontPage miniJamFrontPage;
    public MiniJamInfo miniJamInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.essay_mini_jam_info_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setStatusBarColor(getWindow(), android.R.color.transparent);
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    public final Observable<TiRsp<MiniJamFrontPage>> fetchMiniJamFrontPage() {
        return MiniJamApi.get().getFrontPage("shenlun");
    }

    public final Observable<TiRsp<MiniJamInfo>> fetchMiniJamInfo() {
        return MiniJamApi.get().getMiniJamStatus("shenlun");
    }

    public final void loadData() {
        // The loading dialog is dismissed only in onComplete below.
        presenter.show(LoadingDataDialog.class);
        // zip pairs the two responses into one emission; the class-name keys let onNext take each
        // value back out and cast it.
        Observable.zip(fetchMiniJamFrontPage(), fetchMiniJamInfo(),
                (rsp1, rsp2) -> {
                    Map<String, BaseData> map = new HashMap<>();
                    map.put(MiniJamFrontPage.class.getName(), rsp1.getData());
                    map.put(MiniJamInfo.class.getName(), rsp2.getData());
                    return map;
                })
                .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<Map<String, BaseData>>() {
                    @Override
                    public void onNext(Map<String, BaseData> data) {
                        miniJamFrontPage = (MiniJamFrontPage) data.get(
                                MiniJamFrontPage.class.getName());
                        miniJamInfo = (MiniJamInfo) data.get(MiniJamInfo.class.getName());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        presenter.dismiss(LoadingDataDialog.class);
                        // Status handling comes first; the description is bound afterwards in
                        // every case, even when handleStatus has finished the activity.
                        handleStatus();
                        bindDescription();
                    }
                });
    }

    public final void bindDescription() {
        // A missing front page or empty title falls back to the default string resource; content
        // is checked the same way, independently.
        if (miniJamFrontPage == null || StringUtils.isEmpty(miniJamFrontPage.getTitle())) {
            descTitleView.setText(getResources().getString(R.string.mini_jam_desc_default_title));
        }
        else {
            descTitleView.setText(miniJamFrontPage.getTitle());
        }
        if (miniJamFrontPage == null || StringUtils.isEmpty(miniJamFrontPage.getContent())) {
            descContentView.setText(getResources().getString(R.string.mini_jam_desc_default_content));
        }
        else {
            descContentView.setText(miniJamFrontPage.getContent());
        }
    }

    public final void showLoadError() {
        ViewStateHelper.showEmpty(contentContainer, "请求数据失败");
    }

    public final void handleStatus() {
        // No status data at all is treated as a load error.
        if (miniJamInfo == null) {
            showLoadError();
            return;
        }
        switch (miniJamInfo.getStatus()) {
            // 111 shows the description without the time tip.
            case 111: {
                StatisticsLogger.trackWithId(10021202L, "status", "暂无模考");
                scrollView.setVisibility(View.VISIBLE);
                timeTipView.setVisibility(View.GONE);
                break;
            }
            // 222 shows the description plus the next start time formatted from getStartTime.
            case 222: {
                scrollView.setVisibility(View.VISIBLE);
                timeTipView.setVisibility(View.VISIBLE);
                timeTipView.setText(
                        String.format("下场小模考开始时间：%s", DateUtils.formatDateTime(miniJamInfo.getStartTime())));
                break;
            }
            case 444: {
                StatisticsLogger.trackWithId(10021202L, "status", "进入练习");
                // 444 needs positive sheet and paper ids; the exercise id is not checked here.
                if (miniJamInfo.getSheetId() <= 0 || miniJamInfo.getPaperId() <= 0) {
                    showLoadError();
                    return;
                }
                // The exercise is opened and this screen finishes, so it does not stay behind it.
                startExercise();
                finish();
                break;
            }
            case 555: {
                StatisticsLogger.trackWithId(10021202L, "status", "进入练习");
                // 555 needs positive paper and exercise ids instead of the sheet id.
                if (miniJamInfo.getPaperId() <= 0 || miniJamInfo.getExerciseId() <= 0) {
                    showLoadError();
                    return;
                }
                startExercise();
                finish();
                break;
            }
            // 333 and 666 both open the report route and need positive paper and exercise ids.
            case 333:
                // fallthrough
            case 666: {
                StatisticsLogger.trackWithId(10021202L, "status", "进入报告");
                if (miniJamInfo.getPaperId() <= 0 || miniJamInfo.getExerciseId() <= 0) {
                    showLoadError();
                    return;
                }
                Router.getInstance().open(getSelf(), new RouteRequest.RouteRequestBuilder()
                        .url("/shenlun/report/minimkds")
                        .addParam("paperId", miniJamInfo.getPaperId())
                        .addParam("exerciseId", miniJamInfo.getExerciseId())
                        .build());
                finish();
                break;
            }
            // Any other status code shows the load error.
            default:
                showLoadError();
                break;
        }
    }

    /**
     * Title and content are passed as null when the front page is missing.
     */
    public final void startExercise() {
        // title and content arrive in EssayMiniJamExerciseActivity's request-parameter fields of
        // the same names. sheetType is fixed at 25 and the request code at 18.
        RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                .url("/essay/minijam/exercise")
                .addParam("exerciseId", miniJamInfo.getExerciseId())
                .addParam("paperId", miniJamInfo.getPaperId())
                .addParam("sheetId", miniJamInfo.getSheetId())
                .addParam("sheetType", 25)
                .addParam("title", miniJamFrontPage == null ? null : miniJamFrontPage.getTitle())
                .addParam("content", miniJamFrontPage == null ? null : miniJamFrontPage.getContent())
                .requestCode(18)
                .build();
        Router.getInstance().open(getSelf(), routeRequest);
    }
}
