/*
 * Routes to "/zhyynl/articleTraining/exercise/7/report" and builds
 * ArticleTrainingMixReportActivity. Unlike the class-wide servers in the other tests here, this
 * LocalApiServer is started and stopped around each test. It answers only the report path of
 * exercise 7 and gives null otherwise. findText searches the view tree for text; it is used to
 * check the score, full mark and name in reportContainer and to find the corrections button in
 * bottomContainer.
 */
package com.vallenix.android.module.prime_article.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article training report asks its course's report, shows the score and opens the corrections of its course. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTrainingMixReportActivityTest {
    private LocalApiServer server;

    @Before
    public void start() {
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/zhyynl/exercises/7/report/v2")
                ? "{\"exerciseId\":7,\"name\":\"大作文训练\",\"score\":31.25,\"fullMark\":40}" : null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Depth first: the view itself is checked, then each child in order, and the first TextView
     * whose text contains the string wins; null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theScoreShowsAndTheBarOpensTheCorrections() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/zhyynl/articleTraining/exercise/7/report"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ArticleTrainingMixReportActivity page = Robolectric.buildActivity(ArticleTrainingMixReportActivity.class, intent).setup().get();
        // The bottom bar getting children is taken as the sign that the report has been bound; the
        // wait lasts up to 200 rounds of 20 ms.
        for (int i = 0; i < 200 && page.bottomContainer.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Substring match: a score of 31.25 passes whether shown as 31.25 or as 31.2, but a
        // display of 31.3 would fail.
        assertNotNull(findText(page.reportContainer, "31.2"));
        assertNotNull(findText(page.reportContainer, "/40"));
        assertNotNull(findText(page.reportContainer, "大作文训练"));

        // Clicks the first view whose text contains the corrections label.
        findText(page.bottomContainer, "查看批改详情").performClick();
        Intent solution = shadowOf(page).getNextStartedActivity();
        assertEquals("/zhyynl/exercise/7/solution", solution.getStringExtra("com.vallenix.android.router.url"));
        // index arrives as the string "0", read with getStringExtra, not as an int extra.
        assertEquals("0", solution.getStringExtra("index"));
    }
}
