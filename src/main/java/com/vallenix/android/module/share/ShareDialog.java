/*
 * Shows a bottom share panel that lays out one icon per channel id and, on a tap, builds a
 * ShareTarget from that channel's ShareInfoProvider and runs it with a callback that shows
 * progress. onCreate inflates and binds the views, then either shares at once when exactly one
 * channel is given or fills the icon grid. onAttachedToWindow later animates the panel in.
 * showShareOptions and hideShareOptions swap ConstraintSet anchors under an AutoTransition, and
 * the end of the hide transition dismisses the dialog. The callbacks share progressView with the
 * dialog and post their UI work to it.
 */
package com.vallenix.android.module.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.DimenUtils;
import unnamed.ResultFunction;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.ShareTarget.ShareInfoProvider;
import unnamed.ShareTarget.ShareTargetItem;
import unnamed.SocialHost;

public class ShareDialog extends BaseDialog {

    @BindView(R.id.share_cancel)
    public TextView cancelButton;

    /**
     * Channel ids in display order. Their count picks the single-share path or the grid path in
     * onCreate, and each id is passed to targetProvider and to the ShareHelper lookups.
     */
    public final int[] channels;
    /**
     * Maps a channel id to the ShareInfoProvider given to createShare. It is called again on every
     * share, and nothing is cached.
     */
    public final ResultFunction<Integer, ShareInfoProvider> targetProvider;

    @BindView(R.id.share_app_container)
    public ViewGroup appContainerView;

    public final Activity activity;
    /**
     * Passed unchanged to every ShareTarget.share call. It is null when the four-argument
     * constructor is used.
     */
    public final String shareTag;
    @BindView(R.id.share_progress_view)
    public View progressView;

    public ShareDialog(Activity activity,
            DialogManager dialogManager,
            ResultFunction<Integer, ShareInfoProvider> targetProvider,
            int[] channels) {
        // Delegates with no listener and no share tag.
        this(activity, dialogManager, null, null, targetProvider, channels);
    }

    public ShareDialog(Activity activity,
            DialogManager dialogManager,
            DialogListener listener,
            String shareTag,
            ResultFunction<Integer, ShareInfoProvider> targetProvider,
            int[] channels) {
        super(activity, dialogManager, listener, R.style.ShareDialog);
        this.activity = activity;
        this.shareTag = shareTag;
        this.targetProvider = targetProvider;
        this.channels = channels;
    }

    /**
     * Scales the view evenly about its own centre, from start to end. onFinished, if given, runs
     * from onAnimationEnd, and that end hook is what lets pulseView chain its steps.
     */
    public final void scaleView(View container, float start, float end, long duration,
            Runnable onFinished) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(start, end, start, end, Animation
                .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onFinished != null) {
                    onFinished.run();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimation.setDuration(duration);
        container.startAnimation(scaleAnimation);
    }

    public void pulseView(final ImageView targetView) {
        // Runs three steps, each started when the previous one ends: 1 to 1.2 in 300 ms, 1.2 to
        // 0.8 in 150 ms, then 0.8 back to 1 in 150 ms. A full pulse lasts 600 ms and finishes at
        // normal size.
        scaleView(targetView, 1, 1.2f, 300, () -> scaleView(targetView, 1.2f, 0.8f, 150, () ->
                scaleView(targetView, 0.8f, 1f, 150, null)));
    }

