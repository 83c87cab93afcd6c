/*
 * Shows a one-time guide overlay for the exercise setting of a home card. Callers use showForCard,
 * which shows the dialog only when the card's menu supports recite and a persisted flag is still
 * false; a plain show call throws. onCreate inflates the layout, sets that flag and posts
 * playGuideAnimation. That method slides and fades in the guide view over 500 ms and then loads an
 * SVGA asset that plays four loops before dismissing the dialog. Tapping anywhere on the content
 * cancels it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.ti.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ExerciseSettingGuideDialog extends BaseDialog {

    public FbActivity activity;
    public View contentView;

    public ExerciseSettingGuideDialog(@NonNull FbActivity activity, BaseDialog.DialogListener listener) {
        super(activity, activity.getDialogManager(), listener);
        this.activity = activity;
    }

    @Override
    @Deprecated
    public void show() {
        // Any direct show call fails here; showForCard reaches the base dialog through
        // super.show(), which skips this override.
        throw new RuntimeException("Use show(Card) method");
    }

    public void showForCard(Card card) {
        if (!card.menuInfo.isSupportRecite()) {
            return;
        }

        // The flag defaults to false, so the guide shows when nothing has been stored yet.
        Boolean showed = SharedPrefs.get("ti", "guide.home.exercise.setting",
                false);
        if (showed.booleanValue()) {
            return;
        }
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no dim and a transparent status bar, the screen below stays fully visible around
        // the guide.
        getWindow().setDimAmount(0f);
        StatusBarUtils.setTransparent(getWindow());
        contentView = ViewUtils.inflateView(getContext(), R.layout.home_exercise_setting_guide_dialog, null);
        setContentView(contentView);
        contentView.setOnClickListener(view -> {
            cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The guide view starts hidden and is revealed by playGuideAnimation, which is posted to
        // the content view's message queue rather than run inline.
        contentView.findViewById(R.id.guide_view).setVisibility(View.GONE);
        contentView.post(this::playGuideAnimation);

        // The flag is set as soon as the dialog is created, so the guide does not show again even
        // if it is tapped away before the animations finish.
        SharedPrefs.put("ti", "guide.home.exercise.setting",
                true);
    }

    public final void playGuideAnimation() {
        View guideView = contentView.findViewById(R.id.guide_view);
        guideView.setVisibility(View.VISIBLE);
        // Over the 500 ms the guide rises 20 dp from its laid-out position while fading from
        // transparent to opaque.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(guideView, "translationY", 0f, -DimenUtils.dpToPx(20));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideView, "alpha", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(500L);
        set.playTogether(animator1, animator2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Only the end callback does work: the SVGA guide starts once the slide-in ends.
            @Override
            public void onAnimationEnd(Animator animator) {
                loadSvgaGuide();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }


    /**
     * Decodes the SVGA asset and, on success, plays it in the view with id svga and dismisses the
     * dialog when it finishes. On a decode error nothing happens, so the dialog stays open until
     * it is tapped.
     */
    public final void loadSvgaGuide() {
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("home_exercise_setting_guide.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGAImageView imageView = contentView.findViewById(R.id.svga);
                imageView.setImageDrawable(new SVGADrawable(videoItem));
                // With four loops, onFinished runs after the fourth and dismisses the dialog.
                imageView.setLoops(4);
                imageView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        ExerciseSettingGuideDialog.this.dismiss();
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                imageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
    }
}
