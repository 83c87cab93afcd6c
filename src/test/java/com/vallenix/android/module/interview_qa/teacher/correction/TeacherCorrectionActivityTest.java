package com.vallenix.android.module.interview_qa.teacher.correction;

import android.app.Activity;
import android.content.Intent;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher's correction of a homework waiting for it: a page per question, and the submit action enabled only
 * once every question has its correction, then publishing the exercise's correction and closing.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherCorrectionActivityTest {
    private static final List<String> posts = new ArrayList<>();
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/oa/simulate_interviews/correction_detail") && "exercise_id=7".equals(query)) {
                return "{\"code\":1,\"data\":{\"exerciseId\":7,\"status\":3,\"userInterviewQuestions\":["
                        + "{\"questionId\":1,\"interviewQuestion\":{\"tikuPrefix\":\"gwyms\",\"tikuQuestionId\":11}},"
                        + "{\"questionId\":2,\"interviewQuestion\":{\"tikuPrefix\":\"gwyms\",\"tikuQuestionId\":12}}]}}";
            } else if (path.endsWith("/oa/simulate_interviews/publish_correction")) {
                synchronized (posts) {
                    posts.add(body);
                }
                return "{\"code\":1,\"data\":true}";
            }
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void submitOnceEveryQuestionIsCorrected() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/interview/qa/teacher/correction?exerciseId=7"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        TeacherCorrectionActivity page = Robolectric.buildActivity(TeacherCorrectionActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.pagerAdapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, page.tabsView.getTabCount());
        assertEquals("待批改作业", page.titleBar.titleView.getText().toString());
        assertEquals("提交批改", page.titleBar.rightTextView.getText().toString());
        assertFalse(page.titleBar.rightTextView.isEnabled());

        page.onStatusChanged(1, true);
        assertFalse(page.titleBar.rightTextView.isEnabled());
        page.onStatusChanged(2, true);
        assertTrue(page.titleBar.rightTextView.isEnabled());

        page.titleBar.rightTextView.performClick();
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        synchronized (posts) {
            assertEquals("[exercise_id=7]", posts.toString());
        }
    }
}