    /**
     * Returns the width in pixels of the default display. From API 17, getRealSize includes the
     * system decoration areas, while the older getSize path reports only the area the app can use.
     */
    public final int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        }
        else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    /**
     * Builds the callback for one share. Every override calls super first, so the base built on
     * SocialHost still receives each event before this dialog's UI changes. shareType is only read
     * for the not-installed message.
     */
    public ShareTargetItem createShareCallback(final int shareType) {
        return new DelegatingShareCallback(SocialHost.getInstance()) {
            @Override
            public void onStart(int channel, String type) {
                super.onStart(channel, type);
                ShareDialog.this.progressView.setVisibility(View.VISIBLE);
                // bringToFront keeps the progress view drawn above the share grid.
                ShareDialog.this.progressView.bringToFront();
            }

            @Override
            public void onError(ShareInfo shareInfo, Throwable throwable) {
                super.onError(shareInfo, throwable);
                Toast.makeText(toastContext(), "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(ShareInfo shareInfo) {
                super.onCancel(shareInfo);
                Toast.makeText(toastContext(), "分享取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNotInstalled() {
                super.onNotInstalled();
                ShareDialog.this.progressView.setVisibility(View.GONE);
                // The toast names the channel through ShareUtils.getShareTypeName and says it is
                // not installed or its version is too low.
                Toast.makeText(toastContext(), ShareUtils.getShareTypeName(shareType)
                        + "未安装或版本太低", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(ShareInfo shareInfo) {
                super.onComplete(shareInfo);
                // Posting to progressView puts the hide and the dismiss on the UI thread's queue,
                // even if onComplete arrives on another thread.
                ShareDialog.this.progressView.post(() -> {
                    ShareDialog.this.progressView.setVisibility(View.GONE);
                    ShareDialog.this.dismiss();
                });
            }

            @Override
            public void onSuccess(ShareInfo shareInfo) {
                super.onSuccess(shareInfo);
                Toast.makeText(toastContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable t) {
                super.onException(t);
                // Posts the same way as onComplete, but the dialog stays open so the user can pick
                // another channel.
                ShareDialog.this.progressView.post(() -> {
                    Toast.makeText(toastContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    ShareDialog.this.progressView.setVisibility(View.GONE);
                });
            }

            // Toasts use the dialog's own context.
            public final Context toastContext() {
                return ShareDialog.this.getContext();
            }
        };
    }

    /**
     * A hook over ShareHelper.createChannel, so subclasses can change how a channel id becomes a
     * ShareTarget.
     */
    public ShareTarget createShare(int target, ShareInfoProvider shareInfoProvider) {
        return ShareHelper.createChannel(target, shareInfoProvider);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConstraintLayout containerView = findViewById(R.id.container);
        // Posting waits until after the container's first layout, so the transition has a measured
        // start state to animate from.
        containerView.post(() -> showShareOptions(containerView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_view, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(true);

        //不用展示dialog界面
        if (channels.length == 1) {
            // With one channel the panel is hidden and the share starts at once. The return skips
            // the listener and grid setup below.
            ConstraintLayout container = findViewById(R.id.container);
            container.setVisibility(View.INVISIBLE);
            int target = channels[0];
            // The provider is asked once, and the same id serves as both the channel and the share
            // type.
            ShareTarget shareTarget = createShare(target, targetProvider
                    .apply(target));
            shareTarget.share(new DelegatingShareCallback(createShareCallback(target)) {
                @Override
                public void onException(Throwable t) {
                    super.onException(t);
                    // The wrapper adds a dismiss on exception, so a failed share doesn't leave the
                    // hidden dialog open. Posting runs that dismiss on the UI thread after the
                    // base callback finishes.
                    container.post(ShareDialog.this::dismiss);
                }
            }, target, shareTag);
            return;
        }

        ConstraintLayout container = view.findViewById(R.id.container);
        // Both the cancel button and a tap anywhere on the root slide the panel out. The dismiss
        // happens when that transition ends, not here.
        cancelButton.setOnClickListener(v -> {
            hideShareOptions(container);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.setOnClickListener(v -> {
            hideShareOptions(container);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        addShareItems(appContainerView, channels);
    }

    /**
     * Anchors the app grid above the cancel button, and the cancel button to the parent's bottom
     * (parent id 0), so both sit at the bottom edge. animateLayoutChange must run before applyTo
     * so the delayed transition records the old positions.
     */
    public final void showShareOptions(ConstraintLayout container) {
        animateLayoutChange(container, false);
        ConstraintSet constraintSetBuilder = new ConstraintSet();
        constraintSetBuilder.clone(container);
        constraintSetBuilder.clear(R.id.share_app_container, ConstraintSet.TOP);
        constraintSetBuilder.connect(R.id.share_app_container, ConstraintSet.BOTTOM, R.id
                .share_cancel, ConstraintSet.TOP);
        constraintSetBuilder.clear(R.id.share_cancel, ConstraintSet.TOP);
        constraintSetBuilder.connect(R.id.share_cancel, ConstraintSet.BOTTOM, 0, ConstraintSet
                .BOTTOM);
        constraintSetBuilder.applyTo(container);
    }

    /**
     * Reverses showShareOptions: it hangs the grid below R.id.bottom_line and the cancel button
     * below the grid. This uses the accelerating transition, whose end dismisses the dialog.
     */
    public final void hideShareOptions(ConstraintLayout container) {
        animateLayoutChange(container, true);
        final ConstraintSet constraintSetBuilder = new ConstraintSet();
        constraintSetBuilder.clone(container);
        constraintSetBuilder.clear(R.id.share_app_container, ConstraintSet.BOTTOM);
        constraintSetBuilder.connect(R.id.share_app_container, ConstraintSet.TOP, R.id.bottom_line,
                ConstraintSet.BOTTOM);
        constraintSetBuilder.clear(R.id.share_cancel, ConstraintSet.BOTTOM);
        constraintSetBuilder.connect(R.id.share_cancel, ConstraintSet.TOP, R.id.share_app_container,
                ConstraintSet.BOTTOM);
        constraintSetBuilder.applyTo(container);
    }

    /**
     * The flag picks both the curve and the dismissal. true means accelerate and dismiss on end
     * (the hide path); false means decelerate with no listener (the show path). Each transition
     * lasts 150 ms. Below KitKat nothing is animated, and the following applyTo takes effect at
     * once.
     */
    public final void animateLayoutChange(ConstraintLayout target, boolean interpolator) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Transition transition = new AutoTransition();
            transition.setDuration(150);
            transition.setInterpolator(interpolator ? new AccelerateInterpolator() : new
                    DecelerateInterpolator());
            if (interpolator) {
                transition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {

                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        ShareDialog.this.dismiss();
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {

                    }

                    @Override
                    public void onTransitionPause(Transition transition) {

                    }

                    @Override
                    public void onTransitionResume(Transition transition) {

                    }
                });
            }
            TransitionManager.beginDelayedTransition(target, transition);
        }
    }

    /**
     * Fills one grid cell with the channel's title and icon from ShareHelper's tables, keyed by
     * channel id.
     */
    public void bindShareItem(final View shareItemView, final int channel) {
        String title = ShareHelper.shareChannelNames.get(channel);
        int iconRes = ShareHelper.shareChannelIcons.get(channel);

        final ImageView shareAppIcon = shareItemView.findViewById(R.id.share_app_icon);
        shareAppIcon.setImageResource(iconRes);
        ((TextView) shareItemView.findViewById(R.id.share_app_name)).setText(title);
        shareAppIcon.setOnClickListener(v -> {
            // Each tap builds a fresh provider and ShareTarget, so repeated taps start separate
            // shares.
            ShareTarget target = createShare(channel, targetProvider.apply(channel));
            target.share(createShareCallback(channel), channel, shareTag);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Returning false leaves the touch unconsumed, so the click listener still fires after the
        // pulse starts on ACTION_DOWN.
        shareAppIcon.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                pulseView(shareAppIcon);
            }
            return false;
        });
    }

    /**
     * Places items on a five-column grid using absolute margins. For example, a 1080 px screen
     * with 72 px of padding gives (1080 - 72) / 5 = 201 px cells. Item i = 7 then lands in row 7 /
     * 5 = 1 and column 7 % 5 = 2, so its leftMargin is 402 and its topMargin is one measured item
     * height.
     */
    public void addShareItems(ViewGroup container, int[] channels) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        container.removeAllViews();
        int screenWidth = getScreenWidth();
        int padding = DimenUtils.toPx(24);
        int iconWidth = (screenWidth - padding) / 5;
        for (int i = 0; i < channels.length; i++) {
            View itemView = getLayoutInflater().inflate(R.layout.share_view_item,
                    container, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            itemView.setLayoutParams(layoutParams);
            // measure(0, 0) passes UNSPECIFIED specs, which gives the item's natural height for
            // the row offset before the item is attached.
            itemView.measure(0, 0);
            int row = i / 5;
            layoutParams.topMargin = row * itemView.getMeasuredHeight();
            layoutParams.leftMargin = i % 5 * iconWidth;
            itemView.setLayoutParams(layoutParams);
            container.addView(itemView);
            bindShareItem(itemView, channels[i]);
        }
    }

    /**
     * Shows the dialog directly through the base show().
     */
    @Deprecated
    public void showDialog(boolean force) {
        super.show();
    }

}
