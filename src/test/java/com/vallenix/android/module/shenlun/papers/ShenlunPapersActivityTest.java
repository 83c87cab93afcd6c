/*
 * Drives the shenlun paper group page and the label paper list against a local fake server that
 * answers papers, labels, label papers and member status, recording the paper queries. The helper
 * open routes to the page from a bare host activity and waits for two list rows. The helper tap
 * drains earlier start-for-result entries, clicks a row and returns the next intent started for a
 * result. Each test asserts the queries sent and the extras of the exercise intent. One test
 * checks that the label page's download button still toggles after the activity is recreated.
 */
package com.vallenix.android.module.shenlun.papers;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.papers.paperlist.ShenlunLabelPapersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paper group page shows the recommended papers on its first tab; a tap opens the paper's exercise, resuming one
 * not handed in; with the review filter the papers are asked for review and a member's tap opens the exercise; a label
 * of all papers opens that label's papers.
 */
@RunWith(RobolectricTestRunner.class)
public class ShenlunPapersActivityTest {
    private LocalApiServer server;
    /**
     * Shared between the server thread and the test thread; every access locks on the list.
     */
    private final List<String> queries = new ArrayList<>();

    @Before
    public void start() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/shenlun/papers")) {
                synchronized (queries) {
                    queries.add(query);
                }
                // Paper 21 carries an unfinished exercise 90 (status 0) and an exerciseCount of 7;
                // paper 22 carries exercise 91 with status 1 and no paperMeta.
                return "{\"list\":[{\"id\":21,\"name\":\"2021国考申论\",\"paperMeta\":{\"exerciseCount\":7},\"exercise\":{\"id\":90,\"status\":0}},"
                        + "{\"id\":22,\"name\":\"2020国考申论\",\"exercise\":{\"id\":91,\"status\":1}}]}";
            }
            if (path.endsWith("/shenlun/labels")) {
                return "[{\"id\":4,\"name\":\"国考\",\"labelMeta\":{\"paperCount\":2}}]";
            }
            if (path.endsWith("/shenlun/label/papers")) {
                synchronized (queries) {
                    queries.add(query);
                }
                return "{\"list\":[{\"id\":23,\"name\":\"2019国考申论\"},{\"id\":24,\"name\":\"2018国考申论\"}]}";
            }
            // Answers the member check with member true, so a tap under the review filter goes on
            // to open the exercise.
            if (path.endsWith("/members/status/by_prefix")) {
                return "{\"code\":1,\"data\":{\"member\":true}}";
            }
            return null;
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 200 times, sleeping 20 ms between tries and idling the main looper each time,
     * about four seconds; it returns quietly on timeout and leaves the failure to the caller's
     * assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * The started intent is taken from the host's shadow, because the Router starts the page from
     * the host activity.
     */
    private static ShenlunPapersActivity open(String url) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, url));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShenlunPapersActivity page = Robolectric.buildActivity(ShenlunPapersActivity.class, intent).setup().get();
        await(() -> {
            RecyclerView list = page.findViewById(R.id.list_view);
            return list != null && list.getChildCount() >= 2;
        });
        return page;
    }

    private static Intent tap(Activity page, int row) throws InterruptedException {
        return tap(page, page.findViewById(R.id.list_view), row);
    }

    /**
     * The list is passed in so that pages other than the group page, such as the label paper page,
     * can reuse the same tap logic.
     */
    private static Intent tap(Activity page, RecyclerView list, int row) throws InterruptedException {
        ShadowActivity shadow = shadowOf(page);
        while (shadow.getNextStartedActivityForResult() != null) {
            // the route that opened this page
        }
        list.getChildAt(row).performClick();
        // Peek leaves the entry queued for the get call below, so the intent is removed only once
        // it is there.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertNotNull(next);
        return next.intent;
    }

    @Test
    public void recommendedPapersOpenTheirExercise() throws Exception {
        ShenlunPapersActivity page = open("/shenlun/paper/group");
        RecyclerView list = page.findViewById(R.id.list_view);
        // The count text is built from paperMeta.exerciseCount: 7 gives "7人完成".
        assertEquals("7人完成", ((TextView) list.getChildAt(0).findViewById(R.id.finish_count)).getText().toString());
        synchronized (queries) {
            assertTrue(queries.toString(), queries.get(0).contains("toPage=0") && !queries.get(0).contains("filter"));
        }

        // Paper 21's exercise has status 0, so the tap resumes it: the exerciseId is "90" and the
        // paperId is "21".
        Intent unfinished = tap(page, 0);
        assertEquals(EssayExerciseActivity.class.getName(), unfinished.getComponent().getClassName());
        assertEquals("21", unfinished.getStringExtra("paperId"));
        assertEquals("90", unfinished.getStringExtra("exerciseId"));
        // Paper 22's exercise has status 1, so the tap below gets exerciseId "0" and not 91.
        assertEquals("1", unfinished.getStringExtra("sheetType"));
        // a handed-in paper starts a new exercise
        assertEquals("0", tap(page, 1).getStringExtra("exerciseId"));
    }

    @Test
    public void theReviewFilterAsksForReviewPapers() throws Exception {
        // The filter query parameter of the route URL is passed on to the papers request.
        ShenlunPapersActivity page = open("/shenlun/paper/group?filter=review");
        synchronized (queries) {
            assertTrue(queries.toString(), queries.get(0).contains("filter=review"));
        }
        assertEquals("21", tap(page, 0).getStringExtra("paperId"));
    }

    @Test
    public void aLabelOfAllPapersOpensItsPapers() throws Exception {
        ShenlunPapersActivity page = open("/shenlun/paper/group");
        // Tab 1 holds the labels fragment; idling the looper lets the pager attach it before its
        // recycler view is read.
        page.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ShenlunPapersActivity.PapersPagerAdapter pages = (ShenlunPapersActivity.PapersPagerAdapter) page.viewPager.getAdapter();
        RecyclerView labels = pages.labelsFragment.recyclerView;
        await(() -> labels.getChildCount() >= 1);
        ShadowActivity shadow = shadowOf(page);
        labels.getChildAt(0).performClick();
        // The label page is started with a plain start, not for a result, so it is read from the
        // started-activity queue.
        Intent labelPapers = shadow.getNextStartedActivity();
        assertEquals(ShenlunLabelPapersActivity.class.getName(), labelPapers.getComponent().getClassName());

        // The built page should show the label's name as its title and request papers with the
        // label's id 4.
        ShenlunLabelPapersActivity labelPage = Robolectric.buildActivity(ShenlunLabelPapersActivity.class, labelPapers).setup().get();
        assertEquals("国考", ((TextView) labelPage.findViewById(R.id.title)).getText().toString());
        RecyclerView list = labelPage.findViewById(R.id.list_view);
        await(() -> list.getChildCount() >= 2);
        synchronized (queries) {
            // The label papers request is the last recorded query, because it comes after the
            // group page's own papers query.
            assertTrue(queries.toString(), queries.get(queries.size() - 1).contains("labelId=4"));
        }
        // Row 1 of the label list is paper 24, so the exercise intent carries paperId "24".
        Intent exercise = tap(labelPage, list, 1);
        assertEquals(EssayExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("24", exercise.getStringExtra("paperId"));
    }

    @Test
    public void theDownloadButtonTogglesAfterTheLabelPageIsRecreated() throws Exception {
        ShenlunPapersActivity page = open("/shenlun/paper/group");
        page.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ShenlunPapersActivity.PapersPagerAdapter pages = (ShenlunPapersActivity.PapersPagerAdapter) page.viewPager.getAdapter();
        RecyclerView labels = pages.labelsFragment.recyclerView;
        await(() -> labels.getChildCount() >= 1);
        labels.getChildAt(0).performClick();
        Intent labelPapers = shadowOf(page).getNextStartedActivity();

        // recreate() tears the activity down and builds it again, so the button is checked on the
        // second instance.
        ShenlunLabelPapersActivity labelPage = Robolectric.buildActivity(ShenlunLabelPapersActivity.class, labelPapers)
                .setup().recreate().get();
        ShadowLooper.idleMainLooper();
        TextView download = labelPage.findViewById(R.id.download_btn);
        // One click should switch the button's text to "完成".
        download.performClick();
        assertEquals("完成", download.getText().toString());
    }
}
