/*
 * Shows a lottery dialog in a live class, lets the user grab a coupon, and plays an opening
 * animation that reveals the coupon details. showWithData stores the lottery, teacher and ids and
 * then shows the dialog, so onCreate already sees them. Tapping grab calls receiveActivityItem; on
 * success it parses the coupon from the response payload and animates it open. couponState links
 * the grab request to taps outside the content: before a grab the dialog shrinks toward a
 * caller-supplied point, during the request taps are ignored, and after success a tap closes the
 * dialog at once.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.pay.CouponUtils;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.LotteryBrief;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.DimenUtils;
import unnamed.JsonUtils2;
import unnamed.LotteryApi;
import unnamed.ScreenUtils;
import unnamed.StatisticsLogger;
import unnamed.ValueProvider;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

/**
 *
 * <p>抽奖返回展示优惠券弹框</p>
 *
 */
public class LotteryCouponDialog extends BaseDialog {

    /**
     * lotteryIndex, sessionId and classId are filled by showWithData and read only by the grab
     * request.
     */
    public int lotteryIndex;
    public LotteryPresenter presenter;
    /**
     * The same listener is also passed to the base dialog; here it is told through onDismissing
     * when the shrink animation starts.
     */
    public Callback2 listener;
    /**
     * Supplies the point the dialog shrinks toward; it is read once per animateDismiss and
     * compared with the screen centre.
     */
    public ValueProvider<Point> pointSupplier;
    // 0 没点击 1点击
    public int couponState = 0;
    public long sessionId;
    public long classId;

    @BindView(R.id.lottery_coupon_dialog_image)
    public ImageView lotteryImageView;
    @BindView(R.id.lottery_coupon_dialog_wave_svga)
    public SVGAImageView waveSvgaView;
    @BindView(R.id.lottery_coupon_dialog_open_svga)
    public SVGAImageView openSvgaView;
    @BindView(R.id.lottery_coupon_dialog_coupon_container)
    public ViewGroup couponContainer;
    @BindView(R.id.lottery_coupon_dialog_content)
    public ViewGroup contentView;
    @BindView(R.id.lottery_coupon_dialog_owner)
    public ViewGroup lotteryOwnerContainer;
    /**
     * Both stay null until showWithData runs. onCreate binds the owner row only when lottery is
     * set, and bindOwnerInfo then needs teacher to be non-null.
     */
    public LotteryBrief lottery;
    public Teacher teacher;

    public LotteryCouponDialog(Context context,
            DialogManager dialogManager,
            LotteryPresenter presenter,
            ValueProvider<Point> pointSupplier,
            Callback2 listener) {
        super(context, dialogManager, listener);
        this.presenter = presenter;
        this.listener = listener;
        this.pointSupplier = pointSupplier;
    }

