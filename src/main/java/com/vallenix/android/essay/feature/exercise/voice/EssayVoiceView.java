/*
 * A voice-input control that switches between recording and stopped states each time its button is
 * tapped. The recording flag holds the current state. showRecording and showStopped update the
 * icon, the wave visibility and the status text together with that flag, and toggle then notifies
 * the optional VoiceListener. Every constructor inflates the layout and binds the views before the
 * control can be used.
 */
package com.vallenix.android.essay.feature.exercise.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.ui.SoundWave;

public class EssayVoiceView extends LinearLayout {

    @BindView(R.id.btn_voice)
    public ImageView btnVoice;

    @BindView(R.id.sound_wave_view)
    public SoundWave soundWaveView;

    @BindView(R.id.record_status_view)
    public TextView recordStatusView;

    /**
     * Starts out false, so the first tap enters the recording state.
     */
    public boolean recording;

    /**
     * May be null; toggle checks for null before each callback.
     */
    public VoiceListener voiceListener;

    public interface VoiceListener {
        void onRecordStart();
        void onRecordStop();
    }

    public EssayVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.essay_voice_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * This method changes only the display and the flag and never calls the listener, so callers
     * can bring the view in line with an outside recorder without triggering a callback.
     */
    public void showRecording() {
        btnVoice.setImageDrawable(getResources().getDrawable(R.drawable.question_speech_input_finish));
        soundWaveView.setVisibility(VISIBLE);
        recordStatusView.setText(getResources().getString(R.string.input_start));
        this.recording = true;
    }

    public void showStopped() {
        btnVoice.setImageDrawable(getResources().getDrawable(R.drawable.question_speech_input_start));
        soundWaveView.setVisibility(GONE);
        recordStatusView.setText(getResources().getString(R.string.input_stop));
        this.recording = false;
    }

    public void setVoiceListener(VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    /**
     * The UI state switches before the listener is called, so a listener that reads recording sees
     * the new value.
     */
    @OnClick(R.id.btn_voice)
    public void toggle() {
        if(recording) {
            showStopped();
            if(voiceListener != null) {
                voiceListener.onRecordStop();
            }
        }else {
            showRecording();
            if(voiceListener != null) {
                voiceListener.onRecordStart();
            }
        }
    }

    public EssayVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EssayVoiceView(Context context) {
        super(context);
        // attrs is null when the view is built from code rather than from XML.
        initView(context, null);
    }
}
