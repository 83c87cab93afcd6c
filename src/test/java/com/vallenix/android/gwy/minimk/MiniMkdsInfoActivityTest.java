/*
 * Robolectric tests for the mini mock exam entry routed by /xingce/miniJam/latest. The server
 * keeps the latest request body per path. getMiniJam reports the static status, with exercise id 0
 * for status 444 and 61 otherwise. The exercises call returns exercise 62 on sheet 40 with time
 * 600, and one two-option choice question is served. With 444 the test taps the guide's button,
 * builds the started question page and checks the create form and timer. With 333 it expects the
 * page to finish and start the report.
 */
package com.vallenix.android.gwy.minimk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.gwy.minimk.report.MiniMkdsReportActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mini mock exam's entry page: an exam to do shows the guide first, whose button creates the exam's exercise
 * from its sheet and shows it under the countdown; a finished exam goes to its report.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniMkdsInfoActivityTest {
    private static LocalApiServer server;
    /**
     * Keyed by path, so a repeated request keeps only its latest body; insertion order is kept for
     * the failure message.
     */
    private static final Map<String, String> requests = new LinkedHashMap<>();
    /**
     * Read on the server thread and set by each test before opening, so test order does not
     * matter.
     */
    private static volatile int status = 444;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.put(path, body);
            }
            if (path.endsWith("/xingce/getMiniJam")) {
                return "{\"status\":" + status + ",\"exerciseId\":" + (status == 444 ? 0 : 61) + ",\"sheetVO\":{\"id\":40}}";
            } else if (path.endsWith("/xingce/exercises")) {
                return "{\"id\":62,\"sheet\":{\"id\":40,\"time\":600,\"questionIds\":[101]},\"userAnswers\":{}}";
            } else if (path.endsWith("/xingce/questions/ann")) {
                return "[{\"id\":101,\"type\":1,\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]}]";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Up to 200 rounds of 20 ms; it returns quietly on timeout and leaves failing to the caller's
     * assertions.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static MiniMkdsInfoActivity open() throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/miniJam/latest"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        MiniMkdsInfoActivity page = Robolectric.buildActivity(MiniMkdsInfoActivity.class, intent).setup().get();
        View guide = page.findViewById(R.id.minimk_instruction);
        // A finished exam never shows the guide, so finishing also ends the wait.
        await(() -> guide.getVisibility() == View.VISIBLE || page.isFinishing());
        return page;
    }

    @Test
    public void examToDoCreatesItsExerciseFromTheGuide() throws Exception {
        status = 444;
        MiniMkdsInfoActivity page = open();
        page.findViewById(R.id.text_next).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(MiniMkQuestionActivity.class.getName(), intent.getComponent().getClassName());

        MiniMkQuestionActivity exam = Robolectric.buildActivity(MiniMkQuestionActivity.class, intent).setup().get();
        // exerciseView stays null until the exercise and its questions are loaded.
        await(() -> exam.exerciseView != null);
        assertNotNull(exam.exerciseView);
        // 62 comes from the exercises response, not from getMiniJam, which sends 0 for status 444.
        assertEquals(62, exam.exerciseId);
        synchronized (requests) {
            // The form is looked up by the full recorded path and must name type 25 and sheet 40
            // from getMiniJam's sheet.
            String form = requests.get("/api.prod-server.example/android/xingce/exercises");
            assertTrue(String.valueOf(form), form != null && form.contains("type=25") && form.contains("sheetId=40"));
        }
        // The sheet's time 600 shows as 10:00, ten minutes.
        assertEquals("10:00", exam.questionBar.timerTv.getText().toString());
    }

    @Test
    public void finishedExamOpensItsReport() throws Exception {
        status = 333;
        MiniMkdsInfoActivity page = open();
        assertTrue(page.isFinishing());
        Intent intent = shadowOf(page).getNextStartedActivity();
        // the finished page hands over to home first when it was the task's root
        while (intent != null && !MiniMkdsReportActivity.class.getName().equals(intent.getComponent().getClassName())) {
            // Drains started intents until the report one; if none matches the loop ends on null
            // and the assertion below fails.
            intent = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(intent);
        // The report receives 61 from getMiniJam as a string extra.
        assertEquals("61", intent.getStringExtra("exerciseId"));
    }
}
