/*
 * Presents the payment content as a bottom sheet over a transparent window. The content slides up
 * from its own height on create. Tapping the backdrop or pressing back slides it down, and the
 * screen finishes only when that animation ends. The status bar is made transparent so the page
 * behind shows through.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.vallenix.android.business.pay.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnimationInterpolator;
import unnamed.StatusBarUtils;

public abstract class BasePaySlideActivity extends BasePayActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slideToUp(contentContainer);
        // Taps on the root container outside the content act as dismiss.
        rootContainer.setOnClickListener(view -> {
            slideOut();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void slideOut() {
        slideToBottom(contentContainer);
    }

    @Override
    public int getWindowBackgroundColor() {
        // The transparent background lets the previous screen show behind the sliding content.
        return android.R.color.transparent;
    }

    @Override
    public void onBackPressed() {
        // super is not called: back starts the slide-down animation, whose end listener calls
        // finish.
        slideOut();
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
    }

    public void slideToBottom(View view) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the Y delta runs from 0 to 1.0 of the view's
        // own height, moving it fully below its resting place over 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                BasePaySlideActivity.this.finish();
                // Empty enter and exit animations keep the system from playing a second transition
                // after the slide.
                BasePaySlideActivity.this.overridePendingTransition(R.anim.pay_anim_empty, R.anim.pay_anim_empty);
            }
        });
        translateAnimation.setInterpolator(new AnimationInterpolator());
        translateAnimation.setDuration(300);
        // fillAfter keeps the view at its end position, so the content does not jump back before
        // the screen closes.
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        view.startAnimation(translateAnimation);
    }

    public void slideToUp(View view) {
        // The same relative-to-self units run in reverse, from 1.0 to 0 of the view's height, so
        // the content rises from just below its place to its laid-out position.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        translateAnimation.setInterpolator(new AnimationInterpolator());
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        view.startAnimation(translateAnimation);
    }
}
