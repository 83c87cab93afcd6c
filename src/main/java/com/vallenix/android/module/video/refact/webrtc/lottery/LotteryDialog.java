/*
 * Lottery popup for a live room. On creation it inflates its layout, binds its views and asks
 * LotteryApi for the lottery item. Only a prize payload with status 1 shows the box animation and
 * the draw button; anything else dismisses the dialog. Tapping the button submits the draw, marks
 * the dialog joined, shows the waiting text, and shrinks the dialog toward the point from
 * originProvider before dismissing. The callback is notified at the start of each animated close
 * and is dropped on dismiss.
 */
package com.vallenix.android.module.video.refact.webrtc.lottery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.LotteryApi;
import com.opensource.svgaplayer.SVGACallback;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.ValueProvider;

public class LotteryDialog extends BaseDialog {

    @BindView(R.id.lottery_bg)
    public SVGAImageView lotteryImageView;
    @BindView(R.id.lottery_action)
    public TextView grayLottery;
    @BindView(R.id.close)
    public View close;

    public long courseId;
    public long lotteryId;
    public long roomId;
    public int lotteryType;
    public LotteryCallback callback;
    public Activity activity;
    public View rootView;
    /**
     * Gives the point the dialog shrinks toward; it is read once per animateDismiss and must not
     * be null then.
     */
    public ValueProvider<Point> originProvider;
    public boolean touchInterceptEnabled;
    /**
     * Starts from the constructor argument and becomes true after a successful submit. It makes
     * the draw button show a toast instead of submitting, and is passed to onLotteryClosed.
     */
    public boolean alreadyJoined;

    public interface LotteryCallback extends DialogListener {
        void onLotteryClosed(boolean alreadyJoined);
    }

    public LotteryDialog(@NonNull Activity activity, DialogManager dialogManager, long courseId,
                         long lotteryId, long roomId, int lotteryType,
                         ValueProvider<Point> originProvider, LotteryCallback callback, boolean alreadyJoined) {
        super(activity, dialogManager, null);
        this.courseId = courseId;
        this.lotteryId = lotteryId;
        this.roomId = roomId;
        this.lotteryType = lotteryType;
        this.activity = activity;
        this.callback = callback;
        this.originProvider = originProvider;
        this.alreadyJoined = alreadyJoined;
    }

