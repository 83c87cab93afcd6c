/*
 * Tests SpeechInputView inside a FragmentActivity host. A click on the play view starts the
 * recogniser once RECORD_AUDIO is granted, and an error from the recogniser returns the panel to
 * its idle text with the sound wave hidden. Pausing the host also ends recording and restores the
 * idle text.
 */
package com.vallenix.android.question.common.view.speech;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Speech input of the answer panels: the button starts the recogniser once recording is allowed; a recogniser that
 * answers with an error (the stand-in always does) puts the panel back to idle, and so does the host pausing.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechInputViewTest {

    /**
     * Takes the controller rather than an activity so a test can drive later lifecycle steps, such
     * as pause, on the same host.
     */
    static SpeechInputView inHost(ActivityController<FragmentActivity> controller) {
        FragmentActivity host = controller.setup().get();
        SpeechInputView view = new SpeechInputView(host);
        host.setContentView(view);
        return view;
    }

    @Test
    public void recogniserErrorLeavesThePanelIdle() {
        // Without RECORD_AUDIO the click would not start the recogniser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechInputView view = inHost(Robolectric.buildActivity(FragmentActivity.class));
        view.getPlayView().performClick();
        // Idling delivers the recogniser's error callback before the view is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("点击按钮，输入语音", view.statusText.getText().toString());
        assertEquals(View.GONE, view.soundWave.getVisibility());
    }

    @Test
    public void hostPauseStopsRecording() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        SpeechInputView view = inHost(controller);
        // Recording is set directly, with no recogniser involved, so the test only checks the
        // effect of pausing.
        view.setRecordingState(true);
        controller.pause();
        assertEquals("点击按钮，输入语音", view.statusText.getText().toString());
    }
}
