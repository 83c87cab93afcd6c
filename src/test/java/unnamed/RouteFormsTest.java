/*
 * Opens URLs through the Router instance from a Robolectric activity and inspects the intent it
 * started. openUrl returns whether a route served the URL, and the started intent shows the chosen
 * screen and its extras. The routes used are the ones the app registers; this test adds none.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.vallenix.android.module.notification.detail.NoticeDetailActivity;
import com.vallenix.android.module.notification.list.NoticeListActivity;
import com.vallenix.android.training_camp.challege.exercise.CampMathExerciseActivity;
import com.vallenix.android.training_camp.challege.exercise.CampMathReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The URL forms the app's route tables (loaded at start) are opened with: the path of a web or app-scheme URL picks
 * the screen, a "#/" page keeps its hash part, a path variable with a pattern takes only what the pattern allows,
 * and the query reaches the screen as decoded extras; a web page no route serves opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteFormsTest {
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Fails with the URL as its message if no route served it. Each call takes one entry from the
     * host's queue of started activities.
     */
    Intent open(String url) {
        assertTrue(url, Router.getInstance().openUrl(host, url));
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void webAndAppSchemeUrlsOpenTheScreenOfTheirPath() {
        Intent notice = open("vallenix://app/notice/42?from=push&title=%E9%80%9A%E7%9F%A5");
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("42", notice.getStringExtra("id"));
        assertEquals("push", notice.getStringExtra("from"));
        assertEquals("通知", notice.getStringExtra("title"));
        // The router also puts the path, without scheme, host or query, under its own extra.
        assertEquals("/notice/42", notice.getStringExtra("com.vallenix.android.router.url"));

        assertEquals(NoticeListActivity.class.getName(),
                open("https://m.vallenix.com/notices").getComponent().getClassName());
        // A bare path without a from parameter gets from set to the calling activity's simple
        // class name.
        assertEquals(host.getClass().getSimpleName(), open("/notices").getStringExtra("from"));

        // A #/ page is routed by its hash part: gwy and 9 fill kePrefix and lectureSPUId, and the
        // query after the hash still becomes extras.
        Intent spu = open("https://m.vallenix.com/#/coursespu/gwy/9?from=h5");
        assertEquals(LectureSPUDetailActivity.class.getName(), spu.getComponent().getClassName());
        assertEquals("gwy", spu.getStringExtra("kePrefix"));
        assertEquals("9", spu.getStringExtra("lectureSPUId"));
        assertEquals("h5", spu.getStringExtra("from"));

        // A web URL that no route serves returns false and starts no activity.
        assertFalse(Router.getInstance().openUrl(host, "https://m.vallenix.com/about/help.html"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void patternVariablesTakeOnlyWhatTheirPatternAllows() {
        Intent report = open("/exercise/camp/math/report/5");
        assertEquals(CampMathReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("5", report.getStringExtra("exerciseId"));
        Intent exercise = open("/exercise/camp/math/17");
        assertEquals(CampMathExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("17", exercise.getStringExtra("exerciseId"));
        // abc is refused where 17 is taken, so the exerciseId pattern admits only some segments
        // and no other route catches the rest.
        assertFalse(Router.getInstance().openUrl(host, "/exercise/camp/math/abc"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
