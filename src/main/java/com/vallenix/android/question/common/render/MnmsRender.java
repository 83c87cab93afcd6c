/*
 * Shows a mock-interview entry card for one question, with the remaining remark count, and starts
 * a paid remark exercise from it. getView observes the limit in MnmsViewModel and calls reload,
 * which loads the episode map for bizId and keeps the entry under key 1. The card is drawn once
 * both the episode and the limit are known. The start button asks for confirmation when remarks
 * remain, then creates the exercise remotely and opens it; when none remain it offers to buy
 * remarks. A local broadcast refreshes the limit, and its receiver is unregistered when the host
 * lifecycle is destroyed.
 */
package com.vallenix.android.question.common.render;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.mnms.student.MnmsExerciseLimit;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.viewmodel.SolutionVideoViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

import unnamed.Callback2;
import unnamed.MainThreadScheduler;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.RemarkConfig;
import unnamed.ExerciseRemarkService;
import unnamed.ToastUtils;
import unnamed.MnmsViewModel;
import unnamed.RetrofitServiceCache;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.ViewUtils;
import androidx.lifecycle.ViewModelProviders;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.SectionItem;
import unnamed.ViewHelper2;
import unnamed.PageIndexHolder;
import unnamed.CollectionUtils2;
import androidx.lifecycle.LifecycleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.LifecycleOwner;

public class MnmsRender extends SectionItem implements LifecycleObserver {

    private LinearLayout rootView;
    /**
     * prefix begins the route of the created exercise; tiCourseSetPrefix goes to the view model,
     * the remark service and that route's query.
     */
    private String prefix;
    private String tiCourseSetPrefix;
    /**
     * bizId keys the episode lookups and, together with courseId, identifies the exercise that
     * createExercise creates.
     */
    private long bizId, courseId;
    private DialogManager dialogManager;
    private FbActivity activity;
    private LifecycleOwner lifecycleOwner;
    private BroadcastReceiver countReceiver;
    private Callback2<Map<Integer, Episode>> episodesObserver;
    private Episode episode;
    private SolutionVideoViewModel solutionViewModel;
    private MnmsViewModel mnmsViewModel;

