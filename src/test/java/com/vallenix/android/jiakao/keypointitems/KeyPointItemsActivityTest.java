/*
 * Tests the driving-test keypoint item list and item detail screens against one local stub started
 * once for the class and shared by both tests. The first test opens the list by route, polls until
 * the fragment's adapter holds both items, checks the exact query sent, then applies an item and
 * checks the detail intent it starts. The second opens the detail by route and polls until the
 * video view has a source.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.jiakao.keypointdetail.JiakaoKeyPointDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A driving-test keypoint's items are asked by course and offset and listed; a normal item opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyPointItemsActivityTest {
    private static LocalApiServer server;
    /**
     * Static, so it collects requests from both tests and is never cleared; access locks on the
     * list itself because the stub adds from its own thread.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Every request is recorded with a "?", so a request without a query shows up as
                // "path?null".
                requests.add(path + "?" + query);
            }
            // Item 72's detail carries a video with its URL and size.
            if (path.endsWith("/keypoints/7/items/72")) {
                return "{\"id\":72,\"hasVideo\":true,\"mediaMetaVO\":{\"url\":\"http://127.0.0.1/72.mp4\",\"width\":640,\"height\":360}}";
            }
            if (path.endsWith("/keypoints/7/items")) {
                // itemType 1 with two normal items, ids 71 and 72.
                return "{\"itemType\":1,\"normalItemVOs\":[{\"id\":71,\"title\":\"倒车入库\"},{\"id\":72,\"title\":\"坡道起步\"}]}";
            }
            // Any other path gets an empty JSON object.
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void itemsListedAndANormalItemOpensItsDetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/jiakao/3/keypoints/7/items"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        KeyPointItemsActivity page = Robolectric.buildActivity(KeyPointItemsActivity.class, intent).setup().get();
        // The fragment is looked up by a tag equal to its class name.
        ItemsFragment items = (ItemsFragment) page.getSupportFragmentManager().findFragmentByTag(ItemsFragment.class.getName());
        // Polls up to 200 times at 20 ms until the adapter exists and holds both items.
        for (int i = 0; i < 200 && (items.adapter == null || items.adapter.getDataSize() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, items.adapter.getDataSize());
        assertEquals("坡道起步", items.adapter.getItem(1).getTitle());
        synchronized (requests) {
            // Course id 3 comes from the route path; the first page asks for offset 0 and length
            // 20.
            assertTrue(requests.toString(), requests.contains("/portal.example/android/keypoints/7/items?ape_course_id=3&start=0&len=20"));
        }

        // Applying item index 1 (id 72) must start the detail page with the id passed as the
        // string "72".
        items.apply(items.adapter.getItem(1));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(JiakaoKeyPointDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("72", detail.getStringExtra("itemId"));
    }

    @Test
    public void anItemsVideoStartsFromTheBeginning() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/3/keypoints/7/items/72"));
        JiakaoKeyPointDetailActivity page = Robolectric.buildActivity(JiakaoKeyPointDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The video source stays null until the detail reply is loaded.
        for (int i = 0; i < 200 && page.videoView.videoSource == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("http://127.0.0.1/72.mp4", page.videoView.videoSource.getUrl());
        // The source must start at position 0, not at a saved playback point.
        assertEquals(0, page.videoView.videoSource.getStartPosition());
    }
}
