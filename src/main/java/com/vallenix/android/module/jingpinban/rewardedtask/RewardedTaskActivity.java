/*
 * Shows a points-activity page: the current points total in a header followed by one card per
 * reward task, loaded from RewardedTaskApi using bizType, bizId and pointsActivityId. onCreate
 * sets up the list and adapter, then calls loadPoints(false), which stores the response and hands
 * it to renderPoints to build the adapter's item list. Card taps come back through the adapter's
 * ItemClickListener. They either call receiveReward, or navigate to the task's jumpTo path, or for
 * a completed task only log the click. A successful claim plays the card's animation, and when it
 * finishes the adapter calls onAwardReceived, which runs loadPoints(true). That reload animates
 * the header total and re-renders the whole list two seconds later. The scroll listener fades the
 * toolbar and status bar from transparent to white over the first 50dp of scrolling.
 */
package com.vallenix.android.module.jingpinban.rewardedtask;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.VerticalAlertDialog.VerticalAlertBuilder;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog.VerticalAlertCallback;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.rewardedtask.data.RewardedPoint;
import com.vallenix.android.module.jingpinban.rewardedtask.data.RewardedPoint.RewardedTask;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.PrimeLectureAnalytics;
import unnamed.RewardedTaskApi;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.CollectionUtils2;
import unnamed.ViewTintUtils;

