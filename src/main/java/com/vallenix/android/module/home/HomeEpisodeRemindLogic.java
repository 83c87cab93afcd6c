/*
 * Shows episode reminders next to the tab view it is given: a bubble above that tab for today's
 * episodes, and a card at the bottom right of the content container for live episodes. The
 * constructor listens for local "home.tab.click" broadcasts and observes EpisodeRemindViewModel,
 * which merges the server's reminder list into one EpisodeRemindBean. When the card runs the
 * callback passed to bindRemind, the card moves to the decor view and flies along a quadratic
 * Bezier curve into the tab, shrinking as it goes. A one-shot SVGA badge then replaces it. A
 * "profile" tab click hides the bubble and stores the day, so the bubble stays away until the date
 * string changes.
 */
package com.vallenix.android.module.home;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.bangong.R;
import com.vallenix.android.ke.remind.EpisodeRemindBean;
import com.vallenix.android.module.home.ui.LiveRemindView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.Calendar;
import java.util.List;

import unnamed.AnimationInterpolator;
import unnamed.ApiSubscriber;
import unnamed.AppContext;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.ProfileRemindServiceLocator;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import unnamed.SharedPrefs;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.UserManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public class HomeEpisodeRemindLogic implements LifecycleObserver {
    /**
     * Built once, when the class is initialized, with the user id read at that moment, so the
     * stored click day is scoped to that id.
     */
    public static final String lastClickDayKey = String.format("key_home_episode_remind_today_last_click_day%s", UserManager.getInstance().getUserIdOrZero());
    /**
     * Fly animation length in milliseconds.
     */
    private static final int DEFAULT_BACK_ANIMATION_DURATION = 1000;
    /**
     * Badge size in dp, converted to pixels with dpToPx before use.
     */
    private static final int BADGE_VIEW_WIDTH = 65;
    private static final int BADGE_VIEW_HEIGHT = 45;

    /**
     * Set only when the constructor passes its null checks; onDestroy needs it to unregister the
     * receiver.
     */
    public FragmentActivity activity;
    /**
     * Non-null once a bubble has been inflated, and never cleared, so this instance builds at most
     * one bubble.
     */
    public View reminderView;
    /**
     * Non-null from showLiveRemindView until the fly animation ends; it blocks a second card and
     * is the view that startFlyAnimation moves.
     */
    public LiveRemindView liveRemindView;

    public final BroadcastReceiver tabClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a click on the "profile" tab dismisses the bubble and records today as the
            // click day.
            String tabName = intent.getStringExtra("home.tab.name");
            if ("profile".equals(tabName)) {
                removeTodayRemind();
                saveClickDay();
            }
        }
    };

    public HomeEpisodeRemindLogic(FragmentActivity activity, LifecycleOwner lifecycleOwner, TabSwitchListener listener,
                                  ViewGroup fullscreenContainer, View meTabView) {
        // If any argument is null, nothing is registered: no lifecycle observer, receiver or data
        // observer. Because the observer is not added, onDestroy never runs for that instance.
        if (activity == null ||
                fullscreenContainer == null ||
                meTabView == null ||
                lifecycleOwner == null) {
            return;
        }
        this.activity = activity;
        // Registering as an observer is what makes onDestroy run and unregister the receiver added
        // next.
        lifecycleOwner.getLifecycle().addObserver(this);
        //监听我的 tab点击状态
        IntentFilter intentFilter = new IntentFilter("home.tab.click");
        LocalBroadcastManager.getInstance(activity).registerReceiver(tabClickReceiver, intentFilter);

        // The view model is scoped to the activity. Each fetchRemindData call starts a new request
        // but returns the same LiveData.
        EpisodeRemindViewModel remindViewModel = ViewModelProviders.of(activity).get(EpisodeRemindViewModel.class);
        remindViewModel.fetchRemindData().observe(lifecycleOwner, episodeRemindBean -> {
            if (episodeRemindBean == null) {
                return;
            }
            //我的 tab气泡 今日剧集
            if (episodeRemindBean.getTodayEpisodeReminder() != null) {
                // The bubble is skipped for the rest of the day once the profile tab has been
                // clicked today.
                if (!isClickedToday()) {
                    HomeEpisodeRemindLogic.this.showTodayRemind(activity, meTabView, episodeRemindBean.getTodayEpisodeReminder());
                }
            }
            //底部浮层 直播剧集
            if (CollectionUtils2.isNotEmpty(episodeRemindBean.getLiveEpisodeList())) {
                // The card needs a non-empty live episode list; the today bubble and the live card
                // can both appear from one response.
                HomeEpisodeRemindLogic.this.showLiveRemindView(activity, listener, fullscreenContainer, meTabView, episodeRemindBean);
            }
        });
    }

    //我的 tab气泡 今日剧集
    @SuppressLint({"InflateParams", "RtlHardcoded"})
    public final void showTodayRemind(final Activity activity, final View meTabView,
                                 EpisodeRemindBean.TodayEpisodeReminder episodeReminder) {
        // The reminderView check lets only one bubble exist, even when the data is delivered
        // again.
        if (meTabView == null ||
                activity == null ||
                activity.getWindow() == null ||
                activity.getWindow().getDecorView() == null ||
                this.reminderView != null ||
                episodeReminder == null) {
            return;
        }
        if (!episodeReminder.isHasEpisodesToday()) {
            return;
        }
        // The bubble goes on the decor view so it can sit over the tab bar, outside the content
        // container.
        FrameLayout root = (FrameLayout) activity.getWindow().getDecorView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent; its layout params are supplied by addView below.
        reminderView = inflater.inflate(R.layout.profile_activity_me_episode_remind, null);

        final TextView remindMessage = reminderView.findViewById(R.id.remindMessage);
        final View anchor = reminderView.findViewById(R.id.anchor);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(reminderView, params);
        // INVISIBLE rather than GONE, so the bubble is still measured and laid out and has a real
        // size when the posted code runs.
        reminderView.setVisibility(View.INVISIBLE);

        // Runs after the bubble has been laid out; before that, getHeight and getWidth return 0
        // and the margins would be wrong.
        reminderView.post(new Runnable() {
            @Override
            public void run() {
                int[] xy = getScreenPosition(meTabView);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) reminderView.getLayoutParams();
                // Puts the bubble's bottom 12dp below the tab's top edge, so the two overlap.
                // Example at density 3: tab top 2000, bubble height 150, 12dp = 36, so topMargin =
                // 2000 - 150 + 36 = 1886.
                layoutParams.topMargin = xy[1] - reminderView.getHeight() + DensityUtils.dpToPx(12);
                layoutParams.rightMargin = DensityUtils.dpToPx(15);
                layoutParams.gravity = Gravity.RIGHT;
                reminderView.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) anchor.getLayoutParams();
                // Places the arrow over the tab's center when the tab's right edge meets the
                // screen's right edge. Example: rightMargin 45, bubble width 600, tab width 270,
                // anchor width 30: 45 + 600 - 135 - 15 = 495.
                layoutParams1.leftMargin = layoutParams.rightMargin + reminderView.getWidth() - meTabView.getWidth() / 2 - anchor.getWidth() / 2;
                anchor.setLayoutParams(layoutParams1);
                reminderView.setVisibility(View.VISIBLE);
            }
        });

        // The text is set before the posted code runs, so the height measured there includes the
        // message.
        remindMessage.setText(episodeReminder.getPrompt());
        StatisticsLogger.trackWithId(20012025L);
    }


    /**
     * 底部浮层 直播剧集
     */
    @SuppressLint("RtlHardcoded")
    public final void showLiveRemindView(final FragmentActivity activity, final TabSwitchListener listener, final ViewGroup fullscreenContainer,
                                    final View meTabView, EpisodeRemindBean episodeRemind) {
        // Only one live card is created per instance; the field is cleared again only when the fly
        // animation ends.
        if (this.liveRemindView != null) {
            return;
        }
        this.liveRemindView = new LiveRemindView(activity);
        liveRemindView.bindRemind(listener, episodeRemind,
                () -> HomeEpisodeRemindLogic.this.prepareFlyAnimation(activity, meTabView, liveRemindView));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the card to the container's bottom right corner, 15dp from the right and 14dp from
        // the bottom.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.rightMargin = DensityUtils.dpToPx(15);
        layoutParams.bottomMargin = DensityUtils.dpToPx(14);
        fullscreenContainer.addView(liveRemindView, layoutParams);
        StatisticsLogger.trackWithId(20012022L);
    }

    //我的 tab 气泡 今日点击
    public final void removeTodayRemind() {
        // Does nothing when no bubble exists. reminderView keeps its value after removal, so
        // showTodayRemind will not build another bubble for this instance.
        if (reminderView == null) {
            return;
        }
        reminderView.setVisibility(View.GONE);
        ViewParent parent = reminderView.getParent();
        if (parent == null) {
            return;
        }
        ((ViewGroup) reminderView.getParent()).removeView(reminderView);
        StatisticsLogger.trackWithId(20012026L);
    }

    //我的 tab badge
    public final void showProfileBadge(final Activity activity, final View meTabView) {
        if (meTabView == null ||
                activity == null ||
                activity.getWindow() == null ||
                activity.getWindow().getDecorView() == null) {
            return;
        }
        FrameLayout root = (FrameLayout) activity.getWindow().getDecorView();
        // The badge's bottom edge meets the tab's top, and it is centered horizontally on the tab.
        // Example at density 3: width 195, tab x 810, tab width 270: leftMargin = 810 + 135 - 97 =
        // 848.
        int[] xy = getScreenPosition(meTabView);

        SVGAImageView backCover = new SVGAImageView(activity);
        int width = DensityUtils.dpToPx(BADGE_VIEW_WIDTH);
        int height = DensityUtils.dpToPx(BADGE_VIEW_HEIGHT);
        backCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.topMargin = xy[1] - height;
        params.leftMargin = xy[0] + meTabView.getWidth() / 2 - width / 2;

        root.addView(backCover, params);
        // The badge removes itself after one play, or at once if the asset fails to load.
        loadBadgeAnimation("episode_remind_profile_badge.svga", backCover);
    }

    public final void prepareFlyAnimation(final Activity activity, final View meTab, View flyingView) {
        if (flyingView == null || meTab == null ||
                activity == null ||
                activity.getWindow() == null ||
                activity.getWindow().getDecorView() == null) {
            return;
        }
        // Both positions are read in screen pixels before the card is moved, while it is still
        // laid out in its old place.
        int[] meXY = getScreenPosition(meTab);
        int[] flyingViewXY = getScreenPosition(flyingView);

        RemindAnimationPoints animationPoints = new RemindAnimationPoints();
        animationPoints.startX = flyingViewXY[0];
        animationPoints.startY = flyingViewXY[1];
        animationPoints.endX = meXY[0];
        animationPoints.endY = meXY[1];
        animationPoints.controlX = animationPoints.endX;
        // The control point lies above the tab's x at twice the card's height above its start, so
        // the path arcs up before dropping onto the tab. Example: start y 1500, height 100 gives
        // control y 1300.
        animationPoints.controlY = animationPoints.startY - flyingView.getHeight() * 2;

        FrameLayout root = (FrameLayout) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = flyingViewXY[1];
        layoutParams.leftMargin = flyingViewXY[0];

        // The card moves to the decor view at the same screen position, so it can fly over the tab
        // bar outside the container.
        ViewGroup parent = (ViewGroup) flyingView.getParent();
        parent.removeView(flyingView);
        root.addView(flyingView, layoutParams);

        startFlyAnimation(activity, meTab, animationPoints);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Undoes the registerReceiver call made in the constructor.
        LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.tabClickReceiver);
    }

    //**************************  辅助函数
    public static String todayDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, so a March date gives month 2 in the string. The value is
        // only compared with itself, so the format just has to be the same each time.
        return calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DATE);
    }


    public static int[] getScreenPosition(View view) {
        int[] returnXY = new int[2];
        if (view == null) {
            return returnXY;
        }
        view.getLocationOnScreen(returnXY);
        // A location of (0,0) triggers a fallback to the top-left of the global visible rectangle.
        if (returnXY[0] == 0 && returnXY[1] == 0) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            returnXY[0] = rect.left;
            returnXY[1] = rect.top;
        }
        return returnXY;
    }

    /**
     * True only when the stored string equals today's; the empty default never matches, so a user
     * with no stored click day counts as not clicked.
     */
    public static Boolean isClickedToday() {
        String cachedDate = SharedPrefs.getString("host.common.pref", lastClickDayKey, "");
        return todayDateString().equals(cachedDate);
    }

    public static void saveClickDay() {
        String currentData = todayDateString();
        SharedPrefs.putString("host.common.pref", lastClickDayKey, currentData);
    }

    //***************************** 动画 逻辑

    public final void startFlyAnimation(Activity activity, View meTab, final RemindAnimationPoints points) {
        if (liveRemindView == null || meTab == null || points == null) {
            return;
        }
        // The animator yields PointF values from start to end, each computed by the quadratic
        // Bezier through the control point.
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(points.controlX, points.controlY)),
                new PointF(points.startX, points.startY),
                new PointF(points.endX, points.endY));
        // Horizontal distance of the flight; it is negative when the tab lies left of the card's
        // start.
        final int endPointX = points.endX - points.startX;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // sx is horizontal progress from 0 to 1, whatever the sign. Example: start x 900,
                // end x 810, distance -90; at x 855, sx = -45 / -90 = 0.5, so the card is drawn at
                // half scale.
                float sx = (point.x - points.startX) / endPointX;
                float sy = 1.0f - sx;
                // Scaling starts only after the card has moved; at the very start the scale stays
                // 1.
                if (sy < 1) {
                    liveRemindView.setScaleX(sy);
                    liveRemindView.setScaleY(sy);
                }
                // The left edge is pulled back in proportion to progress, up to half the tab's
                // width at the end.
                int startLeft = (int) (meTab.getWidth() / 2 * sx);
                int left = (int) point.x - startLeft;
                int top = (int) point.y;
                int right = (int) point.x + liveRemindView.getWidth() - startLeft;
                int bottom = (int) point.y + liveRemindView.getHeight();
                // layout sets the card's bounds directly on each frame rather than going through
                // its layout params.
                liveRemindView.layout(left, top, right, bottom);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 飞窗移除, 保留我的tab徽标
                ViewParent flyParent = liveRemindView.getParent();
                ViewGroup flyViewGroup = (ViewGroup) flyParent;
                // The card leaves the decor view and the field is cleared, so showLiveRemindView
                // could add a new card; the badge then takes its place over the tab.
                flyViewGroup.removeView(liveRemindView);
                liveRemindView = null;
                HomeEpisodeRemindLogic.this.showProfileBadge(activity, meTab);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(DEFAULT_BACK_ANIMATION_DURATION);
        animator.setInterpolator(new AnimationInterpolator());
        animator.start();
    }

    // 气泡消失动画播放完成，移除这个气泡
    public final void loadBadgeAnimation(String resourcesEntryName, final SVGAImageView svgaImageView) {
        // An empty asset name loads nothing, and the empty badge view stays attached.
        if (StringUtils2.isEmpty(resourcesEntryName)) {
            return;
        }
        try {
            SVGAParser parser = new SVGAParser(AppContext.getContext());
            parser.decodeFromAssets(resourcesEntryName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    // One loop means onFinished fires after a single pass, and that removes the
                    // badge.
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    // When decoding fails, the badge view is removed, so no blank view stays over
                    // the tab.
                    releaseBadgeView(svgaImageView);
                }
            }, null);
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    releaseBadgeView(svgaImageView);
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });

        } catch (Exception e) {
            // An exception thrown while starting the decode is only printed, and the badge view
            // stays attached.
            e.printStackTrace();
        }

    }

    /**
     * Stops and hides the badge, then detaches it only if it still has a parent.
     */
    public final void releaseBadgeView(SVGAImageView svgaImageView) {
        if (svgaImageView == null) {
            return;
        }
        svgaImageView.stopAnimation();
        svgaImageView.setVisibility(View.GONE);
        if (svgaImageView.getParent() != null) {
            ((ViewGroup) svgaImageView.getParent()).removeView(svgaImageView);
        }
    }

    //************************************** View Model

    public static class EpisodeRemindViewModel extends ViewModel {
        /**
         * The same LiveData instance is returned by every fetchRemindData call, so observers stay
         * attached across refetches.
         */
        public MutableLiveData<EpisodeRemindBean> remindData = new MutableLiveData<>();

        public MutableLiveData<EpisodeRemindBean> fetchRemindData() {
            ProfileRemindServiceLocator.getService().getInstantRemind()
                    .subscribe(new ApiSubscriber<BaseRsp<List<EpisodeRemindBean.RemindInstantResp>>>() {
                        @Override
                        public void onNext(BaseRsp<List<EpisodeRemindBean.RemindInstantResp>> rsp) {
                            // An empty or missing list sets no value, so observers get nothing
                            // from this fetch.
                            if (CollectionUtils2.isEmpty(rsp.getData())) {
                                return;
                            }
                            //处理 list接口数据
                            EpisodeRemindBean episodeRemind = new EpisodeRemindBean();
                            List<EpisodeRemindBean.RemindInstantResp> data = rsp.getData();
                            // Merges the list into one bean. Type "1" adds live episodes, and the
                            // last live prompt wins. Type "2" sets the today reminder, and a later
                            // one replaces an earlier one. Entries that are null, have no episodes
                            // or have any other type are skipped.
                            for (int i = 0; null != data && i < data.size(); i++) {
                                EpisodeRemindBean.RemindInstantResp remindInstantResp = data.get(i);
                                if (remindInstantResp == null) {
                                    continue;
                                }
                                String type = remindInstantResp.getReminderType();
                                if ("1".equals(type)) {
                                    EpisodeRemindBean.LiveEpisodeReminder liveEpisodeReminder = remindInstantResp.getLiveEpisodeReminder();
                                    if (liveEpisodeReminder == null || !liveEpisodeReminder.isHasEpisodesLive()) {
                                        continue;
                                    }
                                    episodeRemind.setLivePrompt(liveEpisodeReminder.getPrompt());
                                    episodeRemind.addLiveEpisodeBean(liveEpisodeReminder.getLiveEpisodes());
                                } else if ("2".equals(type)) {
                                    EpisodeRemindBean.TodayEpisodeReminder todayReminder = remindInstantResp.getTodayEpisodeReminder();
                                    if (todayReminder == null || !todayReminder.isHasEpisodesToday()) {
                                        continue;
                                    }
                                    episodeRemind.setTodayEpisodeReminder(todayReminder);
                                }
                            }
                            // A bean is published even when every entry was skipped; observers
                            // then find no today reminder and no live list.
                            remindData.setValue(episodeRemind);
                        }
                    });
            return remindData;
        }
    }

    //***********************  interface
    public interface TabSwitchListener {
        /**
         * Called with a tab name; HomeActivity forwards it to its tab manager's selectTab.
         */
        void onTabRequested(String targetTabName);
    }

    //****************************  inner class

    public static final class RemindAnimationPoints {
        /**
         * Screen pixel coordinates: start is the card's position, end is the tab's, and control is
         * the Bezier control point.
         */
        public int startX;
        public int startY;
        public int endX;
        public int endY;
        public int controlX;
        public int controlY;
    }

    //贝塞尔 tab evaluator
    public static class BezierEvaluator implements TypeEvaluator<PointF> {
        public PointF controlPoint;

        public BezierEvaluator(PointF controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            PointF point = new PointF();
            float leftTime = 1.0f - t;
            point.x = leftTime * leftTime * startValue.x + 2 * t * leftTime * controlPoint.x + t * t * endValue.x;
            point.y = leftTime * leftTime * startValue.y + 2 * t * leftTime * controlPoint.y + t * t * endValue.y;
            return point;
        }
    }
}