    /**
     * Runs on the first show, after showWithData has filled the fields; the grab button,
     * outside-tap and dismiss handlers all share couponState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = ViewUtils.inflateView(getContext(), R.layout.video_lottery_coupon_diaolog, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        // Sets couponState to 1 before the request, so outside taps are ignored while it is in
        // flight. An error closes the dialog, and success moves the state to 2.
        View.OnClickListener clickListener = v -> {
            couponState = 1;
            StatisticsLogger.trackWithId(40011736L);
            LotteryApi.getService().receiveActivityItem(classId, lottery.id, sessionId, lotteryIndex)
                    .subscribe(new ApiObserverNew<BaseRsp<LotteryRsp>>() {
                        @Override
                        public void handleError(Throwable throwable) {
                            super.handleError(throwable);
                            dismiss();
                        }

                        @Override
                        public void onData(BaseRsp<LotteryRsp> response) {
                            couponState = 2;
                            // The brief is cleared before the payload is parsed, so the presenter
                            // drops this lottery even when the animation is skipped.
                            presenter.clearBrief(lottery);
                            LotteryRsp.ContentCoupon teacherWinPrizeMsg = JsonUtils2.fromJson(
                                    response.getData().payload.toString(),
                                    LotteryRsp.ContentCoupon.class);
                            // The response may arrive after the dialog has closed, so the open
                            // animation is played only while the dialog is still showing.
                            if (isShowing()) {
                                playOpenAnimation(teacherWinPrizeMsg.coupon);
                            }
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        // Stops the looping wave animation however the dialog closes; the null check covers a
        // close before binding has set the field.
        setOnDismissListener(dialog -> {
            if (waveSvgaView != null) {
                waveSvgaView.stopAnimation(true);
            }
        });
        layout.setOnClickListener(v -> {
            // State 0 (not grabbed) shrinks the dialog away, 1 (request pending) ignores the tap,
            // and 2 (coupon received) closes it at once; any other value does nothing.
            switch (couponState) {
                case 0:
                    animateDismiss();
                    break;
                case 1:
                    break;
                case 2:
                    dismiss();
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A click listener on the content makes it consume its own taps, so they do not reach the
        // outer layout's listener and close the dialog.
        contentView.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        new ViewHelper2(layout).setOnClickListener(R.id.lottery_coupon_dialog_grab, clickListener);
        if (this.lottery != null) {
            bindOwnerInfo(teacher);
            lotteryOwnerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shrinks the content toward the supplied point over 300 ms while lightening the window dim,
     * then dismisses. For a 1080x1920 screen and point (900, 1700), dx = 900 - 540 = 360 and dy =
     * 1700 - 960 = 740. At fraction 0.5 the content moves by (180, 370), its scale is 1 - 0.99 *
     * 0.5 = 0.505, and the dim is 0.5 - 0.4 * 0.5 = 0.3.
     */
    public final void animateDismiss() {
        // Listeners hear onDismissing when the animation starts, 300 ms before dismiss runs at its
        // end.
        if (listener != null) {
            listener.onDismissing();
        }

        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();

        Point dstPoint = pointSupplier.get();
        int dx = dstPoint.x - width / 2;
        int dy = dstPoint.y - height / 2;

        float endScale = 0.01f;
        float persistDimAmount = 0.1f;

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(
                (ValueAnimator animation) -> {
                    Float fraction = (Float) animation.getAnimatedValue();
                    float scale = 1 - (1 - endScale) * fraction;
                    contentView.setScaleX(scale);
                    contentView.setScaleY(scale);
                    contentView.setTranslationX(dx * fraction);
                    contentView.setTranslationY(dy * fraction);
                    contentView.invalidate();

                    final float initialDimAmount = 0.5f;
                    getWindow().setDimAmount(
                            initialDimAmount - (initialDimAmount - persistDimAmount) * fraction);
                });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            // Dismissing on cancel as well as on end keeps the dialog from staying on screen
            // half-shrunk if the animator is stopped early.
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

    /**
     * A null coupon or template leaves the container untouched. Otherwise any earlier coupon view
     * is removed before the info layout is inflated, so repeated calls show only one coupon.
     */
    public final void bindCouponInfo(Coupon coupon) {
        if (coupon == null || coupon.getCouponTemplate() == null) {
            return;
        }
        couponContainer.removeAllViews();
        CouponTemplate couponTemplate = coupon.getCouponTemplate();
        ViewUtils.inflateView(couponContainer, R.layout.video_lottery_coupon_info_view);
        ViewHelper2 vh2 = new ViewHelper2(couponContainer);
        // Landscape sets each text size and the scope's top margin to 85% of its listed dp value;
        // for example the price becomes 35 dp * 0.85 = 29.75 dp.
        if (ViewUtils.isLandscape(couponContainer.getResources())) {
            TextView couponPrice = (TextView) vh2.getView(R.id.coupon_item_price);
            TextView couponScope = (TextView) vh2.getView(R.id.coupon_item_scope);
            TextView couponDesc = (TextView) vh2.getView(R.id.coupon_item_desc);
            TextView couponTime = (TextView) vh2.getView(R.id.coupon_item_time);
            final float ratio = 0.85f;
            couponPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.dp2px(35) * ratio);
            couponScope.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.dp2px(9) * ratio);
            ViewUtils.setTopMargin(couponScope, (int) (DimenUtils.dp2px(44) * ratio));
            couponDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.dp2px(14) * ratio);
            couponTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.dp2px(11) * ratio);
        }
        vh2.setImageResource(R.id.coupon_item_type, CouponUtils.getTypeIconRes(couponTemplate.type));
        vh2.setText(R.id.coupon_item_price, CouponUtils.getCouponAmountText(coupon));
        vh2.setText(R.id.coupon_item_scope, couponTemplate.title);
        vh2.setText(R.id.coupon_item_desc, couponTemplate.subTitle);
        vh2.setText(R.id.coupon_item_time, CouponUtils.formatValidPeriod(coupon));
        // The price's top margin is set after the texts are filled: 0 in landscape and 6 dp in
        // portrait.
        if (ViewUtils.isLandscape(couponContainer.getResources())) {
            ViewUtils.setTopMargin(vh2.getView(R.id.coupon_item_price), 0);
        } else {
            ViewUtils.setTopMargin(vh2.getView(R.id.coupon_item_price), DimenUtils.dp2px(6));
        }
    }

    /**
     * Returns early if the owner row is already inflated, so calling it again cannot add a second
     * copy. The avatar is requested at 28 dp square, with a default image as placeholder.
     */
    public final void bindOwnerInfo(Teacher teacher) {
        if (lotteryOwnerContainer.getChildCount() > 0) {
            return;
        }
        ViewUtils.inflateView(lotteryOwnerContainer, R.layout.video_lottery_coupon_owner_view);
        ViewHelper2 vh2 = new ViewHelper2(lotteryOwnerContainer);
        vh2.loadImage(R.id.lottery_coupon_owner_avatar,
                teacher.getAvatarUrl(DimenUtils.dp2px(28), DimenUtils.dp2px(28)),
                R.drawable.vallenix_default_img, false);
        vh2.setText(R.id.lottery_coupon_owner_name, String.format("%s老师的红包", teacher.getName()));
    }

    /**
     * The fields must be set before super.show(), because the first show runs onCreate, which
     * reads lottery and teacher to decide whether to show the owner row.
     */
    public void showWithData(long classId, LotteryBrief lottery, Teacher teacher, long sessionId,
            int lotteryIndex) {
        this.lottery = lottery;
        this.teacher = teacher;
        this.classId = classId;
        this.sessionId = sessionId;
        this.lotteryIndex = lotteryIndex;
        super.show();
        StatisticsLogger.trackWithId(40011735L);
    }

    /**
     * Hides the owner row, starts decoding the opening SVGA from assets and, separately, schedules
     * the coupon reveal one second later. The reveal runs even if decoding fails, because onError
     * does nothing.
     */
    public final void playOpenAnimation(Coupon coupon) {
        lotteryOwnerContainer.setVisibility(View.GONE);
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("video_lottery_coupon_dialog_open.svga",
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        // Plays the opening once and keeps its drawing after detach, then hides
                        // the static image and stops the looping wave so only the opening shows.
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        openSvgaView.setImageDrawable(drawable);
                        openSvgaView.setLoops(1);
                        openSvgaView.setClearsAfterDetached(false);
                        openSvgaView.startAnimation();
                        lotteryImageView.setVisibility(View.GONE);
                        waveSvgaView.stopAnimation();
                        waveSvgaView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                    }
                }, null);
        // After one second the coupon is filled in, and the owner row comes back at a vertical
        // bias of 0.43 in its ConstraintLayout, together with the cover view.
        contentView.postDelayed(() -> {
            bindCouponInfo(coupon);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                    lotteryOwnerContainer.getLayoutParams();
            params.verticalBias = 0.43f;
            lotteryOwnerContainer.setLayoutParams(params);
            lotteryOwnerContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.lottery_coupon_dialog_cover).setVisibility(View.VISIBLE);
        }, 1000);
    }

    /**
     * Extends the base dialog listener with a hook that is called when the shrink-away animation
     * begins.
     */
    public interface Callback2 extends BaseDialog.DialogListener {

        void onDismissing();
    }
}
