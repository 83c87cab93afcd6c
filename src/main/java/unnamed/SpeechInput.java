/*
 * Speech input view contract: exposes the play button and receives the recording state, volume and
 * recognized text.
 */
package unnamed;

import android.view.View;

/**
 * A view that takes speech input: the presenter reads its play button and feeds it recording
 * state, volume and recognized text.
 */
public interface SpeechInput {
    View getPlayView();

    void setRecordingState(boolean isRecording);

    void onVolumeChanged(float volume);

    void onSpeechResult(String text);
}
