/*
 * Drives the lottery UI inside a live video room: a callback registered on the Live engine
 * receives lottery room events, stores the latest data and routes it by status to
 * showLotteryDialog, which switches between the participation dialog, a waiting state and the
 * result dialog. When onLotteryClosed is called, a small floating box view is created lazily in
 * the container, labelled according to the pending flag and animated, and tapping it reopens the
 * dialog for the stored data. As a ValueProvider<Point> the widget also supplies the box's
 * on-screen centre.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.RoomEvent;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.lottery.LotteryDialog;
import com.vallenix.android.module.video.refact.webrtc.lottery.result.LotteryResultDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * {@link LotteryWidget} 是抽奖活动的Widget，负责处理和管理抽奖活动。具体工作包括：
 * <ol>
 * <li>在收到抽奖活动事件 {@link RoomEvent.LotteryData} 时，负责最外层的抽奖状态转换。</li>
 * <li>通过一个小视图 {@link LittleLotteryView} 来显示当前状态信息。</li>
 * <li>在{@link LotteryResultDialog}的帮助下显示具体的结果。</li>
 * </ol>
 */
public class LotteryWidget implements RoomWidget, LotteryDialog.LotteryCallback,
        ValueProvider<Point> {
    public int type;
    public long courseId, episodeId;
    /**
     * Chooses the box label; set from onLotteryClosed and reset to false when a status-0 event
     * arrives, so a new round starts with 参与抽奖 rather than 等待开奖.
     */
    public boolean pending;
    /**
     * Shared by the box's appear and loop animations to decode SVGA assets with the container's
     * context.
     */
    public SVGAParser svgaParser;

    /**
     * Created lazily by refreshLittleView or onLotteryClosed and then reused, so the box is
     * inflated into the container at most once per widget.
     */
    public LittleLotteryView littleView;
    /**
     * The one dialog the widget currently holds, either a LotteryDialog or a LotteryResultDialog;
     * on status 0 and 2 the previous one is dismissed before it is replaced.
     */
    public BaseDialog dialog;
    public ConstraintLayout container;
    /**
     * Latest lottery event data; null until the first lottery event, and read again when the box
     * is tapped.
     */
    public RoomEvent.LotteryData lotteryData;

    public LotteryWidget(
            @NonNull Live live,
            @NonNull ConstraintLayout container,
            long courseId, long episodeId, int type) {
        this.container = container;
        this.courseId = courseId;
        this.episodeId = episodeId;
        this.type = type;
        svgaParser = new SVGAParser(container.getContext());
        // Lottery data is set only from this engine callback; other room event types are ignored.
        live.addEngineCallback(new EngineCallback() {

            @Override
            public void onRoomEvent(RoomEvent roomEvent) {
                // 4: lottery event
                if (roomEvent.type == 4) {
                    lotteryData = roomEvent.getLottery();
                    // Status 0 opens a fresh LotteryDialog constructed with the current pending
                    // flag, so the flag is cleared first.
                    if (lotteryData.status == 0) {
                        pending = false;
                    }
                    showLotteryDialog(lotteryData);
                }
            }
        });
    }

    /**
     * Refreshes the box only while the stored lottery is in status 0; other statuses leave it as
     * is, and nothing happens before the first lottery event.
     */
    @Override
    public void onStatusChanged(int status) {
        if (lotteryData != null && lotteryData.status == 0) {
            refreshLittleView();
        }
    }

    /**
     * Records the pending flag passed in, makes sure the box exists, relabels it through show and
     * replays the appear animation from the start.
     */
    @Override
    public void onLotteryClosed(boolean pending) {
        this.pending = pending;
        if (littleView == null) {
            littleView = new LittleLotteryView(container);
        }
        littleView.show(pending);
        littleView.playAppearAnimation();
    }

    /**
     * Computes the box centre in screen pixels from dimension resources: half its width from the
     * left edge in landscape or from the right edge in portrait, and half its height plus the
     * bottom margin above the screen bottom. Example in portrait with a 1080x1920 screen, w = h =
     * 200 and margin = 40: x = 1080 - 100 = 980, y = 1920 - 40 - 100 = 1780. Each call returns a
     * new Point.
     */
    @Override
    public Point get() {
        Point result = new Point();

        int screenW = ScreenUtils.getScreenWidth();
        int screenH = ScreenUtils.getScreenHeight();
        Resources res = container.getResources();
        int w = res.getDimensionPixelOffset(R.dimen.video_lottery_little_w);
        int h = res.getDimensionPixelOffset(R.dimen.video_lottery_little_h);
        int margin = res.getDimensionPixelOffset(R.dimen.video_lottery_little_margin_bottom);
        int x = ViewUtils.isLandscape(res) ? w >> 1 : screenW - (w >> 1);
        int y = screenH - margin - (h >> 1);
        result.set(x, y);
        return result;
    }

    // Region -> LittleView
    public void refreshLittleView() {
        // Creates the box on first use and relabels it from the current pending flag without
        // restarting any animation.
        if (littleView == null) {
            littleView = new LittleLotteryView(container);
        }
        littleView.show(pending);
    }

    /**
     * Floating lottery box made of a tappable SVGA image and an action label, placed in the
     * widget's container; as an inner class it uses the widget's svgaParser, container and
     * lotteryData.
     */
    public class LittleLotteryView {
        public View rootView;
        public SVGAImageView boxImage;
        public TextView actionText;

        public LittleLotteryView(ConstraintLayout container) {
            // Inflated without a parent so that the fixed 120dp square params below apply when it
            // is added to the container.
            rootView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.video_lottery_little_view, null);
            boxImage = rootView.findViewById(R.id.lottery_bg);
            actionText = rootView.findViewById(R.id.lottery_action);

            int w = DimenUtils.dp2px(120);
            int h = DimenUtils.dp2px(120);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(w, h);
            container.addView(rootView, layoutParams);

            // Tapping the box hides it, stops its animation and reopens the dialog for the latest
            // stored lottery data, then reports the click to the analytics helper.
            boxImage.setOnClickListener(v -> {
                rootView.setVisibility(View.GONE);
                boxImage.stopAnimation(true);
                showLotteryDialog(lotteryData);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Plays the appear animation once while fading the label in over 1.5 seconds, then chains
         * into the looping animation; decoding is asynchronous, so both start only after the asset
         * is parsed.
         */
        public final void playAppearAnimation() {
            // Alpha is zeroed first so that alphaBy(1f) ends at fully opaque.
            actionText.setAlpha(0);
            svgaParser.decodeFromAssets("video_lottery_box_appear.svga",
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity it) {
                            boxImage.setImageDrawable(new SVGADrawable(it));
                            boxImage.setLoops(1);
                            actionText.animate().alphaBy(1f).setDuration(1500).start();
                            boxImage.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onStep(int i, double v) {
                                }

                                @Override
                                public void onFinished() {
                                    // Detaches this handler before switching so the one-shot
                                    // callback does not run again for the looping drawable.
                                    boxImage.setCallback(null);
                                    playLoopAnimation();
                                }

                                @Override
                                public void onRepeat() {
                                }
                            });
                            boxImage.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    }, null);
        }

        /**
         * Replaces the drawable with the loop asset; loops = 0 makes SVGAImageView repeat until
         * stopped, as hide does.
         */
        public final void playLoopAnimation() {
            svgaParser.decodeFromAssets("video_lottery_box_loop.svga",
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity it) {
                            // Stops and clears whatever is still playing before the new drawable
                            // is set.
                            boxImage.stopAnimation(true);
                            boxImage.setImageDrawable(new SVGADrawable(it));
                            boxImage.setLoops(0);
                            boxImage.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    }, null);
        }

        /**
         * Stops and clears the animation and hides the view; it stays attached to the container
         * for later show calls.
         */
        public void hide() {
            boxImage.stopAnimation(true);
            rootView.setVisibility(View.GONE);
        }

        /**
         * Makes the box visible, pinned to the parent bottom with the resource margin, on the left
         * edge in landscape and the right edge in portrait, matching the point from get(); the
         * label reads 等待开奖 when pending and 参与抽奖 otherwise.
         */
        public void show(boolean pending) {
            rootView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin = container.getResources()
                    .getDimensionPixelSize(R.dimen.video_lottery_little_margin_bottom);
            if (ViewUtils.isLandscape(container.getResources())) {
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            } else {
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            // The params were changed in place, so they are set back to request a new layout.
            rootView.setLayoutParams(layoutParams);
            if (pending) {
                actionText.setText("等待开奖");
            } else {
                actionText.setText("参与抽奖");
            }
        }
    }
    // endregion

    // Region -> DialogManager
    public final void showLotteryDialog(RoomEvent.LotteryData lotteryData) {
        Activity activity = ActivityUtils.getActivityFromContext(container.getContext());
        // Dialogs need the FbActivity's dialog manager, so a host of any other activity type gets
        // nothing shown.
        if (!(activity instanceof FbActivity)) {
            return;
        }

        // Status 0 shows a fresh participation dialog; 1 switches an open LotteryDialog to its
        // waiting state, dismisses it and hides the box; 2 shows the result dialog; other values
        // do nothing.
        switch (lotteryData.status) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // The widget itself is passed twice; it implements both
                // LotteryDialog.LotteryCallback and ValueProvider<Point>. The current pending flag
                // is passed as well.
                dialog = new LotteryDialog(activity,
                        ((FbActivity) activity).getDialogManager(), courseId,
                        lotteryData.activityItemId, episodeId, type, this, this, pending);
                dialog.show();
                break;
            case 1:
                // Only a LotteryDialog is updated; a result dialog that is still open is left
                // alone.
                if (dialog instanceof LotteryDialog) {
                    ((LotteryDialog) dialog).showWaitingState();
                    dialog.dismiss();
                }
                if (littleView != null) {
                    littleView.hide();
                }
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Any earlier dialog was dismissed just above, so at most one dialog held by the
                // widget is showing.
                dialog = new LotteryResultDialog((FbActivity) activity,
                        ((FbActivity) activity).getDialogManager(), courseId,
                        lotteryData.activityItemId, episodeId, type);
                dialog.show();
                break;
            default:
                break;
        }
    }
    // endregion
}
