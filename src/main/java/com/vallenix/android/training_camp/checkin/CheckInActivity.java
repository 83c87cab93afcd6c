/*
 * Check-in calendar screen for a camp product. The route values tiCourse and productId select the
 * data, and campDay and initPosition come from query parameters. onCreate styles the status bar
 * and calls loadData. loadData fetches CheckInData on an IO thread and passes it to bindData on
 * the main thread. bindData fills the list, wires the FAQ button and scrolls once to initPosition.
 * Tapping a reward runs shareAndCheckIn, which opens a share dialog and then posts a make-up,
 * regular or final check-in. On success the reward is marked checked and loadData runs again.
 */
package com.vallenix.android.training_camp.checkin;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CheckInAdapter;
import unnamed.CheckInApi;
import unnamed.CheckInDialogHelper;
import unnamed.CheckInLogger;
import unnamed.CheckInUtils;
import unnamed.TaskAchievementViewHelper;
import unnamed.EventBuilder;
import unnamed.ViewHelper2;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

@Route("/{tiCourse}/checkin/{productId}")
public class CheckInActivity extends BaseActivity {

    /**
     * Filled from the route path; tiCourse and productId go into both the data request and the
     * check-in request.
     */
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int productId;

    /**
     * Query parameter used only in the clock event log, never in a request.
     */
    @RequestParam
    public int campDay;
    /**
     * Query parameter. A positive value is an index from the top, a negative one counts back from
     * the end, and 0 means no scroll. bindData clears it after one use.
     */
    @RequestParam
    public int initPosition;

