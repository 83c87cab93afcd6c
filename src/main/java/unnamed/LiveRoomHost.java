/*
 * The calls a mock-interview room screen offers its engine callbacks and video views: the engine,
 * per-user volume, speaking and title updates, bar toggling, and notices for class end and loaded
 * data.
 */
package unnamed;

import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.engine.BaseEngine;

/**
 * A mock-interview room screen as its engine events and video views see it.
 */
public interface LiveRoomHost {

    BaseEngine getEngine();

    /** The speaking level of a user as a fraction 0..1. */
    float getVolumeLevel(long userId);

    boolean isSpeakerVolumeEnabled();

    void updateSelfSpeaking(RoomInfo roomInfo, boolean isSpeaking);

    void updateTitle(String title);

    void toggleBars(boolean isToggled);

    void onClassEnded();

    void onInterviewDataLoaded();
}
