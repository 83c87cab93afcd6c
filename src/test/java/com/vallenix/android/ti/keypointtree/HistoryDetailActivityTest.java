/*
 * Opens the wrong-question keypoint tree through the router against a local API server that
 * answers the keypoint-tree path with two keypoints and every other path with an empty object. The
 * test builds the routed activity and finds the fragment placed in the content container. It waits
 * for the fragment's list adapter, lays out once more, then reads the title of each row.
 */
package com.vallenix.android.ti.keypointtree;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.ti.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wrong-question book's keypoint tree, opened as the practice menu opens it, lays out a row for each keypoint the
 * server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/xingce/error/keypoint-tree")) {
                return "[{\"id\":1,\"name\":\"言语理解\",\"count\":3},{\"id\":2,\"name\":\"数量关系\",\"count\":2}]";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void keypointRowsAreLaidOut() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The path carries an upper-case ERROR segment and goes through openUrl; the assertion
        // needs the router to accept it and start this screen.
        assertTrue(Router.getInstance().openUrl(host, "/xingce/ERROR/questions/keypoint-tree"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        HistoryDetailActivity page = Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
        QuestionsKeypointFragment fragment = (QuestionsKeypointFragment)
                page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (int i = 0; i < 200 && fragment.recyclerView.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle after the adapter appears, so the list has laid out its children before
        // they are counted.
        ShadowLooper.idleMainLooper();
        // The child count is the number of rows laid out, so both keypoints must fit the default
        // screen.
        assertEquals(2, fragment.recyclerView.getChildCount());
        assertEquals("言语理解", ((TextView) fragment.recyclerView.getChildAt(0).findViewById(R.id.home_keypoint_title)).getText().toString());
        assertEquals("数量关系", ((TextView) fragment.recyclerView.getChildAt(1).findViewById(R.id.home_keypoint_title)).getText().toString());
    }
}
