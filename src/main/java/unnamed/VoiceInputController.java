/*
 * Drives a press-and-hold voice input panel. Pressing the voice button clears earlier text and
 * asks for the microphone permission; once it is granted, the voice group is swapped in, a pulse
 * animation starts, the background slides in and recognition begins. Recognizer results are
 * appended to one shared buffer and shown as they arrive, and a predicate can end recognition
 * early. Releasing or cancelling the touch, or tapping the mask, ends the pulse, finishes
 * recording, notifies the callback and slides the background out, after which the groups are
 * swapped back and the close listener fires.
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

import com.vallenix.android.module.recite.exercise.R;
import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;
import com.vallenix.android.speech.xunfei.XunfeiWebRecognizer;
import com.vallenix.android.ui.SoundWave;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

public class VoiceInputController {
    public final FragmentActivity activity;
    public final XunfeiSpeechRecognizer recognizer;
    public final ViewHolderHelper viewHelper;
    /**
     * Accumulates every recognized fragment for the current press; the same instance is handed to
     * the touch listener, which empties it on each new press.
     */
    public final StringBuilder recognizedText = new StringBuilder();
    /**
     * Set by setupVoiceInput; when it returns TRUE for a fragment, recognition is finished early,
     * and a null return counts as false.
     */
    public ClickLogFunction<String, Boolean> resultPredicate;
    /**
     * Receives true once the background has slid out and the groups are swapped back.
     */
    public Consumer<Boolean> closeListener;

    @SuppressLint("ClickableViewAccessibility")
    public VoiceInputController(FragmentActivity activity, View rootView) {
        this.activity = activity;
        this.viewHelper = new ViewHolderHelper(rootView);

        final SoundWave soundWave = viewHelper.findView(R.id.voice_input_wave);

        XunfeiWebRecognizer.Config config = XunfeiWebRecognizer.Config.create();
        config.setPtt(false);
        config.setReturnFinal(true);

        // Volume drives the wave and results feed the text buffer, while the other callbacks only
        // forward to XunfeiListenerCallbacks.
        XunfeiSpeechRecognizer.Callback2 xunfeiCallback = new XunfeiSpeechRecognizer.Callback2() {
            @Override
            public void onReady() {
                XunfeiListenerCallbacks.onBeginOfSpeech(this);
            }

            @Override
            public void onError(Throwable throwable) {
                XunfeiListenerCallbacks.onError(this, throwable);
            }

            @Override
            public void onVolume(float volume) {
                soundWave.setVolume(volume);
            }

            @Override
            public void onResult(String result) {
                // Fragments are appended rather than replaced, so the result view shows everything
                // recognized since the press; fragments "ab" then "c" show "abc".
                recognizedText.append(result);
                viewHelper.setText(R.id.input_result, recognizedText);
                // The predicate sees only the newest fragment, not the accumulated text.
                if (resultPredicate != null &&
                        Boolean.TRUE.equals(resultPredicate.apply(result))) {
                    recognizer.finishRecognition();
                }
            }

            @Override
            public void onStart() {
                XunfeiListenerCallbacks.onEndOfSpeech(this);
            }

            @Override
            public void onEnd() {
                XunfeiListenerCallbacks.onResult(this);
            }
        };

        // The recognizer is not started here; recognition only begins on a press after the
        // permission is granted.
        recognizer = new XunfeiSpeechRecognizer(activity, config, xunfeiCallback);
    }

    /**
     * Must run before the voice button reacts, since it installs the touch listener; the guide is
     * shown while the stored flag is still true.
     */
    public void setupVoiceInput(ClickLogFunction<String, Boolean> resultPredicate, VoiceInputCallback callback) {
        this.resultPredicate = resultPredicate;
        View.OnTouchListener listener = createTouchListener(activity, viewHelper, recognizer, recognizedText, callback);
        viewHelper.findView(R.id.voice_input).setOnTouchListener(listener);

        if (shouldShowGuide()) {
            viewHelper.setVisibility(R.id.voice_input_guide, View.VISIBLE);
        }
    }

    public final View.OnTouchListener createTouchListener(FragmentActivity activity,
                                                      final ViewHolderHelper viewHelper,
                                                      final XunfeiSpeechRecognizer recognizer,
                                                      final StringBuilder recognizedText,
                                                      final VoiceInputCallback callback) {
        // Both views are looked up once and captured by the listener.
        final View voiceInput = viewHelper.findView(R.id.voice_input);
        final View voiceInputBg = viewHelper.findView(R.id.voice_input_bg);

        return new View.OnTouchListener() {
            // Pulse animator of the current press, replaced on each grant and ended by cancel.
            public Animator animator;
            // Delayed start notification, kept so cancel can remove it if the press ends first.
            private Runnable pendingStart;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // A press clears earlier text, asks for the microphone and dismisses the
                        // guide for good.
                        requestPermission();
                        hideGuide(viewHelper.findView(R.id.voice_input_guide));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        cancel();
                        break;
                }
                // Returning true consumes the whole gesture, so the UP or CANCEL event reaches
                // this listener.
                return true;
            }

            public final void requestPermission() {
                viewHelper.setText(R.id.input_result, null);
                recognizedText.delete(0, recognizedText.length());
                PermissionRequest request = PermissionRequest.from(activity);
                request.addPermission(Manifest.permission.RECORD_AUDIO);
                // The recognition setup only runs after the grant; a denial only shows a toast.
                request.request(granted -> {
                    if (!granted) {
                        ToastUtils.show("请开启麦克风权限");
                    } else {
                        viewHelper.setVisibility(R.id.voice_group, View.VISIBLE);
                        viewHelper.setVisibility(R.id.non_voice_group, View.GONE);
                        // Tapping the mask ends input the same way as lifting the finger.
                        viewHelper.setOnClickListener(R.id.voice_mask, clicked -> {
                            cancel();
                            SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
                        });
                        animator = createPulseAnimator(voiceInput, viewHelper.findView(R.id.mic_bg));
                        showGuide(voiceInputBg);
                        recognizer.startRecognize();
                        // Notify the callback once the background has slid in
                        pendingStart = () -> {
                            callback.onVoiceBackgroundShown(viewHelper.findView(R.id.voice_input_bg));
                            callback.onVoiceInputStarted();
                        };
                        // The start callbacks fire 600 ms after the grant, leaving time for the
                        // 300 ms slide-in posted just before; because cancel removes this
                        // runnable, a short press never reports a start.
                        voiceInput.postDelayed(pendingStart, 600L);
                    }
                });
            }

            public final void cancel() {
                // Removing the pending runnable first keeps the start callbacks from firing after
                // the stop.
                voiceInput.removeCallbacks(pendingStart);
                if (animator != null) {
                    animator.end();
                }
                // Recognition is finished only while recording, so a repeated cancel does not
                // finish it again.
                if (recognizer.isRecording()) {
                    recognizer.finishRecognition();
                }
                viewHelper.setText(R.id.input_result, null);
                // The stopped callback fires even when no start was reported, and the slide-out
                // follows.
                callback.onVoiceInputStopped();
                onVoiceInputEnded();
            }
        };
    }

    /**
     * Slides the background out and, when that animation ends, restores the non-voice group and
     * notifies the close listener.
     */
    public void onVoiceInputEnded() {
        View voiceInputBg = viewHelper.findView(R.id.voice_input_bg);
        animateSlideOut(voiceInputBg, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewHelper.setVisibility(R.id.voice_group, View.GONE);
                viewHelper.setVisibility(R.id.non_voice_group, View.VISIBLE);
                if (closeListener != null) {
                    closeListener.accept(true);
                }
            }
        });
    }

    public void setCloseListener(Consumer<Boolean> listener) {
        this.closeListener = listener;
    }

    /**
     * Defaults to true, so the guide shows until dismissGuide stores false on the first press.
     */
    public static boolean shouldShowGuide() {
        return SharedPrefs.getBoolean("com.vallenix.android.module.recite.pref", "KEY_VOICE_INPUT_GUIDE", true);
    }

    public static void showGuide(View voiceInputBg) {
        animateSlideIn(voiceInputBg);
    }

    public static void hideGuide(View guide) {
        dismissGuide(guide);
    }

    public static void dismissGuide(View guide) {
        // The flag is written before hiding, so the guide stays hidden on later setups.
        SharedPrefs.putBoolean("com.vallenix.android.module.recite.pref", "KEY_VOICE_INPUT_GUIDE", Boolean.FALSE);
        guide.setVisibility(View.GONE);
    }

    public static void animateSlideIn(View guide) {
        // Posting waits for layout so getHeight is measured; the view starts one height below its
        // place and moves up to 0 over 300 ms.
        guide.post(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(guide, "translationY",
                    new float[]{guide.getHeight(), 0});
            animator.setDuration(300).start();
        });
    }

    /**
     * Runs at once with the current height, moving from 0 down by one height over 300 ms before
     * the listener fires.
     */
    public static void animateSlideOut(View guide, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(guide, "translationY",
                new float[]{0, guide.getHeight()});
        animator.setDuration(300).addListener(listener);
        animator.start();
    }

    public static Animator createPulseAnimator(View outerView, View voiceBg) {
        return buildPulseAnimator(outerView, voiceBg);
    }

    public static Animator buildPulseAnimator(final View outerView, final View voiceBg) {
        List<Animator> animators = new LinkedList<>();
        animators.add(ObjectAnimator.ofFloat(voiceBg, "scaleX", 1.2f, 1.325f, 1.2f).setDuration(1320L));
        animators.add(ObjectAnimator.ofFloat(voiceBg, "scaleY", 1.2f, 1.325f, 1.2f));
        animators.add(ObjectAnimator.ofFloat(voiceBg, "alpha", 0.5f, 1.0f, 0.5f));
        animators.add(ObjectAnimator.ofFloat(outerView, "scaleX", 1.2f, 1.325f, 1.2f));
        animators.add(ObjectAnimator.ofFloat(outerView, "scaleY", 1.2f, 1.325f, 1.2f));

        // All five animators get 1320 ms and repeat forever, so the pulse lasts until end is
        // called; each scale goes from 1.2 to 1.325 and back, and alpha goes from 0.5 to 1 and
        // back.
        for (Animator animator : animators) {
            animator.setDuration(1320L);
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // When the set is ended, the outer view's scale returns to 1.0.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                outerView.setScaleX(1.0f);
                outerView.setScaleY(1.0f);
            }
        });
        animatorSet.start();
        return animatorSet;
    }
}
