/*
 * Callbacks the mic presenter invokes on the player view to switch the big view between speakers
 * and push mic state.
 */
package unnamed;

import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;

/**
 * The player view as the mic presenter drives it: who is on the big view and who holds the mic.
 */
public interface RoomCallback {

    /**
     * The speaker the episode keeps on the big view.
     */
    void onSpeaking(Speaker speaker);

    /**
     * A mic speaker put on the big view.
     */
    void onMicSpeakerChanged(Speaker speaker);

    /**
     * Nobody on the big view: back to the keynote.
     */
    void resetSpeaker();

    /**
     * Mic mode, whether the mic holder's camera is on, and the mic speaker itself arrive together
     * in one call.
     */
    void updateMicSpeaker(int micMode, boolean micCameraOpen, Speaker micSpeaker);

    /**
     * A video frame of the speaker on the big view.
     */
    void renderLargeFrame(int userId, SpeakerStateModel.SpeakerState frame);

    /**
     * Both room-info hooks do nothing by default, so implementers override only the ones they use.
     */
    default void onMicStatusUpdated(RoomInfo roomInfo) {
    }

    default void showMicCountdown(RoomInfo roomInfo) {
    }
}
