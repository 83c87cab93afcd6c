/*
 * Shows a lecture's progress as a dismissible vertical list over a transparent window. On create
 * it animates the content in, requests the progress on an io thread and delivers the result to the
 * main thread. renderProgress then flattens the tree with buildItems into typed rows; one list
 * instance is shared by the adapter and ProgressItemDecoration, which draws dotted connectors
 * between visible rows. Tapping a row calls openHomePage with that row's ids, while back or a tap
 * on the root container plays the hide animation before finishing.
 */
package com.vallenix.android.module.vip_lecture.home.progress;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluation;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainThreadScheduler;
import unnamed.VIPLectureApi;
import unnamed.ViewAnimator;
import unnamed.RouteRequest;
import unnamed.DensityUtils;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarUtils;
import unnamed.CollectionUtils;
import unnamed.VipLectureProgressAdapter;

@Route("/{tiCourse}/vip_lecture/progress/{lectureId}")
public class VIPLectureProgressActivity extends BaseActivity {
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;

    @BindView(R.id.content_container)
    public ViewGroup contentContainer;

    @BindView(R.id.progress_recycler_view)
    public RecyclerView progressRecyclerView;

    @PathVariable
    public long lectureId;

    /**
     * Reused as the first segment of the home page URL in openHomePage.
     */
    @PathVariable
    public String tiCourse;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_progress_activity;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every release except Android 8.0 (API 26), where the request is
        // skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // 锁定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ViewAnimator.showWithAnimation(contentContainer);

