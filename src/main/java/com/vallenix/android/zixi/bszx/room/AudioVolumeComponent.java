/*
 * Samples the speech level of one user in a live room and feeds it to a volume view. The
 * constructor wires a VolumeSampler that pulls levels through getSpeechVolume and pushes each
 * result to the view. It then registers with the owner's lifecycle so that sampling stops when the
 * owner is destroyed. Sampling begins only when startVolume is called.
 */
package com.vallenix.android.zixi.bszx.room;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.view.AudioVolumeView;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.UserManager;

public class AudioVolumeComponent implements LifecycleObserver {
    public long uid;
    public AudioVolumeView.VolumeSampler volumeHandler;
    public AudioVolumeView volumeView;

    public AudioVolumeComponent(LifecycleOwner lifecycleOwner,
                                AudioVolumeView volumeView,
                                Live live,
                                long uid) {
        this.volumeView = volumeView;
        this.uid = uid;
        this.volumeHandler = new AudioVolumeView.VolumeSampler(
                userId -> getSpeechVolume(live, userId),
                volume -> volumeView.setVolume(volume)
        );

        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Picks the level source by role: the local user's input level, the teacher's output on a
     * fixed mic, or a listed speaker's own mic. A uid that matches none of these leaves level at
     * 0, so the method returns 0.
     */
    public static float getSpeechVolume(Live live, long uid) {
        int level = 0;
        if (UserManager.getInstance().isCurrentUser(uid)) {
            level = live.getSpeechInputLevel();
        } else {
            RoomInfo roomInfo = live.getRoomInfo();
            if (roomInfo.isTeacher((int) uid)) {
                // teacher's mic id
                level = live.getSpeechOutputLevel(20);
            } else {
                Speaker speaker = roomInfo.getSpeakerByUid((int) uid);
                if (speaker != null) {
                    level = live.getSpeechOutputLevel(speaker.getMicId());
                }
            }
        }
        // Multiplying by 1f forces float division; with plain int division any level below the
        // maximum would become 0.
        return level * 1f / BaseEngine.SPEECH_LEVEL_MAX;
    }

    public void startVolume() {
        volumeHandler.start(uid);
    }

    public void stopVolume() {
        if (volumeHandler != null) {
            volumeHandler.stop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        stopVolume();
    }
}
