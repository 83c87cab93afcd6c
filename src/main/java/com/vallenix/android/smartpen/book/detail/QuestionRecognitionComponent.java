/*
 * Adds a hint panel to a question-recognition book page. When a socket message of type
 * "QUICK_QUESTION" arrives, the panel slides left out of view, plays a single loop of its SVGA
 * mark animation, and slides back. Tapping the panel opens the conversation list route. The socket
 * listener is added when the lifecycle owner starts and removed when it stops, and a message
 * within three seconds of the last accepted one is dropped. The message type is registered with
 * QuestionRecognitionList as its data class.
 */
package com.vallenix.android.smartpen.book.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.smartpen.book.data.QuestionRecognitionList;
import com.vallenix.android.smartpen.book.databinding.SmartpenQuestionRecognitionViewBinding;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import unnamed.AppContextHolder;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.DensityUtils;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Router;
import unnamed.SocketClient;
import unnamed.SocketClientManager;

public class QuestionRecognitionComponent {
    public ViewGroup container;
    public SmartpenQuestionRecognitionViewBinding binding;
    /**
     * Time of the last accepted message; it starts at 0, so the first message is always accepted.
     */
    public long lastShowTime;
    public static final long AUTO_SHOW_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(3);
    /**
     * 85dp converted to pixels once, when the class loads.
     */
    public static final int slideDistancePx = DensityUtils.dpToPx(85);

    public QuestionRecognitionComponent(LifecycleOwner lifecycleOwner, ViewGroup container) {
        this.container = container;
        new SVGAParser(container.getContext());
        // Inflated with attach set to true, so the panel is added to the container as soon as the
        // component is built.
        binding = SmartpenQuestionRecognitionViewBinding.inflate(LayoutInflater.from(container.getContext()), container, true);

        binding.recognitionContainer.setOnClickListener(v -> {
            Router.getInstance().open(container.getContext(), "/im/conversation/list");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        SocketClientManager.getInstance().getMessageRegistry().register("QUICK_QUESTION", QuestionRecognitionList.class);
        SocketClient.SocketListener listener = new SocketClient.SocketListener() {
            @Override
            public void onMessage(String type, Object data) {
                if (!"QUICK_QUESTION".equals(type)) {
                    return;
                }
                // For example, messages at 10000 ms, 12000 ms and 13000 ms: the first is accepted,
                // the second is dropped (2000 < 3000), and the third is accepted (3000 is not
                // below the interval).
                if (System.currentTimeMillis() - lastShowTime < AUTO_SHOW_INTERVAL_MILLIS) {
                    return;
                }
                lastShowTime = System.currentTimeMillis();
                // The animation is started on the UI thread, whichever thread delivered the
                // message.
                AppContextHolder.getInstance().runOnUiThread(() -> {
                    runRecognitionHint();
                });
            }
        };

        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                SocketClientManager.getInstance().addListener(listener);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                SocketClientManager.getInstance().removeListener(listener);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
            }
        });
    }

    /**
     * Moves the panel from 0 to minus slideDistancePx over 300 ms, then runs onEnd when the
     * animation ends.
     */
    public final void slideOut(Runnable onEnd) {
        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(binding.recognitionContainer, "translationX", 0f, -slideDistancePx);
        slideAnimation.setDuration(300);
        slideAnimation.start();
        slideAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
    }

    /**
     * Plays the mark animation once; onEnd runs from the callback's onFinished.
     */
    public final void playAnimation(Runnable onEnd) {
        binding.markSvga.setCallback(new NoOpSvgaCallback() {
            @Override
            public void onFinished() {
                onEnd.run();
            }
        });
        binding.markSvga.setLoops(1);
        binding.markSvga.startAnimation();

        // The placeholder is hidden once the animation starts, and nothing here shows it again.
        binding.markPlaceholder.setVisibility(View.GONE);
    }

    public final void slideIn() {
        // Reverses slideOut and returns the panel to its resting position over 300 ms.
        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(binding.recognitionContainer, "translationX", -slideDistancePx, 0f);
        slideAnimation.setDuration(300);
        slideAnimation.start();
    }

    public final void runRecognitionHint() {
        // Each step starts only when the previous one ends: slide out, play the mark, then slide
        // in.
        slideOut(() -> {
            playAnimation(() -> {
                slideIn();
            });
        });
    }

    /**
     * Empty implementations of every SVGA callback, so a subclass overrides only the events it
     * needs.
     */
    public static class NoOpSvgaCallback implements SVGACallback {
        @Override
        public void onStep(int frame, double percentage) {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onFinished() {

        }
    }
}
