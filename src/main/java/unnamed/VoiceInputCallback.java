/*
 * The background callback passes the panel's view so its height can be read; start and stop carry
 * no data.
 */
package unnamed;

import android.view.View;

/**
 * Hears the voice input panel: its background shown, recognition started and stopped.
 */
public interface VoiceInputCallback {

    void onVoiceBackgroundShown(View background);

    void onVoiceInputStarted();

    void onVoiceInputStopped();
}
