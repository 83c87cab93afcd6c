/*
 * Serves a keynote, its url list and a live page's strokes from a local server started once per
 * class, and logs every request. Each case builds a KeynotePresenter with a recording view and
 * load listener, pushes one KeynoteInfo through the engine's callback and polls until the wanted
 * event arrives. The checks cover the event order, the cached file's path and bytes, the page
 * index, and the query strings that were sent. A replay engine only loads the document; a live
 * engine also fetches the page's strokes.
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
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.LogInitializer;
import unnamed.VideoFileNames;
import unnamed.VideoSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The room's keynote: the keynote named by the room is fetched from the urls the server gives for it, kept in the
 * episode's cache and opened at the room's page; in a live room the page's stored strokes are fetched and drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class KeynoteLoadTest {
    /**
     * Smallest document body served as the keynote file. The cached copy is compared against it
     * byte for byte.
     */
    static final String PDF = "%PDF-1.4\n%%EOF\n";
    private static LocalApiServer server;
    /**
     * Written on the server's thread and read on the test thread, so both sides lock on the list
     * itself.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Each request is logged as path?query before matching, so even unanswered paths show up
        // in the assertion messages.
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + "?" + query);
            }
            if (path.endsWith("/android/gwy/v3/keynotes/3/urls")) {
                // The url points back at this same server, so the download is answered by the next
                // branch.
                return "{\"code\":1,\"data\":{\"urls\":[\"" + server.base() + "/files/keynote3.pdf\"]}}";
            } else if (path.equals("/files/keynote3.pdf")) {
                return PDF;
            } else if (path.endsWith("/android/stroke/dataurl")) {
                // This is a second hop: the stroke data url again points at this server, and the
                // file there holds two strokes for page 2, which is why the live case waits for
                // "strokes 2".
                return "{\"code\":1,\"data\":{\"url\":\"" + server.base() + "/files/strokes6_2\"}}";
            } else if (path.equals("/files/strokes6_2")) {
                return "{\"code\":1,\"data\":[{\"pageNum\":2,\"points\":[]},{\"pageNum\":2,\"points\":[]}]}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    final List<String> events = new ArrayList<>();

    /**
     * Marks external storage as mounted and starts logging before the presenter is built. It then
     * gives the presenter a lifecycle owner that is already CREATED.
     */
    KeynotePresenter presenter(BaseEngine engine) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LogInitializer.init(RuntimeEnvironment.getApplication(), false);
        // The owner lambda must return the registry, and the registry needs the owner to be built,
        // so a one-element array breaks that cycle.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Episode episode = new Episode();
        episode.setId(6);
        // Biz id 77 and biz type 2 must appear as biz_id=77&biz_type=2 in both the urls and the
        // stroke requests.
        episode.setBizId(77);
        episode.setBizType(2);
        return new KeynotePresenter(RuntimeEnvironment.getApplication(), owner, "gwy", episode, engine,
                new KeynotePresenter.KeynoteView() {
                    public void showBitmap(Bitmap bitmap) { events.add("bitmap"); }
                    public void clearStrokes() { events.add("clear"); }
                    public void addStroke(Stroke stroke) { events.add("stroke"); }
                    public void setStrokes(List<Stroke> strokes) { events.add("strokes " + strokes.size()); }
                },
                new KeynotePresenter.KeynoteLoadListener() {
                    public void onLoadStart() { events.add("loading"); }
                    public void onLoadSuccess() { events.add("loaded"); }
                    public void onLoadFailed() { events.add("failed"); }
                });
    }

    /**
     * Polls for up to 250 rounds of 20 ms, about 5 s, and stops early on the wanted event or on
     * "failed". Sleeping lets the network threads progress, and idling runs what they posted to
     * the main looper. It asserts nothing itself, so a timeout shows up as a mismatch in the
     * caller's assertion.
     */
    void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 250 && !events.contains(event) && !events.contains("failed"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aServedKeynoteOpensAtTheRoomsPage() throws Exception {
        // A replay-type callback delivering on the main looper. The anonymous engine exists only
        // to carry it.
        Callback callback = new Callback(new Handler(Looper.getMainLooper()), EngineConstant.VIDEO_TYPE_REPLAY);
        BaseEngine engine = new BaseEngine() {
            public void dispose() { }
            public int getSpeechOutputLevel(int limit) { return 0; }
        };
        engine.setCallback(callback);
        KeynotePresenter presenter = presenter(engine);

        // Keynote 3 matches the served /keynotes/3/urls path, and the last argument comes back as
        // current page index 2.
        callback.onKeynoteInfo(new KeynoteInfo(3, 10, 2));
        waitFor("loaded");
        // No strokes entry appears because this is a replay engine, so only the document is
        // loaded.
        assertEquals("[loading, clear, loaded]", events.toString());
        // The expected cache location is built from episode 6, the episode's replay data version,
        // "gwy" and keynote 3.
        String path = VideoFileNames.getKeynotePath(6, presenter.episode.getReplayDataVersion(), "gwy", 3);
        assertEquals(path, presenter.getDocumentPath());
        assertEquals(PDF, new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        assertEquals(2, presenter.keynoteInfo.getCurrentPageIndex());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.toString().contains("/android/gwy/v3/keynotes/3/urls?biz_id=77&biz_type=2"));
        }
    }

    @Test
    public void aLiveRoomsPageGetsItsStoredStrokes() throws Exception {
        VideoSdk.getInstance().init(RuntimeEnvironment.getApplication());
        // A live engine is created through EngineManager, and only after the video SDK has been
        // initialised.
        Live live = EngineManager.getInstance().createLiveEngine(RuntimeEnvironment.getApplication(), "", false, 0, null);
        presenter(live);
        live.getCallback().onKeynoteInfo(new KeynoteInfo(3, 10, 2));
        waitFor("strokes 2");
        // The strokes come after "loaded". The query shows that the page index 2 from the keynote
        // info is sent as pageNum=2 for episode 6.
        assertEquals("[loading, clear, loaded, strokes 2]", events.toString());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.toString().contains("/android/stroke/dataurl?episodeId=6&pageNum=2&biz_id=77&biz_type=2"));
        }
    }
}
