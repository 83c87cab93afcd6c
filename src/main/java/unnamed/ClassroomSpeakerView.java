/*
 * Callback contract for a classroom speaker screen: implementers receive class start and end,
 * speaker list, group, mic and speaker-state updates, and supply the video view; three methods
 * default to doing nothing.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

import com.vallenix.android.module.video.data.GroupInfo;
import com.vallenix.android.module.video.data.Speaker;

import java.util.List;

public interface ClassroomSpeakerView {

    default void onClassStarted() {
    }

    default void onClassEnded() {
    }

    void onSpeakersListed(boolean isFirst, int classMemberCount, List<Speaker> speakers);

    void onSpeakerAdded(Speaker speaker, int classMemberCount);

    void onMyMicChanged(@Speaker.MicState int state);

    void onUserSpeakerChanged(int userId, SpeakerStateModel.SpeakerState state);

    View getVideoView();

    default void showHint(String msg) {
    }

    void updateStatusText(String text, boolean mVisible);

    void onGroupChanged(GroupInfo info, List<Speaker> speakers, int memberCount);

    void onLeaveRoom();

    /**
     * Hands the implementer a speaking permission request for the local speaker, with a Boolean to
     * be passed to callback3.
     */
    void requestSpeakPermission(Speaker myself, boolean forceDeny, Consumer<Boolean> callback3);

    void onMicStateChanged(@Speaker.MicState int state);
}
