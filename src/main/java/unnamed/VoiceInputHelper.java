/*
 * Drives a press-and-hold voice input control: holding the button asks for the microphone
 * permission, starts speech recognition and animations, and shows recognized text as it arrives.
 * Releasing or cancelling the touch stops recording, clears the text and slides the voice panel
 * away. The constructor builds the recognizer, whose callback appends to a shared buffer.
 * setCallbacks must then be called to attach the touch listener. The callback object and
 * setFinishCallback receive the start, stop and finish events. A preference flag decides whether
 * the one-time usage guide is shown.
 */
package unnamed;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.module.recite.R;
import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;
import com.vallenix.android.speech.xunfei.XunfeiWebRecognizer;
import com.vallenix.android.ui.SoundWave;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

public class VoiceInputHelper {
    public final FragmentActivity activity;
    public final ViewHelper2 viewFinder;
    public final XunfeiSpeechRecognizer recognizer;
    /**
     * Collects every recognized fragment of the current press; the touch listener empties it on
     * each new press.
     */
    public final StringBuilder resultBuffer = new StringBuilder();

    /**
     * Returns TRUE for a fragment that should end recognition early; null means recognition is
     * never ended early.
     */
    public ClickLogFunction<String, Boolean> resultFilter;
    public Consumer<Boolean> finishCallback;


    @SuppressLint("ClickableViewAccessibility")
    public VoiceInputHelper(FragmentActivity activity, View container) {
        this.activity = activity;
        this.viewFinder = new ViewHelper2(container);
        final SoundWave wave = (SoundWave) viewFinder.getView(R.id.voice_input_wave);
        XunfeiWebRecognizer.Config config = XunfeiWebRecognizer.Config.create();
        config.setPtt(false);
        config.setReturnFinal(true);
        // onVolume animates the sound wave; onResult appends each fragment and shows the whole
        // accumulated text, not just the latest piece.
        XunfeiSpeechRecognizer.Callback2 callback = new XunfeiSpeechRecognizer.Callback2() {
            @Override
            public void onVolume(float v) {
                wave.setVolume(v);
            }

            @Override
            public void onResult(String text) {
                resultBuffer.append(text);
                viewFinder.setText(R.id.input_result, resultBuffer);
                // Boolean.TRUE.equals treats a null filter result as false, so only an explicit
                // TRUE finishes recognition.
                if (resultFilter != null && Boolean.TRUE.equals(resultFilter.apply(text))) {
                    recognizer.finishRecognition();
                }
            }
        };
        this.recognizer = new XunfeiSpeechRecognizer(activity, config, callback);
    }


    /**
     * Nothing reacts to touches until this runs, and the guide appears only if the stored flag is
     * still true.
     */
    public void setCallbacks(ClickLogFunction<String, Boolean> resultFilter,
                             VoiceInputCallback callback) {
        this.resultFilter = resultFilter;
        View voiceInput = viewFinder.getView(R.id.voice_input);
        View.OnTouchListener touchListener = createTouchListener(
                activity, viewFinder, recognizer, resultBuffer, callback);
        voiceInput.setOnTouchListener(touchListener);
        if (shouldShowGuide()) {
            viewFinder.setVisibility(R.id.voice_input_guide, View.VISIBLE);
        }
    }

