/*
 * Registers an engine callback at construction that turns microphone events into speaker display
 * calls on a listener. Approvals outside media mode 20, and room info that names a current
 * speaker, clear the display, show that user and remember the id. A cancellation for the
 * remembered user, or the queue closing, reports that the queue has ended.
 */
package unnamed;

import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;

public class MicCallbackBinder {

    public MicCallbackBinder(Live mLive, final MicEventListener listener) {
        mLive.addEngineCallback(new EngineCallback() {
            // Id of the last highlighted user, starting at 0; onMicCanceled compares it with an
            // int userId, which widens to long.
            public long lastSpeakerId;

            @Override
            public void onMicApproved(UserInfo info, int mediaMode, boolean front, boolean backCam, boolean captureTimeCtrl, boolean shouldResetStatus) {
                if (mediaMode != 20) {
                    highlightSpeaker(info.getId(), info.getName());
                }
            }

            @Override
            public void onMicCanceled(int hostId, int userId) {
                if (lastSpeakerId == userId) {
                    listener.onQueueEnded();
                }
            }

            @Override
            public void onMicQueueClosed() {
                listener.onQueueEnded();
            }

            // The display is always cleared before the new speaker is shown, so at most one
            // speaker is highlighted.
            public final void highlightSpeaker(long userId, String nick) {
                listener.clearSpeaker();
                listener.showSpeaker(userId, nick);
                lastSpeakerId = userId;
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                if (roomInfo.getCurrSpeaker() != null) {
                    lastSpeakerId = roomInfo.getCurrSpeaker().getId();
                    highlightSpeaker(roomInfo.getCurrSpeaker().getId(), roomInfo.getCurrSpeaker().getName());
                }
            }
        });
    }

    public interface MicEventListener {
        void clearSpeaker();

        void showSpeaker(long userId, String nick);

        void onQueueEnded();
    }
}
