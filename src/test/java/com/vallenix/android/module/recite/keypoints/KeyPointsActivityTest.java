/*
 * Opens the recite key-point page through the Router and checks its first page and what
 * remembering a point does. A LocalApiServer, started before each case, answers the subject-9
 * key-point list and the remember call for point 11, and returns null for any other path. The case
 * builds a plain host activity, lets the Router start the page and builds the page from that
 * intent. It then polls with await until the server's answers reach the views.
 */
package com.vallenix.android.module.recite.keypoints;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.module.recite.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recite subject page shows the subject's progress and one key point a page; remembering one hides its buttons. */
@RunWith(RobolectricTestRunner.class)
public class KeyPointsActivityTest {
    private LocalApiServer server;

    @Before
    public void start() {
        // The list reports 1 of 3 remembered but sends only two points; the pager is expected to
        // hold 3 items, matching totalCount and not the two points sent.
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/recite/android/subjects/9/keypoints")) {
                return "{\"code\":1,\"data\":{\"reciteSubjectRememberProcess\":{\"rememberCount\":1,\"totalCount\":3},"
                        + "\"reciteKeypoints\":[{\"id\":11,\"title\":\"依法行政\",\"content\":\"合法行政、合理行政\"},{\"id\":12,\"title\":\"程序正当\"}]}}";
            }
            // After point 11 is remembered the server reports 2 of 3, which the title bar shows as
            // 2/3.
            if (path.endsWith("/recite/android/keypoints/11/remember")) {
                return "{\"code\":1,\"data\":{\"subjectRememberProcess\":{\"rememberCount\":2,\"totalCount\":3}}}";
            }
            return null;
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 200 times, about 4 seconds with 20 ms sleeps, running queued main-looper work
     * each time; it returns quietly on timeout, so the assertion after each call is what fails a
     * slow run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void keyPointsShowAndRememberingOneCountsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/recite/subject/9"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        KeyPointsActivity page = Robolectric.buildActivity(KeyPointsActivity.class, intent).setup().get();
        ViewPager2 pager = page.findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, so page views are read
        // from it directly.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        TextView title = page.findViewById(R.id.title_bar_title);
        // Waits until the first page is bound with point 11's title, since the list arrives from
        // the server asynchronously.
        await(() -> pages.getChildCount() > 0 && "依法行政".equals(((TextView) pages.getChildAt(0).findViewById(R.id.title)).getText().toString()));

        View first = pages.getChildAt(0);
        assertEquals("合法行政、合理行政", ((TextView) first.findViewById(R.id.content)).getText().toString());
        assertEquals("1/3", title.getText().toString());
        assertEquals(3, pager.getAdapter().getItemCount());

        first.findViewById(R.id.remember).performClick();
        await(() -> "2/3".equals(title.getText().toString()));
        assertEquals("2/3", title.getText().toString());
        // Remembering hides both the remember and the forget button of that page, so both are
        // checked for GONE.
        await(() -> pages.getChildAt(0).findViewById(R.id.remember).getVisibility() == View.GONE);
        assertEquals(View.GONE, pages.getChildAt(0).findViewById(R.id.forget).getVisibility());
    }
}