@Route({"/jingpinban/awardedtasks"})
public class RewardedTaskActivity extends BaseActivity {
    // pointsActivityId, bizType and bizId together identify the points activity in both the fetch
    // and the claim request.
    @RequestParam
    public long pointsActivityId;
    // Used only as context for the click analytics.
    @RequestParam
    public PrimeLecture primeLecture;
    @RequestParam
    public int bizType;
    @RequestParam
    public String bizId;
    // Passed to the adapter, which appends it to the score-mall URL when it is positive.
    @RequestParam
    public int courseId;
    @BindView(R.id.title_bar)
    public Toolbar titleBar;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.hint)
    public TextView hint;
    // Created in onCreate before the first load, so the observers below can assume it exists.
    public RewardedTaskAdapter adapter;
    // Set only by the initial load; a reload renders its fresh response without storing it here.
    public RewardedPoint rewardedPoint;

    // With reload false, the response replaces the whole list at once. With reload true, the
    // header total animates to the new value first and the list is rebuilt two seconds later, so
    // the count-up is not cut off by the rebind. On failure the spinner is hidden and the error
    // message is shown in the hint view.
    public final void loadPoints(final boolean reload) {
        RewardedTaskApi.getInstance().fetchPoints(bizType, bizId, pointsActivityId)
                .subscribe(new ApiObserverNew<BaseRsp<RewardedPoint>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        loading.setVisibility(View.GONE);
                        hint.setVisibility(View.VISIBLE);
                        hint.setText(e.getMessage());
                    }

                    @Override
                    public void onData(BaseRsp<RewardedPoint> rsp) {
                        // A reload whose response has no data changes nothing on screen, so the
                        // previous list stays visible.
                        if (reload) {
                            if (rsp.getData() != null) {
                                adapter.updatePoints(rsp.getData().currentPoints);
                                // The delay is posted on the RecyclerView, so it runs on the UI
                                // thread after the header animation has had time to play.
                                recyclerView.postDelayed(() -> renderPoints(rsp.getData()), 2000);
                            }
                        } else {
                            rewardedPoint = rsp.getData();
                            renderPoints(rsp.getData());
                        }
                    }
                });
    }

    // Claims one task's reward. The item is the card that was tapped, and only a successful
    // response starts its claim animation. The follow-up reload is triggered later, from the
    // animation's finish callback.
    public final void receiveReward(RewardedTask task, RewardedTaskAdapter.RewardedTaskItem item) {
        RewardedTaskApi.getInstance().receiveTask(bizType, bizId, pointsActivityId,
                task.pointsTaskId).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);

            }

            @Override
            public void onData(BaseRsp<Boolean> rsp) {
                item.playReceiveAnimation();
            }
        });
    }

    // Builds the adapter's list in a fixed order. The RewardedPoint itself goes at position 0 and
    // becomes the header. After it come the user tasks, or a single plain BaseData when there are
    // none, which the adapter shows as the no-task row. A null response shows only the hint text,
    // with an empty list.
    public final void renderPoints(RewardedPoint rewardedPoint) {
        loading.setVisibility(View.GONE);
        List<BaseData> items = new ArrayList<>();
        if(rewardedPoint != null) {
            items.add(rewardedPoint);
            if (CollectionUtils2.isNotEmpty(rewardedPoint.userTasks)) {
                items.addAll(rewardedPoint.userTasks);
            } else {
                // A plain BaseData is neither a RewardedPoint nor a RewardedTask, so the adapter
                // gives it the NOTASK view type.
                items.add(new BaseData());
            }
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
            hint.setText("没有奖励任务");
        }
        adapter.setItems(items);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_rewarded_task_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar starts transparent over the header; the scroll listener below takes over the
        // colours once the list moves.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());
        titleBar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stops window and toolbar updates from scroll callbacks that arrive after the
                // activity is destroyed.
                if (isDestroyed()) {
                    return;
                }
                // The ratio is the scroll offset divided by 50dp, capped at 1. At offset 0 the
                // icons are white and the background is transparent. At 25dp the ratio is 0.5, so
                // both colours sit halfway. From 50dp on, the icons are black and the background
                // is solid white.
                float ratio = Math.min(1, recyclerView.computeVerticalScrollOffset() * 1f / DensityUtils.dpToPx(50));
                ArgbEvaluator evaluator = ArgbEvaluator.getInstance();
                int tint = (int) evaluator.evaluate(ratio, Color.WHITE, Color.BLACK);
                ViewTintUtils.tint(titleBar, tint, v -> true);
                int color = (int) evaluator.evaluate(ratio, Color.TRANSPARENT, Color.WHITE);
                titleBar.setBackgroundColor(color);
                StatusBarUtils.setColor(getWindow(), color);
                // A ratio of exactly 0.5 still takes the else branch; only past halfway does the
                // status bar switch to the light style.
                if (ratio > 0.5f) {
                    StatusBarUtils.setLightStatusBar(getWindow());
                } else {
                    StatusBarUtils.setLightStatusIcons(getWindow());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter's callbacks route card taps back into this activity. onTaskClick comes from
        // the rule view and opens a dialog. onTaskAction comes from the action button and acts at
        // once.
        adapter = new RewardedTaskAdapter(new RewardedTaskAdapter.ItemClickListener() {
            @Override
            public void onTaskClick(RewardedTask rewardedTask, @NonNull RewardedTaskAdapter.RewardedTaskItem taskItem) {
                VerticalAlertBuilder alertBuilder = new VerticalAlertBuilder(RewardedTaskActivity.this);
                // The dialog's positive button is labelled for claiming when canReceive is true,
                // and for going to complete the task otherwise. Its handler makes the same choice.
                alertBuilder
                        .setManager(getDialogManager())
                        .setTitle(rewardedTask.name)
                        .setMessage(rewardedTask.getBrief())
                        .setPositiveText(rewardedTask.canReceive ? "领取" : "去完成")
                        .setCallback(new VerticalAlertCallback() {
                            @Override
                            public void onPositiveClick() {
                                if (rewardedTask.canReceive) {
                                    receiveReward(rewardedTask, taskItem);
                                } else {
                                    Router.getInstance().navigateByPath(RewardedTaskActivity.this, rewardedTask.jumpTo);
                                }
                                PrimeLectureAnalytics.logActivityClick(primeLecture, rewardedTask, getPageId());
                            }
                        }).build().show();
            }

            @Override
            public void onTaskAction(RewardedTask rewardedTask, @NonNull RewardedTaskAdapter.RewardedTaskItem taskItem) {
                // canReceive takes priority. A completed task that cannot be claimed does nothing
                // here, but its click is still logged below.
                if (rewardedTask.canReceive) {
                    receiveReward(rewardedTask, taskItem);
                } else if(!rewardedTask.hasCompleted){
                    Router.getInstance().navigateByPath(RewardedTaskActivity.this, rewardedTask.jumpTo);
                }
                PrimeLectureAnalytics.logActivityClick(primeLecture, rewardedTask, getPageId());
            }

            @Override
            public void onAwardReceived() {
                // Fired when a card's claim animation finishes, so the points total refreshes
                // after the user sees the award.
                loadPoints(true);
            }
        }, courseId);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, so renderPoints has a list to fill.
        loadPoints(false);
    }

    @Override
    public String getPageId() {
        return "primelecture.activity";
    }
}
