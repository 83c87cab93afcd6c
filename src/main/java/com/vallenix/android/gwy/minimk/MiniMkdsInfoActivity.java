/*
 * Entry page for the latest mini mock exam of a course. onCreate hides the content and calls
 * loadData, which fetches the front-page text and the exam info together and falls back to local
 * values when a request fails. Both results go to renderInfo on the main thread. renderInfo picks
 * by status: show a placeholder, show the next start time, jump to the report, or start the exam.
 * Before starting the exam it shows an instruction guide unless the guide's checkbox was ticked on
 * an earlier visit, which is stored in a SharedPrefs flag read by renderInfo and written by
 * showInstructionGuide.
 */
package com.vallenix.android.gwy.minimk;

import androidx.transition.TransitionManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionSet;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.minimk.data.MiniJamFrontPage;
import com.vallenix.android.gwy.minimk.data.MiniMkdsInfo;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import androidx.transition.TransitionManager;
import unnamed.MainThreadScheduler;
import unnamed.StatisticsLogger;
import unnamed.ApiSubscriber;
import unnamed.SharedPrefs;
import io.reactivex.Observable;
import unnamed.MiniMkRouter;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewHelper2;
import unnamed.MiniJamApi2;
import unnamed.ViewStateHelper;

@Route("/{tiCourse}/miniJam/latest")
public class MiniMkdsInfoActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @BindView(R.id.content_container)
    public RelativeLayout contentContainer;
    @BindView(R.id.time_tip)
    public TextView timeTipView;
    @BindView(R.id.minijam_desc)
    public TextView descView;

    public final void loadData() {
        getActivity();
        dialogManager.showDialog(this, this.getString(R.string.loading));
        // zip pairs one value from each request into a map keyed by class name; since each request
        // replaces an error with a local value, one failure does not cancel the other.
        Observable.zip(buildFrontPageRequest(), buildInfoRequest(),
                (frontPage, info) -> {
                    Map<String, BaseData> map = new HashMap<>();
                    map.put(MiniJamFrontPage.class.getName(), frontPage);
                    map.put(MiniMkdsInfo.class.getName(), info);
                    return map;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<Map<String, BaseData>>() {
                    @Override
                    public void onNext(Map<String, BaseData> data) {
                        MiniJamFrontPage frontPage = (MiniJamFrontPage) data.get(MiniJamFrontPage.class.getName());
                        MiniMkdsInfo info = (MiniMkdsInfo) data.get(MiniMkdsInfo.class.getName());
                        renderInfo(info, frontPage.getContent());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog is closed here, after onNext has rendered.
                        dialogManager.dismissDialog();
                    }
                });
    }

    /**
     * On failure the built-in instruction title and text stand in for the server's front page.
     */
    public final Observable<MiniJamFrontPage> buildFrontPageRequest() {
        MiniJamFrontPage frontPage = new MiniJamFrontPage(
                getString(R.string.mini_mkds_instruction_title),
                getString(R.string.mini_mkds_instruction));
        return MiniJamApi2.get().getFrontPage(tiCourse).onErrorReturnItem(frontPage);
    }

    public final Observable<MiniMkdsInfo> buildInfoRequest() {
        // On failure the info falls back to status 111, which renderInfo shows as the no-exam
        // state.
        MiniMkdsInfo info = new MiniMkdsInfo(111);
        return MiniJamApi2.get().getMiniJamInfo(tiCourse).onErrorReturnItem(info);
    }

    public final void renderInfo(MiniMkdsInfo info, String frontPage) {
        if (info == null) {
            showLoadError();
            return;
        }
        descView.setText(frontPage);
        // Only 111 and 222 reveal the content hidden in onCreate; the other statuses navigate
        // away, show the guide or show an error.
        switch (info.getStatus()) {
            case 111:
                // 处理暂无小模考逻辑
                StatisticsLogger.trackWithId(10012602L, "进入小模考页面状态", "暂无模考");
                contentContainer.setVisibility(View.VISIBLE);
                timeTipView.setVisibility(View.GONE);
                break;
            // Shows the content with the next start time, formatted by formatTime.
            case 222:
                contentContainer.setVisibility(View.VISIBLE);
                timeTipView.setVisibility(View.VISIBLE);
                timeTipView.setText(String.format("下场小模考开始时间：%s",
                        formatTime(info.getStartTime())));
                break;
            // 333 and 666 share this branch, opening the report and closing this page.
            case 333:
            // fallthrough
            case 666:
                StatisticsLogger.trackWithId(10012602L, "进入小模考页面状态","进入报告");
                // 跳报告
                MiniMkRouter.toReport(this, tiCourse, info.getExerciseId());
                finish();
                break;
            case 444:
                // A startable exam needs its sheet; without one the error state is shown.
                if (info.getSheetVO() == null) {
                    showLoadError();
                    return;
                }
                // A ticked guide checkbox skips the guide and goes straight to the exercise; 555
                // follows the same path without the sheet check.
                if (SharedPrefs.get("com.vallenix.android.gwy.minimk.pref", "guide.mini.mkds.instruction", false)) {
                    MiniMkRouter.toExercise(this, tiCourse, info);
                    finish();
                } else {
                    showInstructionGuide(info, frontPage);
                }
                break;
            case 555:
                if (SharedPrefs.get("com.vallenix.android.gwy.minimk.pref", "guide.mini.mkds.instruction", false)) {
                    MiniMkRouter.toExercise(this, tiCourse, info);
                    finish();
                } else {
                    showInstructionGuide(info, frontPage);
                }
                break;
            // Any other status is treated as a load failure.
            default:
                showLoadError();
                break;
        }
    }

    public final void showLoadError() {
        // Replaces the container's content with an empty-state message.
        ViewStateHelper.showEmpty(contentContainer, "请求数据失败");
    }

    public final void showInstructionGuide(final MiniMkdsInfo info, String content) {
        // Lookups go through a helper on the instruction view, which is made visible and given the
        // front-page text.
        ViewHelper2 helper = new ViewHelper2(findViewById(R.id.minimk_instruction));
        helper.setVisibility(R.id.content_container, View.GONE);
        helper.setVisibility(R.id.minimk_instruction, View.VISIBLE);
        helper.setText(R.id.text_desc, content);
        // Next starts the exercise whether or not the checkbox is ticked.
        helper.setOnClickListener(R.id.text_next, v -> {
            MiniMkRouter.toExercise(this, tiCourse, info);
            this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        final CheckedTextView checkBox = (CheckedTextView) helper.findView(R.id.checked_i_know);
        // Each tap flips the box and stores the new state, so unticking brings the guide back on
        // later visits.
        checkBox.setOnClickListener(v -> {
            checkBox.toggle();
            SharedPrefs.put("com.vallenix.android.gwy.minimk.pref", "guide.mini.mkds.instruction", checkBox.isChecked());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        final ImageView imageView = (ImageView) helper.findView(R.id.image);
        // The image is hidden first and revealed in a posted task, so the slide-and-fade
        // transition runs after layout.
        imageView.setVisibility(View.INVISIBLE);
        imageView.post(() -> {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(new Slide());
            Fade fadeTransition = new Fade(Fade.IN);
            fadeTransition.setDuration(200);
            transitionSet.addTransition(fadeTransition);
            // The set's 500 ms duration is passed on to both child transitions, overriding the
            // fade's 200 ms.
            transitionSet.setDuration(500);
            TransitionManager.beginDelayedTransition((ViewGroup) imageView.getParent(), transitionSet);
            imageView.setVisibility(View.VISIBLE);
        });
    }

    public final void hideContent() {
        contentContainer.setVisibility(View.GONE);
    }

    public static String formatTime(long startTime) {
        // Formats epoch milliseconds as year-month-day with unpadded month and day and 24-hour
        // time; a new SimpleDateFormat per call means no formatter instance is shared between
        // callers.
        return new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA).format(new Date(startTime));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.minimk_info_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content stays hidden until renderInfo decides what to show.
        hideContent();
        loadData();
    }
}