    public final View.OnTouchListener createTouchListener(
            FragmentActivity activity, ViewHelper2 viewFinder, XunfeiSpeechRecognizer recognizer,
            StringBuilder resultBuffer, VoiceInputCallback callback) {
        View voiceInput = viewFinder.getView(R.id.voice_input);
        View voiceInputBg = viewFinder.getView(R.id.voice_input_bg);
        // Each listener keeps its own pulse animator and delayed start task, so stopVoiceCapture
        // can undo what the last press began.
        return new View.OnTouchListener() {
            public Animator micAnimator;
            public Runnable startedTask;

            public void onPermissionResult(ViewHelper2 viewFinder, View voiceInput, View voiceInputBg,
                                           XunfeiSpeechRecognizer recognizer, VoiceInputCallback callback, boolean granted) {
                // When permission is refused, only a toast is shown and the panels stay as they
                // were.
                if (!granted) {
                    ToastUtils.toast("请开启麦克风权限");

                } else {
                    viewFinder.setVisibility(R.id.voice_group, View.VISIBLE);
                    viewFinder.setVisibility(R.id.non_voice_group, View.GONE);
                    // Tapping the mask ends capture the same way as lifting the finger.
                    viewFinder.setOnClickListener(R.id.voice_mask, v -> {
                        stopVoiceCapture();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    micAnimator = createMicPulse(voiceInput, viewFinder.getView(R.id.mic_bg));
                    slideInGuide(voiceInputBg);
                    recognizer.startRecognize();
                    startedTask = () -> {
                        callback.onVoiceBackgroundShown(viewFinder.getView(R.id.voice_input_bg));
                        callback.onVoiceInputStarted();
                    };
                    // The start notification is delayed by 600 ms and kept in startedTask, so a
                    // release before then cancels it through removeCallbacks.
                    voiceInput.postDelayed(startedTask, 600);
                    Analytics.getInstance().reportClick(voiceInput, "memo.voice.input");
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Pressing clears old results and asks for the permission. It also removes the
                    // guide for good, since dismissGuide stores false.
                    case MotionEvent.ACTION_DOWN:
                        requestPermissionAndStart();
                        dismissGuide(viewFinder.getView(R.id.voice_input_guide));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopVoiceCapture();
                }
                // Returning true consumes the DOWN event, so this view goes on to receive the
                // matching UP or CANCEL.
                return true;
            }

            public final void stopVoiceCapture() {
                voiceInput.removeCallbacks(startedTask);
                if (micAnimator != null) {
                    // Ending the pulse set fires its end listener, which puts the button's scale
                    // back to 1.
                    micAnimator.end();
                }
                // Recognition is finished only while it is recording, for example when the filter
                // has already ended it.
                if (recognizer.isRecording()) {
                    recognizer.finishRecognition();
                }
                viewFinder.setText(R.id.input_result, null);
                callback.onVoiceInputStopped();
                // Slides the panel out, and the panel swap and finish callback come only after
                // that animation ends.
                VoiceInputHelper.this.resetVoiceUi();

            }

            public final void requestPermissionAndStart() {
                viewFinder.setText(R.id.input_result, null);
                resultBuffer.delete(0, resultBuffer.length());
                PermissionRequest request = PermissionRequest.with(activity);
                request.addPermission(Manifest.permission.RECORD_AUDIO);
                request.request(granted -> onPermissionResult(
                        viewFinder, voiceInput, voiceInputBg, recognizer, callback, granted));
            }
        };
    }

    /**
     * After a 300 ms slide-out, the voice panels are hidden, the regular panels are shown again,
     * and finishCallback gets true if one is set.
     */
    public void resetVoiceUi() {
        slideOut(viewFinder.getView(R.id.voice_input_bg), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewFinder.setVisibility(R.id.voice_group, View.GONE);
                viewFinder.setVisibility(R.id.non_voice_group, View.VISIBLE);
                if (finishCallback != null) {
                    finishCallback.accept(true);
                }
            }
        });
    }


    /**
     * Defaults to true when the key has never been written, so the guide shows until the first
     * press.
     */
    public static boolean shouldShowGuide() {
        return SharedPrefs.get("com.vallenix.android.module.recite.pref", "KEY_VOICE_INPUT_GUIDE", true);
    }

    public static void dismissGuide(View guide) {
        disableGuide(guide);
    }

    public static void disableGuide(View guide) {
        SharedPrefs.put("com.vallenix.android.module.recite.pref", "KEY_VOICE_INPUT_GUIDE", false);
        guide.setVisibility(View.GONE);
    }

    /**
     * The returned animator has already been started and loops until someone calls end on it.
     */
    public static Animator createMicPulse(View voiceInput, View micBg) {
        return createPulseAnimation(voiceInput, micBg);
    }

    public static void slideInFromBottom(View view) {
        // Posting delays reading the height until the view has been laid out; the view slides up
        // from its own height to 0 over 300 ms.
        view.post(() -> ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0)
                .setDuration(300)
                .start());
    }

    /**
     * Five animators run together: both views scale 1.2 to 1.325 and back, while the mic
     * background's alpha goes 0.5 to 1 to 0.5.
     */
    public static Animator createPulseAnimation(View voiceInput, View micBg) {
        List<Animator> animators = new LinkedList<>();
        final float start = 1.2f;
        ObjectAnimator pulseX = ObjectAnimator.ofFloat(micBg, "scaleX", start, 1.325f, start)
                .setDuration(1320);
        animators.add(pulseX);
        animators.add(ObjectAnimator.ofFloat(micBg, "scaleY", start, 1.325f, start));
        animators.add(ObjectAnimator.ofFloat(micBg, "alpha", 0.5f, 1f, 0.5f));
        animators.add(ObjectAnimator.ofFloat(voiceInput, "scaleX", start, 1.325f, start));
        animators.add(ObjectAnimator.ofFloat(voiceInput, "scaleY", start, 1.325f, start));
        for (Animator animator : animators) {
            // Each animator gets a 1320 ms cycle and repeats without end, so the set only finishes
            // when end is called.
            animator.setDuration(1320);
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                voiceInput.setScaleX(1);
                voiceInput.setScaleY(1);
            }
        });
        set.start();
        return set;
    }

    public static void slideInGuide(View voiceInputBg) {
        slideInFromBottom(voiceInputBg);
    }

    public static void slideOut(View view, Animator.AnimatorListener listener) {
        // Moves the view down by its own height over 300 ms, and the listener is attached before
        // starting so it receives the end event.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight())
                .setDuration(300);
        animator.addListener(listener);
        animator.start();
    }

    public void setFinishCallback(Consumer<Boolean> finishCallback) {
        this.finishCallback = finishCallback;
    }
}
