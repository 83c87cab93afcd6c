/*
 * A speech-input widget with a button, a status line and a sound-wave indicator, which implements
 * SpeechInput so that a SpeechPresenter can drive it. initLayout inflates the children and, when
 * the context resolves to a FragmentActivity, creates the presenter, which attaches its own click
 * handler to the button. Recognized text goes to the SpeechListener if one is set. reset and stop
 * forward to the presenter and do nothing without one.
 */
package com.vallenix.android.question.common.view.speech;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.SoundWave;

import unnamed.ActivityUtils;
import unnamed.SpeechInput;

public class SpeechInputView extends FbLinearLayout implements SpeechInput {
    public TextView statusText;
    public SoundWave soundWave;
    public ImageView playButton;
    public SpeechPresenter presenter;
    public SpeechListener listener;

    public SpeechInputView(Context context) {
        super(context);
    }

    public SpeechInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SpeechInputView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onVolumeChanged(float volume) {
        soundWave.setVolume(volume);
    }

    @Override
    public View getPlayView() {
        return playButton;
    }

    @Override
    public void setRecordingState(boolean isRecording) {
        // Switches the icon, the prompt and the wave's visibility together, so the three always
        // show the same state.
        playButton.setImageResource(isRecording ? R.drawable.question_speech_input_finish : R.drawable.question_speech_input_start);
        statusText.setText(isRecording ? "语音输入中" : "点击按钮，输入语音");
        soundWave.setVisibility(isRecording ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSpeechResult(String text) {
        // Results are dropped while no listener is set.
        if (listener != null) {
            listener.onResult(text);
        }
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initLayout(context, layoutInflater, attributeSet);

        // All view fields are assigned here, so the SpeechInput methods depend on initLayout
        // having run.
        layoutInflater.inflate(R.layout.question_speech_input_view, this, true);
        playButton = (ImageView) findViewById(R.id.speech_input_btn);
        statusText = (TextView) findViewById(R.id.speech_input_status);
        soundWave = (SoundWave) findViewById(R.id.speech_input_wave);

        // A presenter is made only for a FragmentActivity, since SpeechPresenter casts its context
        // to LifecycleOwner. Otherwise nothing in this class handles button clicks.
        Activity activity = ActivityUtils.getActivityFromContext(context);
        if (activity instanceof FragmentActivity) {
            // Must come after playButton is found, because the presenter constructor calls
            // getPlayView to attach its click handler.
            presenter = new SpeechPresenter((FragmentActivity) activity, this);
        }
    }

    public void reset() {
        if (presenter != null) {
            presenter.resetState();
        }
    }

    public void stop() {
        if (presenter != null) {
            presenter.stopRecording();
        }
    }

    public void setSpeechListener(SpeechListener listener) {
        this.listener = listener;
    }

    public interface SpeechListener {
        void onResult(String result);
    }
}
