/*
 * UI helpers for a training-camp task achievement screen. bindAchievementView wires a container
 * with a close button, a graduated hint, a task pager whose items start homework or offer a share,
 * an indicator pager synced to it by linkPagers, and an FAQ panel slid in and out by
 * animateSlideVisibility. It then observes the view model's task data and fills both adapters when
 * data arrives. shareExtremeAchievement opens a share fragment whose callbacks, through
 * ShareCallbackProvider, claim the achievement after a successful share.
 */
package unnamed;

import androidx.transition.TransitionManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.CampShareFragment;
import com.vallenix.android.training_camp.task.TaskStatus;
import com.vallenix.android.training_camp.task.TasksViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TaskAchievementViewHelper {

    /**
     * 滑入滑出
     *
     * @param container 启用动画的容器
     * @param view      要显示/隐藏的视图
     * @param visible   显示/隐藏
     */
    public static void animateSlideVisibility(final ViewGroup container, View view, final boolean visible) {

        // The container is shown before the transition so the slide-in is visible inside it; when
        // hiding, it has to stay visible until the animation ends, which is why its GONE is
        // deferred to onTransitionEnd.
        if (visible) {
            container.setVisibility(View.VISIBLE);
        }

        Transition transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(300L);
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // Only the end callback hides the container, so a cancelled hide leaves the
                // container visible with the view already gone.
                if (!visible) {
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {
            }
        });

        // beginDelayedTransition must run before the visibility change so that the change is
        // captured and animated as a slide from the bottom.
        TransitionManager.beginDelayedTransition(container, transition);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * 关联两个 ViewPager, 并启动两个View Pager滑动效果的关联
     *
     * @param vp        原有的View Pager
     * @param indicator vp顶部的标签 View Pager
     */
    public static void linkPagers(final ViewPager vp, final ViewPager indicator) {

        // 初始化左右翻页
        vp.setPageMargin(-DensityUtils.dp(50));
        // Keeps four pages on each side of the current one alive, so neighbours shown through the
        // negative margin are already laid out.
        vp.setOffscreenPageLimit(4);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each pager moves the other only when their positions differ, which stops the two
                // listeners from re-triggering each other endlessly.
                if (indicator.getCurrentItem() != position) {
                    indicator.setCurrentItem(position, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Integer math on the screen width: for 1080 px this is -3240 / 4 = -810, so indicator
        // pages overlap by three quarters of the screen and several tabs show at once.
        int pageMargin = -ScreenUtils.getScreenWidth() * 3 / 4;

        indicator.setPageMargin(pageMargin);
        indicator.setOffscreenPageLimit(4);
        indicator.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (vp.getCurrentItem() != position) {
                    vp.setCurrentItem(position, true);
                }

                // Each child's tag must be an Integer page index; the selected tab gets progress 0
                // and every other tab gets 1.
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    View childAt = indicator.getChildAt(i);
                    float value = (int) childAt.getTag() == position ? 0f : 1f;
                    IndicatorAnimator.applyProgress(childAt, value);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Worked case: at position 2 with offset 0.3, tab 2 gets 0.3, tab 3 gets 0.7 and
                // the rest get 1. While scrolling from page 2 to 3, tab 2 goes from 0 to 1 and tab
                // 3 goes from 1 to 0.
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    // 子视图的页码存放在 tag 中
                    View childAt = indicator.getChildAt(i);
                    int pos = (int) childAt.getTag();
                    if (pos == position) {
                        IndicatorAnimator.applyProgress(childAt, positionOffset);
                    } else if (pos == position + 1) {
                        IndicatorAnimator.applyProgress(childAt, 1.0f - positionOffset);
                    } else {
                        IndicatorAnimator.applyProgress(childAt, 1.0f);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 分享获取奖励
     *
     * @param model      数据
     * @param taskStatus 任务
     */
    public static void shareExtremeAchievement(FragmentActivity activity, TasksViewModel model, TaskStatus taskStatus) {
        // The task status must have an extreme achievement; its share URL becomes the image, and
        // its name is used as both title and description.
        TaskStatus.TaskAchievement achievement = taskStatus.getExtremeAchievement();
        String shareImageUrl = achievement.getShareUrls();

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setImageUrl(shareImageUrl);
        shareInfo.setTitle(achievement.getName());
        shareInfo.setDescription(achievement.getName());
        shareInfo.setFrom(408);

        Bundle bundle = new Bundle();
        // The ShareInfo is passed to the fragment as a serializable argument keyed by the
        // ShareInfo class name.
        bundle.putSerializable(ShareInfo.class.getName(), shareInfo);

        CampShareFragment shareFragment = new CampShareFragment();
        // Wraps each share target so a successful share claims the achievement through the view
        // model.
        shareFragment.setResultFilter(new ShareCallbackProvider(model, taskStatus));
        shareFragment.setArguments(bundle);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(shareFragment, CampShareFragment.class.getName());
        // commitAllowingStateLoss lets the fragment be added even after the activity saved its
        // state, at the cost of the addition being lost if that state is restored.
        transaction.commitAllowingStateLoss();

        // Logged when the share dialog opens, whatever the outcome of the share.
        StatisticsLogger.trackWithId(10013204L);
    }

    /**
     * 展示任务成就列表
     *
     * @param model                 数据访问
     * @param container             父容器
     * @param startHomeworkCallback 开始任务回调
     */
    public static void bindAchievementView(FragmentActivity activity, TasksViewModel model, ViewGroup container, ResultFunction<TaskStatus, Void> startHomeworkCallback, boolean isGraduated) {

        ViewHelper2 indicatorViewHolder = new ViewHelper2(container);

        // 关闭
        indicatorViewHolder.setClickListener(R.id.close, view -> {
            // Closing calls the same callback as starting homework, but with null in place of a
            // task.
            startHomeworkCallback.apply(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        indicatorViewHolder.setVisibility(R.id.graduated_hint, isGraduated ? View.VISIBLE : View.GONE);

        ViewGroup faqContainer = container.findViewById(R.id.faq_container);
        View faqPop = container.findViewById(R.id.faq_pop);

        // Item clicks branch on task status: 1 starts homework with that task, 2 or 3 show a hint
        // dialog whose confirmation shares the achievement, and other values do nothing. The
        // callback returns true in every case. The second argument slides the FAQ panel in.
        TaskPagerAdapter vpAdapter = new TaskPagerAdapter(taskStatus -> {
            switch (taskStatus.getStatus()) {
                case 1: {
                    startHomeworkCallback.apply(taskStatus);
                }
                break;

                case 2:
                case 3: {
                    // The activity must be a BaseActivity, since its dialog manager is reached by
                    // this cast.
                    TrainingCampDialogs.showShareTaskHintDialog(activity, ((BaseActivity) activity).getDialogManager(), result -> {
                        shareExtremeAchievement(activity, model, taskStatus);
                        return true;
                    });
                }
                break;
            }
            return true;
        }, () -> animateSlideVisibility(faqContainer, faqPop, true));

        ViewPager vpContainer = container.findViewById(R.id.view_pager);
        vpContainer.setAdapter(vpAdapter);


        // 左右滚动任务
        ViewPager vpIndicator = container.findViewById(R.id.indicator_view_pager);
        // An indicator click only moves the indicator pager; linkPagers' listener then carries the
        // selection to the task pager.
        TaskIndicatorAdapter indicatorAdapter = new TaskIndicatorAdapter(pos -> {
            if (vpIndicator.getCurrentItem() != pos) {
                vpIndicator.setCurrentItem(pos, true);
            }
            return true;
        });

        vpIndicator.setAdapter(indicatorAdapter);
        linkPagers(vpContainer, vpIndicator);


        // The observer is bound to the activity's lifecycle, and null emissions are skipped; the
        // FAQ close listeners are set again on every emission.
        model.getTaskData().observe(activity, taskCombineData -> {

            if (taskCombineData == null) {
                return;
            }

            indicatorAdapter.setCombineData(taskCombineData);

            vpAdapter.setData(taskCombineData);
            indicatorViewHolder.setText(R.id.faq_text, taskCombineData.getContent());
            indicatorViewHolder.setClickListener(R.id.close_faq, view -> {
                animateSlideVisibility(faqContainer, faqPop, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // Tapping the FAQ backdrop closes the panel, just like the close button.
            indicatorViewHolder.setClickListener(R.id.faq_container, view -> {
                animateSlideVisibility(faqContainer, faqPop, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            indicatorViewHolder.setVisibility(R.id.loading, View.GONE);
            // Both adapters get their data before this call, so the page for the current
            // achievement rank already exists when the pager scrolls to it.
            vpContainer.setCurrentItem(taskCombineData.getCurrentAchievementRank(), true);
        });
    }
}
