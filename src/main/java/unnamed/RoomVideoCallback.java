/*
 * Switches a room screen between the teacher's video, a plain video container and a lesson state
 * view as engine events arrive. Room and keynote info from the callbacks are stored in fields that
 * updateVideoVisibility reads. onRoomInfo must run before onKeynoteInfo, onStartClass or a device
 * event that closes video, since those paths read roomInfo.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.zixi.bszx.room.RoomMainView;

public class RoomVideoCallback implements com.vallenix.android.module.video.engine.EngineCallback {

    public final long deviceIndex;
    public final RoomMainView roomView;
    public final ViewGroup videoContainer;
    public RoomInfo roomInfo;
    public KeynoteInfo keynoteInfo;

    public RoomVideoCallback(RoomMainView roomView, long deviceIndex, ViewGroup videoContainer) {
        this.roomView = roomView;
        this.deviceIndex = deviceIndex;
        this.videoContainer = videoContainer;
    }

    @Override
    public void onDeviceEvent(int deviceId, boolean audioOpened, boolean videoOpened) {
        // Events from any device other than the one given at construction are ignored.
        if (deviceId != deviceIndex) {
            return;
        }
        updateVideoVisibility(videoOpened);
    }
    @Override
    public void onKeynoteInfo(KeynoteInfo keynoteInfo) {
        this.keynoteInfo = keynoteInfo;
        updateVideoVisibility(roomInfo.isTeacherVideoOpened());
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        updateVideoVisibility(roomInfo.isTeacherVideoOpened());
    }

    @Override
    public void onStartClass(long l) {
        updateVideoVisibility(roomInfo.isTeacherVideoOpened());
    }

    public final void updateVideoVisibility(boolean isTeacherDeviceOpened) {
        if (isTeacherDeviceOpened) {
            roomView.videoComponent.show();
            videoContainer.setVisibility(View.INVISIBLE);
            roomView.lessonStateView.setVisibility(View.GONE);
        } else {
            roomView.videoComponent.hide();
            // With the teacher's video off, a room that has not started and has no keynote shows
            // only the lesson state view; once the class starts or a keynote arrives, the
            // container is shown instead.
            if (!roomInfo.isClassStart() && keynoteInfo== null) {
                videoContainer.setVisibility(View.GONE);
                roomView.lessonStateView.setVisibility(View.VISIBLE);
            }  else {
                videoContainer.setVisibility(View.VISIBLE);
                roomView.lessonStateView.setVisibility(View.GONE);
            }
        }
    }
}
