/*
 * Static handlers for room listener events: start, progress, teacher change and state change. Each
 * takes the listener as its first argument and does nothing with it or with the event data.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

public final class PlayerPresenterCallbacks {

    public static void onStart(
            PlayerPresenter.RoomListener that
    ) {
    }

    public static void onProgress(
            PlayerPresenter.RoomListener that,
            int progress
    ) {
    }

    public static void onTeacherChanged(
            PlayerPresenter.RoomListener that,
            Teacher teacher
    ) {
    }

    public static void onStateChanged(
            PlayerPresenter.RoomListener that,
            int state
    ) {
    }

}
