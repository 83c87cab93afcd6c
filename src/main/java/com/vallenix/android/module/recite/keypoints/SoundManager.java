/*
 * Plays short correct and error sounds tied to a lifecycle owner. The constructor registers this
 * object as an observer and loads both sounds into one SoundPool, and release frees the pool when
 * the owner is destroyed.
 */
package com.vallenix.android.module.recite.keypoints;

import android.media.AudioManager;
import android.media.SoundPool;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.module.recite.R;

import unnamed.AppContext;
import unnamed.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

// 默写声音播放
public class SoundManager implements LifecycleObserver {

    public final SoundPool soundPool;
    public final int errorSoundId;
    public final int correctSoundId;

    public SoundManager(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
        // Up to 5 streams at once on the music stream; the last argument is the sample-rate
        // conversion quality, where 0 is the default.
        soundPool = new SoundPool(5,
                AudioManager.STREAM_MUSIC,
                0);
        // load returns an id at once but decodes in the background, so a play call made before
        // loading finishes may produce no sound.
        errorSoundId = soundPool.load(AppContext.getContext(), R.raw.recite_sound_error, 1);
        correctSoundId = soundPool.load(AppContext.getContext(), R.raw.recite_sound_correct, 1);

    }

    /**
     * 播放正确
     */
    public void playCorrect() {
        // Full volume on both channels, priority 0, no loop, normal speed.
        soundPool.play(correctSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /**
     * 播放错误
     */
    public void playError() {
        soundPool.play(errorSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        // After this the pool cannot play, so neither play method may be called once the owner is
        // destroyed.
        soundPool.release();
    }
}