        // A tap handled by the root container dismisses the screen like back, then reports the
        // click to the Sensors Data tracker.
        rootContainer.setOnClickListener(v -> {
            finishWithAnimation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only onRspData renders; onError and onFailure defer to RspObserver's handling, so after
        // a failure the list never gets an adapter.
        VIPLectureApi.getInstance()
                .getProgress(lectureId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<VIPLectureProgress>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseRsp<VIPLectureProgress> rsp) {
                        super.onFailure(rsp);
                    }

                    @Override
                    public void onRspData(@NonNull VIPLectureProgress vipLectureProgress) {
                        renderProgress(vipLectureProgress);
                    }
                });
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    /**
     * finish runs only in onAnimationEnd, so the content is fully hidden first; pay_anim_empty is
     * then passed as both enter and exit transition in place of the default one.
     */
    public final void finishWithAnimation() {
        ViewAnimator.hideWithAnimation(contentContainer, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
                overridePendingTransition(R.anim.pay_anim_empty, R.anim.pay_anim_empty);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A null response returns early and leaves the list empty; otherwise a new layout manager,
     * adapter and decoration are attached for the rows built here.
     */
    public final void renderProgress(VIPLectureProgress vipLectureProgress) {
        if (vipLectureProgress == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getSelf());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        progressRecyclerView.setLayoutManager(layoutManager);
        progressRecyclerView.setNestedScrollingEnabled(false);

        List<VipLectureProgressAdapter.ProgressItem> items = buildItems(vipLectureProgress);

        // Row types map to openHomePage arguments: type 1 (evaluation) passes phase Long.MAX_VALUE
        // with subject and plan 0, type 2 its phase id, type 3 adds the subject id, type 4 adds
        // the plan id. A row whose data has another class does nothing.
        VipLectureProgressAdapter.OnItemClickListener onItemClickListener = item -> {
            if (item.getType() == 1) {
                if (item.getData() instanceof VIPLectureEvaluation) {
                    // 跳到首页
                    openHomePage(tiCourse, lectureId, Long.MAX_VALUE, 0, 0);
                }
            } else if (item.getType() == 2) {
                if (item.getData() instanceof VIPLectureProgress.Phase) {
                    long phaseId = ((VIPLectureProgress.Phase) item.getData()).getPhaseId();
                    // 跳到首页
                    openHomePage(tiCourse, lectureId, phaseId, 0, 0);
                }
            } else if (item.getType() == 3) {
                if (item.getData() instanceof VIPLectureProgress.PhaseSubject) {
                    // The phase id was copied here by buildItems, and getSubject is non-null
                    // because buildItems adds type 3 rows only for a subject with a positive id.
                    long phaseId = ((VIPLectureProgress.PhaseSubject) item.getData()).getPhaseId();
                    long subjectId = ((VIPLectureProgress.PhaseSubject) item.getData()).getSubject().getId();
                    // 跳到首页
                    openHomePage(tiCourse, lectureId, phaseId, subjectId, 0);
                }
            } else if (item.getType() == 4) {
                if (item.getData() instanceof VIPLectureProgress.DailyPlan) {
                    // These ids were copied from the enclosing phase and subject in buildItems;
                    // subjectId is 0 for a plan under a missing subject.
                    long phaseId = ((VIPLectureProgress.DailyPlan) item.getData()).getPhaseId();
                    long subjectId = ((VIPLectureProgress.DailyPlan) item.getData()).getSubjectId();
                    long planId = ((VIPLectureProgress.DailyPlan) item.getData()).getPlanId();
                    // 跳到首页
                    openHomePage(tiCourse, lectureId, phaseId, subjectId, planId);
                }
            }
        };

        VipLectureProgressAdapter vipLectureProgressAdapter = new VipLectureProgressAdapter(items, onItemClickListener);

        progressRecyclerView.setAdapter(vipLectureProgressAdapter);

        ProgressItemDecoration progressItemDecoration = new ProgressItemDecoration();
        progressItemDecoration.setItems(items);
        progressRecyclerView.addItemDecoration(progressItemDecoration);
        vipLectureProgressAdapter.notifyDataSetChanged();
    }

    /**
     * Flattens the tree depth-first: an evaluation row if present, then per phase a phase row
     * followed, per subject, by a subject row and its plan rows. An evaluation plus one phase with
     * two one-plan subjects yields types 1, 2, 3, 4, 3, 4. A null phases, subjects or dailyPlans
     * list throws NullPointerException in its for-each.
     */
    public final List<VipLectureProgressAdapter.ProgressItem> buildItems(VIPLectureProgress vipLectureProgress) {
        List<VipLectureProgressAdapter.ProgressItem> progressItems = new ArrayList<>();
        // 卡片 -- 测评报告

        if (vipLectureProgress.getEvaluation() != null) {
            progressItems.add(new VipLectureProgressAdapter.ProgressItem(1, vipLectureProgress.getEvaluation()));
        }

        List<VIPLectureProgress.Phase> phases = vipLectureProgress.getPhases();
        for (VIPLectureProgress.Phase phase : phases) {

            // 卡片 -- phase
            progressItems.add(new VipLectureProgressAdapter.ProgressItem(2, phase));

            List<VIPLectureProgress.PhaseSubject> subjects = phase.getSubjects();
            // A subject row needs a non-null subject with an id above 0; without one the row is
            // dropped but the plans below are still listed.
            for (VIPLectureProgress.PhaseSubject subject : subjects) {
                // 卡片 -- 科目
                if (subject.getSubject() != null && subject.getSubject().getId() > 0) {
                    // Copying the phase id lets a click on the subject row alone supply both phase
                    // and subject ids.
                    subject.setPhaseId(phase.getPhaseId());
                    progressItems.add(new VipLectureProgressAdapter.ProgressItem(3, subject));
                }

                // task
                for (VIPLectureProgress.DailyPlan dailyPlan : subject.getDailyPlans()) {
                    dailyPlan.setPhaseId(phase.getPhaseId());
                    // A plan under a missing subject gets subjectId 0, the same value openHomePage
                    // receives when no subject is targeted.
                    dailyPlan.setSubjectId(subject.getSubject() != null ? subject.getSubject().getId() : 0);
                    progressItems.add(new VipLectureProgressAdapter.ProgressItem(4, dailyPlan));
                }
            }
        }

        return progressItems;
    }

    /**
     * Opens /{tiCourse}/vip_lecture/home with the lecture id and three target ids as parameters,
     * adding FLAG_ACTIVITY_CLEAR_TOP, Android's flag for closing activities above an existing
     * instance of the target.
     */
    public final void openHomePage(
            String tiCourse,
            long lectureId,
            long phaseId,
            long subjectId,
            long planId
    ) {
        RouteRequest request = new RouteRequest
                .RouteRequestBuilder()
                .url(String.format("/%s/vip_lecture/home", tiCourse))
                .param("lectureId", lectureId)
                .param("targetPhaseId", phaseId)
                .param("targetSubjectId", subjectId)
                .param("targetDayPlanId", planId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();

        Router
                .getInstance()
                .open(getSelf(), request);
    }

    /**
     * Draws in onDraw, which RecyclerView calls before drawing its children, so connectors sit
     * beneath the rows. phaseItems holds the full row list, not only phases.
     */
    public static class ProgressItemDecoration extends RecyclerView.ItemDecoration {
        public List<VipLectureProgressAdapter.ProgressItem> phaseItems;

        public void setItems(List<VipLectureProgressAdapter.ProgressItem> items) {
            this.phaseItems = items;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            drawConnectors(c, parent);
        }

        public final void drawConnectors(Canvas c, RecyclerView parent) {
            // Nothing is drawn with no rows or fewer than two visible children, since a segment
            // needs a start and an end.
            if (!CollectionUtils.isEmpty(phaseItems) && parent.getChildCount() > 1) {
                int count = parent.getChildCount();
                if (count - 1 == 0) {
                    return;
                }
                // 连接线画笔
                Paint linePaint = new Paint();
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setAntiAlias(true);
                linePaint.setColor(Color.parseColor("#FFE1D2"));
                Path circlePath = new Path(); // 圆点所应处的path
                circlePath.addCircle(0, 0, DensityUtils.dp2px(1), Path.Direction.CCW); // 创建一个圆点
                // Stamps a circle of 1dp radius every 4dp along the path, turning each straight
                // segment into a dotted line.
                linePaint.setPathEffect(new PathDashPathEffect(circlePath, DensityUtils.dp2px(4), 0, PathDashPathEffect.Style.ROTATE)); // 创建一个虚线效果
                View firstVisibleView = parent.getChildAt(0);
                // Every segment shares this x, 33dp in from the first visible child's left edge,
                // so the connector is one vertical line starting 10dp above that child's bottom.
                float previousLeft = firstVisibleView.getLeft() + DensityUtils.dp2px(33);
                float previousTop = firstVisibleView.getBottom() - DensityUtils.dp2px(10);
                List<Path> phaseTodoPaths = new ArrayList<>();
                int childCount = parent.getChildCount();
                for (int i = 1; i < childCount; i++) {
                    // Row i is looked up with the child index, pairing the i-th list entry with
                    // the i-th visible child.
                    VipLectureProgressAdapter.ProgressItem progressItem = phaseItems.get(i);

                    // Evaluation and phase rows end the incoming segment 5dp above their top and
                    // restart 10dp above their bottom. At 1px per dp, a first child ending at 210
                    // starts at 200; a phase child spanning 230 to 330 gets segment 200 to 225,
                    // and the next starts at 320.
                    if (progressItem.getType() == 1 || progressItem.getType() == 2) {

                        float nextLeft = previousLeft;
                        float nextTop = parent.getChildAt(i).getTop() - DensityUtils.dp2px(5);

                        Path path = new Path();
                        path.moveTo(previousLeft, previousTop);
                        path.lineTo(nextLeft, nextTop);
                        phaseTodoPaths.add(path);

                        previousTop = parent.getChildAt(i).getBottom() - DensityUtils.dp2px(10);
                    } else if (progressItem.getType() == 3) {
                        // Subject rows end the incoming segment 4dp inside their top and restart
                        // 3dp above their bottom.
                        float nextLeft = previousLeft;
                        float nextTop = parent.getChildAt(i).getTop() + DensityUtils.dp2px(4);

                        Path path = new Path();
                        path.moveTo(previousLeft, previousTop);
                        path.lineTo(nextLeft, nextTop);
                        phaseTodoPaths.add(path);

                        previousTop = parent.getChildAt(i).getBottom() - DensityUtils.dp2px(3);
                    } else if (progressItem.getType() == 4) {
                        // 只在最后一个可见的 task 处画到其中部
                        if (i == parent.getChildCount() - 1 && previousTop > 0) {
                            // Plan rows never move previousTop; only when the last visible child
                            // is a plan and the start is below the top edge does a segment run to
                            // that child's vertical middle, height halved by integer division.
                            float nextLeft = previousLeft;
                            float nextTop = parent.getChildAt(i).getTop() + parent.getChildAt(i).getHeight() / 2;

                            Path path = new Path();
                            path.moveTo(previousLeft, previousTop);
                            path.lineTo(nextLeft, nextTop);
                            phaseTodoPaths.add(path);
                        }
                    }
                }

                for (Path path : phaseTodoPaths) {
                    drawDashPath(c, path, linePaint);
                }
            }
        }
    }

    public static void drawPath(Canvas canvas, Path path, Paint paint) {
        canvas.drawPath(path, paint);
    }

    /**
     * The dotted look comes from the paint's path effect; this only forwards to drawPath, which
     * draws the path with that paint.
     */
    public static void drawDashPath(Canvas canvas, Path path, Paint paint) {
        drawPath(canvas, path, paint);
    }

}