    /**
     * Assigned by CheckInActivity_ViewBinding, which fails if either view is missing from
     * camp_check_in_activity.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @Override
    public int getLayoutResId() {
        return R.layout.camp_check_in_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());

        // Loading starts with onCreate; later reloads come only from a successful check-in.
        loadData();
    }

    public final void loadData() {
        // Network work runs on an IO thread, and results come back on the main thread because
        // bindData touches views.
        CheckInApi.get().getCheckInData(tiCourse, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<CheckInData>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        // Any API failure, including one on a reload after a check-in, shows a
                        // toast and closes the screen.
                        super.onApiException(e);

                        ToastUtils.show(R.string.network_error);
                        CheckInActivity.this.finish();
                    }

                    @Override
                    public void onData(CheckInData data) {
                        bindData(data);
                    }
                });
    }

    public final void bindData(CheckInData data) {
        // The FAQ listener is replaced on every bind so that it reads the latest data's explain
        // text.
        showFaq(data);

        CheckInAdapter adapter;
        // Reloads rebind the adapter already attached; only the first bind creates and attaches
        // one.
        if (recyclerView.getAdapter() instanceof CheckInAdapter) {
            adapter = (CheckInAdapter) recyclerView.getAdapter();
        } else {
            adapter = new CheckInAdapter();
            recyclerView.setAdapter(adapter);
        }
        // The first callback runs shareAndCheckIn with loadData as its success step. The second
        // opens the reward detail only when the reward is STATUS_CHECKED and otherwise does
        // nothing.
        adapter.bind(data, reward -> shareAndCheckIn(data, reward, this::loadData), reward -> {
            if (reward.getStatus() != CheckInData.CheckInReward.STATUS_CHECKED) {
                return;
            }
            CheckInUtils.showRewardDetail(this, reward, tiCourse);
        });

        // 为滚动到准确位置进行路由处理
        if (initPosition != 0) {
            // With 12 items, initPosition -1 gives 11 and initPosition 3 gives 3. A result of 0 or
            // less, such as -12 or -20, skips the scroll.
            int pos = initPosition > 0 ? initPosition : adapter.getItemCount() + initPosition;
            if (pos > 0) {
                recyclerView.smoothScrollToPosition(pos);
            }
            // Reset so that reloads after a check-in do not scroll again.
            initPosition = 0;
        }
    }

    public final void showFaq(CheckInData data) {
        // Only onRightClick is overridden, and it calls the interface's default first.
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                TitleBar.TitleBarListener.super.onRightClick();

                ViewGroup faqContainer = findViewById(R.id.faq_container);
                View faqPop = findViewById(R.id.faq_pop);
                // True slides the FAQ panel in and false slides it out; the close button and the
                // container itself both hide it.
                TaskAchievementViewHelper.animateSlideVisibility(faqContainer, faqPop, true);

                View.OnClickListener closeFaq = v -> {
                    TaskAchievementViewHelper.animateSlideVisibility(faqContainer, faqPop, false);
                    // The click is reported to the Sensors Data auto-tracker by hand.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                };
                ViewHelper2 holder = new ViewHelper2(faqContainer);
                // Each open sets the text from the data captured at bind time and registers the
                // close listeners again.
                holder.setText(R.id.faq_text, data.getExplain());
                holder.setOnClickListener(R.id.close_faq, closeFaq);
                holder.setOnClickListener(R.id.faq_container, closeFaq);
            }
        });
    }

    /**
     * Rejects a make-up without cards, builds the ShareInfo and opens the share dialog. The first
     * Runnable posts the check-in, and the second Runnable only shows a success toast. onSuccess
     * runs only after the server returns result true.
     */
    public final void shareAndCheckIn(CheckInData data, CheckInData.CheckInReward reward, Runnable onSuccess) {
        // A missed day (STATUS_REGRET) needs a make-up card; with zero cards the dialog never
        // opens.
        if (reward.getStatus() == CheckInData.CheckInReward.STATUS_REGRET
                && data.getComplementSignedCardCount() <= 0) {
            ToastUtils.show("没有补签卡了");
            return;
        }

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setFrom(412);
        shareInfo.setImageUrl(reward.getShareUrl());
        // The final reward is a FinalCheckInReward and uses its own share text; every other reward
        // uses the regular text.
        String shareContent = reward instanceof CheckInData.FinalCheckInReward
                ? data.getFinalShareContent()
                : data.getShareContent();
        shareInfo.setTitle(shareContent);
        shareInfo.setText(shareContent);
        // With tiCourse xyz this gives /xyz/trainingCamp/home?source=daka. The same route is used
        // as both the native URL and the last argument of the share extra.
        String routerStr = String.format("/%s/trainingCamp/home?source=daka", tiCourse);
        shareInfo.setNativeUrl(routerStr);
        // Requires shareCombineDataVO to be non-null.
        CheckInData.ShareCombine shareCombine = data.getShareCombineDataVO();
        shareInfo.setExtraInfo(CheckInUtils.buildShareExtra(
                shareCombine.getShareTitle(),
                shareCombine.getShareExplain(),
                shareCombine.getShareButton(),
                shareCombine.getShareIcon(),
                routerStr));

        // 弹分享弹框，并打卡或补签
        CheckInDialogHelper.showShareDialog(this, dialogManager, shareInfo,
                new Runnable() {
                    @Override
                    public void run() {
                        // 0: 补签, 1: 打卡, 2: 最终奖励
                        int mode = 0;
                        int day = reward.getDay();
                        if (reward instanceof CheckInData.FinalCheckInReward) {
                            mode = 2;
                            day = 0;
                        } else if (reward.getStatus() != CheckInData.CheckInReward.STATUS_REGRET) {
                            mode = 1;
                        }
                        // Repeats the entry card check for make-up mode when the callback runs,
                        // with a different toast.
                        if (mode == 0 && data.getComplementSignedCardCount() <= 0) {
                            ToastUtils.show("补签卡不足");
                            return;
                        }
                        // The event is built before the request and logs reward.getDay(), not the
                        // day sent, so a final reward logs its own day while the request sends 0.
                        EventBuilder eventBuilder = CheckInLogger.buildClockEvent(
                                productId, campDay, reward.getDay(), mode);
                        CheckInApi.get().checkIn(tiCourse, productId, day, mode)
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainThreadScheduler.getScheduler())
                                .subscribe(new ApiObserver<CheckInResult>(CheckInActivity.this) {

                                    @Override
                                    public void onApiException(ApiException e) {
                                        super.onApiException(e);
                                        ToastUtils.show("打卡失败，稍后重试");
                                    }

                                    @Override
                                    public void onData(CheckInResult data) {
                                        // A null body or result false counts as failure. The
                                        // server message is shown if it is non-empty, and a fixed
                                        // text otherwise.
                                        if (data == null || !data.isResult()) {
                                            ToastUtils.show(data != null && !TextUtils.isEmpty(data.getMsg())
                                                    ? data.getMsg()
                                                    : "打卡失败，稍后重试");
                                            return;
                                        }

                                        // The reward is marked locally first; here onSuccess is
                                        // loadData, which then fetches fresh data.
                                        reward.setStatus(CheckInData.CheckInReward.STATUS_CHECKED);
                                        onSuccess.run();
                                        // Statistics and the clock event are sent only after a
                                        // successful check-in.
                                        StatisticsLogger.trackWithId(10013254L, "course", tiCourse);
                                        eventBuilder.sendAndRecycleLocal("fb_training_camp_clock");
                                    }
                                });
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("打卡成功");
                    }
                });
    }

}
