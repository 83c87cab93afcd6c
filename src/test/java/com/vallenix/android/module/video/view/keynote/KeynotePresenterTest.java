/*
 * Feeds one KeynotePresenter a sequence of keynote infos and strokes through a replay callback,
 * with no server, so every document download fails. It plants cached keynote files to check that
 * switching keynotes deletes only the current episode's copy of the old one. It then turns the
 * page on the same keynote and sends a stroke and an erase, checking the board events in order.
 */
package com.vallenix.android.module.video.view.keynote;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Callback;
import com.vallenix.android.module.video.engine.EngineConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.LogInitializer;
import unnamed.VideoFileNames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The room's keynote: the first keynote info starts its download, a new keynote drops the episode's cached copy of
 * the old one, a page turn on the same keynote shows that page with a clean board, and strokes reach the board.
 */
@RunWith(RobolectricTestRunner.class)
public class KeynotePresenterTest {

    final List<String> events = new ArrayList<>();

    /**
     * Writes a one-byte file where the presenter caches a keynote, creating parent directories as
     * needed. The path uses a default Episode's replay data version, the same way the presenter's
     * own episode is built here.
     */
    static File cached(long episodeId, int keynoteId) throws Exception {
        File file = new File(VideoFileNames.getKeynotePath(episodeId, new Episode().getReplayDataVersion(), "gwy", keynoteId));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1});
        }
        return file;
    }

    /**
     * Polls for up to 500 rounds of 20 ms, about 10 s, then asserts the event arrived and removes
     * it. Removing it means a later wait for the same name needs a fresh occurrence.
     */
    void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 500 && !events.contains(event); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(events.toString(), events.remove(event));
    }

    @Test
    public void keynoteSwitchPageTurnAndStrokes() throws Exception {
        // Storage is mounted, logging started and the owner moved to CREATED before the presenter
        // exists, in the same order as in KeynoteLoadTest.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LogInitializer.init(RuntimeEnvironment.getApplication(), false);
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Callback callback = new Callback(new Handler(Looper.getMainLooper()), EngineConstant.VIDEO_TYPE_REPLAY);
        BaseEngine engine = new BaseEngine() {
            public void dispose() { }
            public int getSpeechOutputLevel(int limit) { return 0; }
        };
        engine.setCallback(callback);
        Episode episode = new Episode();
        episode.setId(5);
        // The biz id is set to 77 so that a file cached under id 77 can show that deletion keys on
        // the episode id 5, not the biz id.
        episode.setBizId(77);

        KeynotePresenter presenter = new KeynotePresenter(RuntimeEnvironment.getApplication(), owner, "gwy", episode, engine,
                new KeynotePresenter.KeynoteView() {
                    public void showBitmap(Bitmap bitmap) { events.add("bitmap"); }
                    public void clearStrokes() { events.add("clear"); }
                    public void addStroke(Stroke stroke) { events.add("stroke"); }
                    public void setStrokes(List<Stroke> strokes) { events.add("strokes"); }
                },
                new KeynotePresenter.KeynoteLoadListener() {
                    public void onLoadStart() { events.add("loading"); }
                    public void onLoadSuccess() { events.add("loaded"); }
                    public void onLoadFailed() { events.add("failed"); }
                });

        // nothing is served here, so each download fails
        callback.onKeynoteInfo(new KeynoteInfo(1, 10, 0));
        waitFor("failed");
        // Both files are planted only after the first download has failed, so that attempt cannot
        // touch them.
        File oldKeynote = cached(5, 1);
        File otherEpisodesKeynote = cached(77, 1);
        // A different keynote id, 2, is what should drop the cached copy of keynote 1 for episode
        // 5.
        callback.onKeynoteInfo(new KeynoteInfo(2, 10, 0));
        waitFor("failed");
        assertFalse(oldKeynote.exists());
        assertTrue(otherEpisodesKeynote.exists());
        // The two "failed" entries were removed by waitFor. No "clear" or "loaded" appears because
        // neither download succeeded.
        assertEquals("[loading, loading]", events.toString());

        events.clear();
        // Same keynote 2 at page 3 counts as a page turn: no new "loading", only a cleared board.
        callback.onKeynoteInfo(new KeynoteInfo(2, 10, 3));
        callback.onSyncStroke(new Stroke());
        callback.onEraseStroke(1);
        // A single idle runs the three deliveries queued on the main looper in the order they were
        // sent.
        ShadowLooper.idleMainLooper();
        assertEquals(3, presenter.keynoteInfo.getCurrentPageIndex());
        // The first clear comes from the page turn, "stroke" from the synced stroke, and the
        // second clear follows the erase of stroke 1.
        assertEquals("[clear, stroke, clear]", events.toString());
    }
}
