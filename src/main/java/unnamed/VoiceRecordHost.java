/*
 * Implemented by the screen holding the record button; it gives the FbActivity it runs in and
 * receives each finished recording's length and file path.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Where recorded voice goes: the screen that hosts the record button and sends the recording.
 */
public interface VoiceRecordHost {
    FbActivity getHostActivity();

    /**
     * A finished recording of the given length (milliseconds) at the path.
     */
    void sendVoiceMessage(long duration, String path);
}