    public MnmsRender(FbActivity activity, LifecycleOwner lifecycleOwner,
                      String prefix, String tiCourseSetPrefix, long courseId, long bizId) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.prefix = prefix;
        this.tiCourseSetPrefix = tiCourseSetPrefix;
        this.courseId = courseId;
        this.bizId = bizId;
        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        this.dialogManager = activity.getDialogManager();
        solutionViewModel = ViewModelProviders.of(activity).get(SolutionVideoViewModel.class);
        // The course prefix and keys are set only for hosts that implement PageIndexHolder; other
        // hosts use the view model unchanged.
        if (activity instanceof PageIndexHolder) {
            solutionViewModel.setCoursePrefix(tiCourseSetPrefix);
            PageIndexHolder pageIndexHolder = (PageIndexHolder)activity;
            solutionViewModel.setKeys(pageIndexHolder.getTimestamps());
        }
        mnmsViewModel = ViewModelProviders.of(activity).get(MnmsViewModel.class);
        lifecycleOwner.getLifecycle().addObserver(this);
        // Any broadcast with this action refreshes the limit, and the observer from getView then
        // redraws the card with the new count. The receiver is registered here and unregistered in
        // onHostDestroy.
        countReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mnmsViewModel.refreshLimit();
            }
        };
        LocalBroadcastManager.getInstance(activity).registerReceiver(countReceiver,
                new IntentFilter("mnms.exercise.count.decrease"));
    }

    @Override
    public View getView() {
        // Added on each getView call. It redraws with the current episode field, which may still
        // be null; in that case showEntryView hides the section.
        mnmsViewModel.getLimitLiveData().observe(lifecycleOwner, exerciseLimit -> {
            showEntryView(episode, exerciseLimit.interviewRemarkCount);
        });
        reload();
        return rootView;
    }

    @Override
    public void reload() {
        loadEpisode();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        // Pairs with the registration made in the constructor.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(countReceiver);
    }

    private void loadEpisode() {
        // Detached so that repeated reloads don't stack observers on the same live data.
        if (episodesObserver != null) {
            solutionViewModel.getLiveData(bizId).removeObserver(episodesObserver);
        }
        if (solutionViewModel.hasData(bizId)) {
            episode = solutionViewModel.getEpisode(bizId, 1);
            if (episode != null) {
                showRemarkOrLimit();
            } else {
                setContent(null);
            }
        } else {
            episodesObserver = episodes -> {
                if (CollectionUtils2.isEmpty(episodes)) {
                    setContent(null);
                    return;
                }
                // get(1) is a map lookup by key 1, not a list index; a missing key yields null,
                // and the section is cleared.
                episode = episodes.get(1);
                if (episode != null) {
                    showRemarkOrLimit();
                } else {
                    setContent(null);
                }
            };
            solutionViewModel.getLiveData(bizId).observe(lifecycleOwner, episodesObserver);
            solutionViewModel.loadNearby(bizId);
        }

    }

    /**
     * Draws at once from a cached limit. Otherwise refreshLimit is requested, and the limit
     * observer from getView draws the card when it arrives.
     */
    private void showRemarkOrLimit() {
        MnmsExerciseLimit exerciseLimit = mnmsViewModel.getExerciseLimit();
        if (exerciseLimit == null) {
            mnmsViewModel.refreshLimit();
        } else {
            showEntryView(episode, exerciseLimit.interviewRemarkCount);
        }
    }

    /**
     * A negative count yields null, so no count text is shown. Otherwise the 7-character label
     * before the number keeps its default colour and only the number is coloured: for 3 the text
     * has 8 characters and the span covers index 7 to 8.
     */
    private CharSequence remainingCountText(int remainingCount) {
        if (remainingCount < 0) {
            return null;
        } else {
            SpannableString ss = new SpannableString(String.format("剩余点评次数：%s", remainingCount));
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.fb_blue)),
                    7, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
    }

    private void showEntryView(Episode episode, int remainingCount) {
        // Hides both the root view and the section content.
        if (episode == null) {
            rootView.setVisibility(View.GONE);
            setContentVisibility(View.GONE);
            setContent(null);
            return;
        }
        rootView.removeAllViews();
        // Inflated with attachToRoot false, then added through ViewUtils so the card gets
        // match-width, wrap-height parameters.
        View view = LayoutInflater
                .from(activity).inflate(R.layout.solution_mnms_view, rootView, false);
        ViewHelper2 viewHelper = new ViewHelper2(view);

        viewHelper.setText(R.id.count, remainingCountText(remainingCount));
        viewHelper.setOnClickListener(R.id.remark_tip_btn, v -> {
            AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(activity);
            b.setManager(dialogManager);
            b.setPositiveText("知道了");
            b.setNegativeText(null);
            b.setTitle("说明");
            b.setMessage("模拟面试真实场景进行作答，精选青禾面试老师一对一针对性点评，每次消耗1次点评次数。");
            b.build().show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewHelper.setOnClickListener(R.id.start_answer_btn, v -> {
            // The count is read again at click time rather than taken from the drawn value, so a
            // refresh since drawing decides which dialog opens. A count of 0 or less opens the buy
            // dialog.
            int remainingCount1 = mnmsViewModel.getRemainingCount();
            if (remainingCount1 > 0) {
                showContinueDialog(remainingCount1);
            } else {
                showBuyDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ViewUtils.addMatchWidthWrapHeightView(rootView, view);
        setContentVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
        setContent(rootView);
    }

    /**
     * The positive button opens the remark purchase page through the in-app browser route with
     * request code 2001. Showing the dialog and tapping buy are logged separately.
     */
    private void showBuyDialog() {
        AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(activity);
        b.setManager(dialogManager);
        b.setPositiveText("购买点评");
        b.setNegativeText("暂不购买");
        b.setMessage("模拟作答为付费功能，需先购买点评次数才可使用。");
        b.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                Router.getInstance().open(activity, new RouteRequest.RouteRequestBuilder()
                        .setPath("/browser")
                        .putExtra("hasTitleBar", false)
                        .putExtra("isFloatBar", true)
                        .putExtra("isLightMode", true)
                        .putExtra("url", RemarkConfig.getRemarkUrl()) //链接地址
                        .setRequestCode(2001)
                        .build());
                StatisticsLogger.trackWithId(10050011L);
            }
        });
        b.build().show();
        StatisticsLogger.trackWithId(10050010L);
    }

    private void showContinueDialog(int remainingCount) {
        AlertDialog.AlertBuilder b = new AlertDialog.AlertBuilder(activity);
        b.setManager(dialogManager);
        b.setPositiveText("继续作答");
        b.setNegativeText("暂不作答");
        b.setMessage(String.format("模拟作答需要消耗1次点评次数，是否确认开始作答？(剩余%s次)", remainingCount));

        b.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                // Consumes one remark, as the dialog text states.
                createExercise(1);
                StatisticsLogger.trackWithId(10050009L);
                StatisticsLogger.trackWithId(10050013L);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        b.build().show();
        StatisticsLogger.trackWithId(10050012L);
    }

    /**
     * Shows a progress dialog, sends the create request on the IO scheduler and handles the reply
     * on the main thread; onFinish dismisses the dialog.
     */
    private void createExercise(int remarkCount) {
        dialogManager.showDialog(activity, "");
        ExerciseRemarkService service = RetrofitServiceCache.getDefault()
                .getService(RemarkConfig.getServiceKey(), ExerciseRemarkService.class);
        service.createExerciseRemark(tiCourseSetPrefix, courseId, bizId, remarkCount)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<Integer>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.show("创建面试练习失败");
                    }

                    @Override
                    public void onData(BaseRsp<Integer> rsp) {
                        // Only code 1 counts as success; any other code shows the server's
                        // message.
                        if (rsp.getCode() != 1) {
                            ToastUtils.show(rsp.getMsg());
                            return;
                        }
                        if (rsp.getData() == null) {
                            ToastUtils.show("创建面试练习失败");
                            return;
                        }
                        // For example, prefix gwy, id 123 and tiCourseSetPrefix gwy open
                        // /gwy/mnms/student/exercise/123?tiCourseSetPrefix=gwy.
                        mnmsViewModel.onExerciseCreated();
                        Router.getInstance().openUrl(activity, String.format("/%s/mnms/student/exercise/%s?tiCourseSetPrefix=%s",
                                prefix, rsp.getData(), tiCourseSetPrefix));
                    }
                });
    }
}