    /**
     * The hot area is the top-left 40% of lotteryImageView in each direction, measured from its
     * on-screen position. For example, a 500x500 image at (100,200) gives x 100..300 and y
     * 200..400. Touches inside go to the dialog first and reach the activity only if the dialog
     * does not consume them. Touches outside go straight to the activity.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (touchInterceptEnabled) {
            int[] lotteryButtonLocation = new int[2];
            lotteryImageView.getLocationOnScreen(lotteryButtonLocation);
            // 只有落在图片左上部分的触摸交给弹窗，其余交给 Activity
            int hotAreaRight = (int) (lotteryImageView.getWidth() * 0.4 + lotteryButtonLocation[0]);
            int hotAreaBottom = (int) (lotteryImageView.getHeight() * 0.4 + lotteryButtonLocation[1]);
            if (ev.getRawX() >= lotteryButtonLocation[0] &&
                    ev.getRawX() <= hotAreaRight &&
                    ev.getRawY() >= lotteryButtonLocation[1] &&
                    ev.getRawY() <= hotAreaBottom) {
                if (super.dispatchTouchEvent(ev)) {
                    return true;
                }
            }
            return activity.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * The callback is notified before the animation starts, so it fires even if the animation is
     * later cancelled, and it fires again on each call while callback is still set. Over 300 ms
     * the root view scales from 1 to 0.01 and the window dim eases from 0.5 to 0.1. Both end and
     * cancel dismiss the dialog.
     */
    public final void animateDismiss() {
        if (callback != null) {
            callback.onLotteryClosed(alreadyJoined);
        }
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        Point origin = originProvider.get();
        // The target offset runs from the screen center to the origin point. For example, on a
        // 1080x1920 screen with origin (900,300), the offset is (360,-660), which is reached at
        // progress 1.
        int currentTranslateX = origin.x - width / 2;
        int currentTranslateY = origin.y - height / 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        float fromScale = 1f;
        float toScale = 0.01f;
        animator.addUpdateListener(animation -> {
            Float progress = (Float) animation.getAnimatedValue();
            float scale = fromScale + (toScale - fromScale) * progress;

            rootView.setScaleX(scale);
            rootView.setScaleY(scale);

            float translateX = currentTranslateX * progress;
            float translateY = currentTranslateY * progress;
            rootView.setTranslationX(translateX);
            rootView.setTranslationY(translateY);
            rootView.invalidate();
            float fromDim = 0.5f;
            float toDim = 0.1f;
            getWindow().setDimAmount(fromDim + (toDim - fromDim) * progress);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public final void requestLottery() {
        LotteryApi.getService().getEpisodeActivityItem(roomId, lotteryId, courseId, lotteryType)
                .subscribe(new ApiObserverNew<BaseRsp<LotteryRsp>>(){
                    @Override
                    public void onData(BaseRsp<LotteryRsp> rsp) {
                        LotteryRsp lotteryRsp = rsp.getData();
                        // Null data, a payload of another type, or a status other than 1 all
                        // dismiss the dialog without showing anything.
                        if (lotteryRsp != null && lotteryRsp.getPayloadObj() instanceof LotteryRsp.LotteryPrize) {
                            if (((LotteryRsp.LotteryPrize) lotteryRsp.getPayloadObj()).status == 1) {
                                showLottery();
                            } else {
                                LotteryDialog.this.dismiss();
                            }
                        } else {
                            LotteryDialog.this.dismiss();
                        }
                    }
                });
    }

    /**
     * The click handler passes lotteryId as prizeId. Only a successful onData runs the follow-up
     * steps.
     */
    public final void submitLottery(long prizeId) {
        LotteryApi.getService().receiveActivityItem(roomId, prizeId, courseId, lotteryType).subscribe(new ApiObserverNew<BaseRsp<LotteryRsp>>() {
            @Override
            public void onData(BaseRsp<LotteryRsp> rsp) {
                // Set before animateDismiss so that onLotteryClosed reports true.
                alreadyJoined = true;
                showWaitingState();
                animateDismiss();
            }
        });
    }

    /**
     * Back is forwarded to the activity instead of closing the dialog.
     */
    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.video_lottery_dialog, null, false);
        setContentView(rootView);

        // Binding against the decor view needs setContentView to have run first.
        ButterKnife.bind(this,getWindow().getDecorView());

        close.setOnClickListener(v -> {
            animateDismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Started after binding, since the response handler uses lotteryImageView and grayLottery.
        requestLottery();

        // Clearing the callback on dismiss stops later animateDismiss calls from notifying again.
        setOnDismissListener(dialog -> {
            if (lotteryImageView != null) {
                lotteryImageView.stopAnimation(true);
            }
            callback = null;
        });

        rootView.setOnClickListener(v -> {
            animateDismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // setOnClickListener makes a view clickable, so clickable is reset to false right
        // afterwards while the listener stays attached.
        rootView.setClickable(false);
    }

    /**
     * Plays the appear asset once. When it finishes, loops is set to 0 and the loop asset is
     * decoded. The same ParseCompletion sets and starts both assets, and decode errors are
     * ignored, which leaves the view empty.
     */
    public final void playBoxAnimation() {
        SVGAParser parser = new SVGAParser(getContext());

        lotteryImageView.setLoops(1);
        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                lotteryImageView.setVideoItem(videoItem);
                lotteryImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        };
        parser.decodeFromAssets("video_lottery_box_appear.svga", parseCompletion, null);

        lotteryImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                lotteryImageView.setLoops(0);
                parser.decodeFromAssets("video_lottery_box_loop.svga", parseCompletion, null);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    public final void showLottery() {
        playBoxAnimation();

        grayLottery.animate().alpha(0f).alphaBy(1.0f).start();

        // A user who had joined before the dialog opened sees the waiting state at once.
        if (alreadyJoined) {
            showWaitingState();
        }

        // When alreadyJoined is true only the toast is shown and no draw is submitted.
        grayLottery.setOnClickListener(v -> {
            if (alreadyJoined) {
                ToastUtils.showToast("已参与");
            } else {
                submitLottery(lotteryId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Returns without effect when grayLottery is not bound.
     */
    public void showWaitingState() {
        if (grayLottery == null) {
            return;
        }
        grayLottery.setClickable(false);
        grayLottery.setText("等待开奖");
    }
}
