/*
 * Shows a task's briefs as swipeable pages and, when the route asks for it, a button that leads
 * into the day's exercise. onCreate loads the briefs for taskId behind a progress dialog and hands
 * them to showBriefs. A click on the button loads the activity detail and opens the exercise if
 * the task already carries content; otherwise it fetches the task again first. Opening an exercise
 * builds a route from the exercise and both ids, then closes this screen.
 */
package com.vallenix.android.module.vip.punchclock.newsummary;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.Brief;
import com.vallenix.android.module.vip.punchclock.data.PunchClockDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.vallenix.android.vip.punch.data.Payload;

import java.util.List;

import unnamed.ColorIndicatorPainter;
import unnamed.PunchApi;
import unnamed.Router;
import unnamed.StatisticsLogger;

/**
 * activityId and taskId are filled from the two path placeholders, and showDoExercise from a
 * request parameter.
 */
@Route({"/member/punch_clock/news_summary/{activityId}/{taskId}"})
public class NewsSummaryActivity extends BaseActivity {
    @PathVariable
    public int activityId;
    @PathVariable
    public int taskId;
    @RequestParam
    public boolean showDoExercise;

    @BindView(R.id.pager)
    public FbViewPager pager;
    @BindView(R.id.indicator)
    public ViewPagerIndicator indicator;
    @BindView(R.id.go_exercise)
    public View goExercise;

    @Override
    public int getLayoutResId() {
        return R.layout.punch_news_summary_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsLogger.trackWithId(10013014L);
        // The dialog is dismissed in both handleError and onData, so it closes whether the request
        // fails or succeeds.
        getDialogManager().showDialog(this, "");
        PunchApi.getInstance().getBriefs(taskId).subscribe(new ApiObserverNew<BaseRsp<List<Brief>>>(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<List<Brief>> data) {
                getDialogManager().dismissDialog();
                NewsSummaryActivity.this.showBriefs(data.getData());
            }
        });
        // Button visibility depends only on the route flag and is set without waiting for the
        // briefs request.
        goExercise.setVisibility(showDoExercise ? View.VISIBLE : View.GONE);
    }

    /**
     * 开始做题并退出。
     */
    public final void startExerciseAndFinish(Payload.Exercise exercise) {
        // finish is posted 300 ms later on the pager's handler instead of being called directly,
        // so the route opens first. A null exercise opens nothing but still closes the screen.
        openExerciseRoute(exercise);
        pager.postDelayed(() -> finish(), 300);
    }

    @OnClick
    public void onViewClicked() {
        // 获取任务详情页
        getDialogManager().showDialog(this, "");
        // The lookup uses activityId, not taskId, so the exercise comes from the activity's
        // current today task.
        PunchApi.getInstance().getPunchClockDetail(this.activityId).subscribe(new ApiObserverNew<BaseRsp<PunchClockDetail>>(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<PunchClockDetail> data) {
                getDialogManager().dismissDialog();
                PunchClockDetail detail = data.getData();
                // With no detail or no today task, the dialog closes and nothing else happens.
                if (detail == null || detail.todayTask == null) {
                    return;
                }
                StatisticsLogger.trackWithId(10013015L);
                // 状态非0且已有题目内容时直接开始，否则重新请求任务内容。
                final PunchClockDetail.TodayTask task = detail.todayTask;
                if (task.status != 0 && task.payload != null && task.payload.content != null) {
                    startExerciseAndFinish(task.payload.content);
                    return;
                }
                // This second request shows no dialog and ignores a response without a payload; a
                // payload with null content only finishes the screen.
                PunchApi.getInstance().getTodayTask(activityId, detail.todayTask.taskId)
                        .subscribe(new ApiObserverNew<BaseRsp<PunchClockDetail.TodayTask>>(NewsSummaryActivity.this) {
                            @Override
                            public void onData(BaseRsp<PunchClockDetail.TodayTask> data) {
                                if (data.getData() != null && data.getData().payload != null) {
                                    startExerciseAndFinish(data.getData().payload.content);
                                }
                            }
                        });
            }
        });
    }

    public static class BriefPagerAdapter extends PagerAdapter {
        public List<Brief> briefs;

        public BriefPagerAdapter(List<Brief> briefs) {
            this.briefs = briefs;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Brief brief = briefs.get(position);
            // The page is inflated without a parent and then added by hand, because
            // instantiateItem must attach its page to the container itself.
            View briefInfo = View.inflate(container.getContext(), R.layout.punch_news_summary_item, null);
            ((TitleBar) briefInfo.findViewById(R.id.title_bar)).setTitle(brief.title);
            ((TextView) briefInfo.findViewById(R.id.content)).setText(Html.fromHtml(brief.content));
            container.addView(briefInfo);
            // The page view is its own key: isViewFromObject checks it by identity, and
            // destroyItem removes it.
            return briefInfo;
        }

        @Override
        public int getCount() {
            return briefs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    // The indicator is shown and linked to the pager only for two or more briefs; a single page or
    // an empty list hides it.
    public final void showBriefs(List<Brief> briefs) {
        pager.setAdapter(new BriefPagerAdapter(briefs));
        if (briefs.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            ColorIndicatorPainter colorIndicatorPainter = new ColorIndicatorPainter(76, 214, 215, 224);
            indicator.setIndicatorPainter(colorIndicatorPainter);
            indicator.setupWithViewPager(pager);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    // Example: tikuPrefix "abc", tikuExerciseId 12, activityId 3 and taskId 4 give
    // /member/punch/exercise/question/abc/12/3/4. A null exercise opens nothing.
    public final void openExerciseRoute(Payload.Exercise exercise) {
        if (exercise == null) {
            return;
        }
        Router.getInstance().open(this,
                String.format("/member/punch/exercise/question/%s/%s/%s/%s", exercise.tikuPrefix,
                        exercise.tikuExerciseId, activityId, taskId));
    }
}
