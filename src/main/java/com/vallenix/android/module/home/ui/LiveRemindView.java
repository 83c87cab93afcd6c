/*
 * Shows a banner for courses that are live now and closes it either when the user taps close or
 * about three seconds after binding. bindRemind inflates a single-teacher or a count layout, wires
 * the panel and close clicks, and starts startCountdown. The close click and the countdown share
 * the closed flag and countdownDisposable, so whichever happens first calls the close callback and
 * the other does nothing more. Tapping the panel opens the episode when one course is live, or
 * asks the listener for the profile tab when several are.
 */
package com.vallenix.android.module.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.remind.EpisodeRemindBean;
import com.vallenix.android.module.home.HomeEpisodeRemindLogic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.ImageUrlBuilder;
import unnamed.StatisticsLogger;
import unnamed.ApiSubscriber;
import com.bumptech.glide.Glide;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.RouteLauncher;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.ObservableTransformer;
import unnamed.CollectionUtils2;

/**
 * 直播提醒栏，带自动关闭倒计时。
 * 多节课程直播时显示"您有X节课程直播中"
 * 只有一节课程直播时显示老师头像、姓名，点击可进入直播间
 */
public class LiveRemindView extends RelativeLayout {

    /**
     * Reset to false by each bind and set by whichever of the close click or the countdown ends
     * the banner first, keeping onClose to one call per bind.
     */
    public boolean closed = false;
    /**
     * avatarView and remindMessageView are looked up again after each inflate in bindRemind, so
     * showLiveCount and bindTeacher depend on a bind having run first.
     */
    public ImageView avatarView;
    /**
     * Set when the countdown subscribes, so the close click can stop the timer before it fires.
     */
    public Disposable countdownDisposable;
    public TextView remindMessageView;

    public LiveRemindView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.tiku_home_fragment_episode_remind_shadow);
    }

    public LiveRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.tiku_home_fragment_episode_remind_shadow);
    }

    public interface CloseCallback {
        void onClose();
    }

    /**
     * 更新直播提醒信息
     */
    public void bindRemind(final HomeEpisodeRemindLogic.TabSwitchListener tabSwitchListener,
                           final EpisodeRemindBean remind,
                           final CloseCallback closeCallback) {
        // A missing callback, remind or live episode list leaves the view untouched, including its
        // visibility.
        if (closeCallback == null || remind == null || CollectionUtils2.isEmpty(remind.getLiveEpisodeList())) {
            return;
        }
        closed = false;
        setVisibility(VISIBLE);
        // Exactly one live course picks the teacher layout, and two or more pick the count layout.
        boolean isSingleUserRemind = remind.getLiveEpisodeList().size() == 1;
        int layoutResId = isSingleUserRemind ? R.layout.tiku_home_fragment_episode_remind_one :
                R.layout.tiku_home_fragment_episode_remind_multiple;
        // The previous layout is removed first, so a rebind finds the views it has just inflated.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        remindMessageView = findViewById(R.id.remindMessage);
        avatarView = findViewById(R.id.avatar);
        final int liveCount = remind.getLiveEpisodeList().size();
        // The list is non-empty here, so the else branch covers exactly one course, whose teacher
        // is shown.
        if (liveCount > 1) {
            showLiveCount(liveCount);
        } else if (liveCount > 0) {
            final EpisodeRemindBean.LiveEpisodeBean liveEpisode = remind.getLiveEpisodeList().get(0);
            bindTeacher(liveEpisode.getEpisode().getTeacher());
        }
        findViewById(R.id.remindPanel).setOnClickListener(v -> {
            StatisticsLogger.trackWithId(20012023L);
            if (liveCount <= 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            final EpisodeRemindBean.LiveEpisodeBean liveEpisode1 = remind.getLiveEpisodeList().get(0);
            if (liveCount == 1) {
                final BaseEpisode episode = liveEpisode1.getEpisode();
                // The last argument is the watched length from the episode's watch record, or -1
                // when there is none.
                int nextEpisodeId = episode.getEpisodeWatch() == null ? -1 : episode.getEpisodeWatch().getWatchedLength();
                RouteLauncher.openEpisodePlay(v.getContext(), liveEpisode1.getKePrefix(),
                        liveEpisode1.getEpisode().getId(), liveEpisode1.getBizType(),
                        liveEpisode1.getBizId(), nextEpisodeId);
            } else {
                // With several live courses the panel asks the listener to switch to the profile
                // tab instead of choosing one.
                tabSwitchListener.onTabRequested("profile");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.closePanel).setOnClickListener(v -> {
            StatisticsLogger.trackWithId(20012024L);
            // After an auto-close or an earlier tap, a further tap only records the click.
            if (closed) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            closed = true;
            // Disposing the timer keeps it from calling onClose a second time.
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            closeCallback.onClose();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Without a remainingTime view in the inflated layout, the banner never closes by itself.
        startCountdown(findViewById(R.id.remainingTime), closeCallback);
    }

    @SuppressLint("SetTextI18n")
    public final void startCountdown(final TextView remainingTimeView,
                                     final CloseCallback closeCallback) {
        if (remainingTimeView == null) {
            return;
        }
        // 每秒刷新一次剩余秒数，共 3 秒，倒计时结束时自动关闭
        Observable.interval(1L, TimeUnit.SECONDS).take(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Long, Long>() {
                    @Override
                    public ObservableSource<Long> apply(Observable<Long> upstream) {
                        // doOnSubscribe stores the subscription so the close click can dispose it;
                        // the timer ticks on an io thread and updates views on the main thread.
                        return upstream.doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                countdownDisposable = disposable;
                            }
                        });
                    }
                }).subscribe(new ApiSubscriber<Long>() {
            @Override
            public void onNext(Long remainingTime) {
                super.onNext(remainingTime);
                // take(3) emits 0, 1 and 2 one second apart, and the subtraction is evaluated
                // before the string concatenation, so the text reads 3s, 2s, 1s.
                remainingTimeView.setText(3L - remainingTime + "s");
                // The third tick, about three seconds after binding, closes the banner unless the
                // close tap already did.
                if (remainingTime == 2L && !closed) {
                    closed = true;
                    closeCallback.onClose();
                }
            }
        });
    }

    /**
     * 显示有多节课程在直播
     *
     * @param liveCount 正在直播的课程数
     */
    public void showLiveCount(final int liveCount) {
        // Example: a count of 3 gives "您有 3 节课程直播中...".
        String str = "您有 ".concat(String.valueOf(liveCount)).concat(" 节课程直播中...");
        remindMessageView.setText(str);
    }

    /**
     * 显示正在直播的老师
     *
     * @param teacher 老师
     */
    public void bindTeacher(Teacher teacher) {
        remindMessageView.setText(teacher.getName());
        // Loads the teacher avatar cropped to a circle, with the same gray logo while loading and
        // on failure.
        Glide.with(avatarView)
                .load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.fb_logo_circle_gray)
                        .error(R.drawable.fb_logo_circle_gray))
                .into(avatarView);
    }
}
