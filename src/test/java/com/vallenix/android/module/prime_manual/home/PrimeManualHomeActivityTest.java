/*
 * Opens PrimeManualHomeActivity through the router against a LocalApiServer. Any path ending
 * "/detail" gets lecture 3, and every other path gets a list holding one lecture whose
 * inServiceLife is false. The open helper runs the privacy setup, routes, builds the page, then
 * polls until cards appear or the page is finishing. nextScreen pops the next started activity and
 * gives its class name. One test checks the cards, the teacher line and the comment page shown
 * only once for id 3; the other routes with no id and expects the page to finish and start the buy
 * screen.
 */
package com.vallenix.android.module.prime_manual.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.essay.prime_manual.report.PrimeManualReportActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.prime_manual.buy.PrimeManualBuyActivity;
import com.vallenix.android.module.jingpinban.comment.JpbCommentActivity;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prime manual review home: the lecture's progress cards by status, the comment page opened once, and the buy page when no lecture is in service. */
@RunWith(RobolectricTestRunner.class)
public class PrimeManualHomeActivityTest {
    private static LocalApiServer server;

    /**
     * The detail every request gets: the reviewed question at modelStatus 5, the episode at 0,
     * exercises at 3, 1 and 0 (the first timed), and a userComment with hasComment false.
     */
    private static final String DETAIL = "{\"code\":1,\"data\":{\"id\":3,\"tikuPrefix\":\"shenlun\","
            + "\"teacherSummary\":{\"name\":\"王老师\",\"brief\":\"申论\"},"
            + "\"manualReviewModel\":{\"modelTitle\":\"精批\",\"modelStatus\":5,\"progressUpdatedTime\":1,"
            + "\"question\":{\"questionId\":9,\"content\":\"题干\",\"source\":\"2020 国考\",\"typeName\":\"概括\"},"
            + "\"tikuExercise\":{\"tikuExerciseId\":77}},"
            + "\"episodeModel\":{\"modelTitle\":\"直播\",\"modelStatus\":0},"
            + "\"exerciseModels\":[{\"modelTitle\":\"一\",\"modelStatus\":3,\"timed\":true,\"tikuExercise\":{\"tikuExerciseId\":81}},"
            + "{\"modelTitle\":\"二\",\"modelStatus\":1,\"tikuExercise\":{\"tikuExerciseId\":82}},"
            + "{\"modelTitle\":\"三\",\"modelStatus\":0,\"tikuExercise\":{\"tikuExerciseId\":83}}],"
            + "\"userComment\":{\"hasComment\":false,\"commentEntityId\":12,\"commentEntityType\":3,"
            + "\"commentTemplateId\":5,\"userServiceId\":7}}}";

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // The choice depends on the path suffix alone; every path not ending in "/detail",
            // whatever its query, gets the one-lecture list with inServiceLife false.
            String json = path.endsWith("/detail") ? DETAIL
                    : "{\"code\":1,\"data\":[{\"id\":4,\"inServiceLife\":false}]}";
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private PrimeManualHomeActivity open(String path) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        PrimeManualHomeActivity page = Robolectric.buildActivity(PrimeManualHomeActivity.class, intent).setup().get();
        // Ends on either a filled card list or a finishing page, so the same helper also serves
        // the no-lecture case, where no cards ever appear.
        for (int i = 0; i < 200 && page.cardList.getChildCount() == 0 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return page;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static String nextScreen(Activity page) {
        Intent next = shadowOf(page).getNextStartedActivity();
        // null when nothing was started, which the second open relies on for the comment page
        // check.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void cardsFollowTheLectureProgress() throws Exception {
        PrimeManualHomeActivity page = open("/prime_manual/home?id=3");

        // the reviewed question, then the exercises that are opened; the episode and the unopened exercise stay out
        assertEquals(3, page.cardList.getChildCount());
        View question = page.cardList.getChildAt(0);
        assertEquals("已批改", text(question, R.id.status));
        assertTrue(text(question, R.id.update_time).startsWith("批改时间："));
        assertEquals("2020 国考", text(question, R.id.question_source));
        assertEquals("已完成", text(page.cardList.getChildAt(1), R.id.status));
        // The timed exercise gets a time-limit subtitle, while the untimed one below gets a
        // suggested-duration subtitle.
        assertTrue(text(page.cardList.getChildAt(1), R.id.subtitle).startsWith("限时："));
        assertEquals("待完成", text(page.cardList.getChildAt(2), R.id.status));
        assertTrue(text(page.cardList.getChildAt(2), R.id.subtitle).startsWith("建议时长："));
        // The teacher's name and brief from teacherSummary, joined with " · ".
        assertEquals("王老师 · 申论", page.teacherName.getText().toString());

        // the teacher's comment page opens by itself the first time only
        assertEquals(JpbCommentActivity.class.getName(), nextScreen(page));
        // The server still answers hasComment false, so the absence of the comment page on this
        // second open rests on state kept from the first open.
        PrimeManualHomeActivity again = open("/prime_manual/home?id=3");
        assertNull(nextScreen(again));

        // a reviewed question opens its report
        question.performClick();
        // Clicks the card from the first page, whose comment page intent nextScreen has already
        // popped, so the next intent is the report.
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(PrimeManualReportActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void withoutALectureInServiceTheBuyPageOpens() throws Exception {
        PrimeManualHomeActivity page = open("/prime_manual/home");
        // The page must be finishing, and the buy screen must be the next activity it started.
        assertTrue(page.isFinishing());
        assertEquals(PrimeManualBuyActivity.class.getName(), nextScreen(page));
    }
}
