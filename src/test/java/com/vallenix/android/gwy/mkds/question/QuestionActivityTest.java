package com.vallenix.android.gwy.mkds.question;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.gwy.mkds.history.HistoryActivity;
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

import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A running mock exam opened from its route pages its questions; once every question is answered the bar's submit
 * hands it in and the course's mock exam history opens.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jams/v3/jamList")) {
                return "{\"jv\":3,\"dv\":4,\"running\":[{\"id\":7,\"s\":20,\"pd\":9}]}";
            } else if (path.contains("/jams/cdn/sheets/")) {
                return "{\"id\":70,\"name\":\"p\",\"chapters\":[{\"name\":\"a\",\"questionCount\":2}]}";
            } else if (path.contains("/jams/cdn/uni/questions/")) {
                return "{\"questions\":[" + question(101) + "," + question(102) + "],\"materials\":[]}";
            } else if (path.contains("/jams/cdn/")) {
                return "{\"id\":7,\"subject\":\"s\"}";
            } else if (path.endsWith("/userAnswers")) {
                return "[]";
            }
            return "{}";
        });
    }

    static String question(int id) {
        return "{\"id\":" + id + ",\"type\":1,\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]}";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void runningExamPagesItsQuestionsAndHandsIn() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/mkds/7/question"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        QuestionActivity page = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        await(() -> page.pagerAdapter != null);
        assertEquals(2, page.pagerAdapter.getCount());
        ShadowLooper.idleMainLooper();
        int shown = 0;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            shown += fragment instanceof ChoiceFragment ? 1 : 0;
        }
        assertEquals(2, shown);

        page.viewModel.saveAnswer(101, new ChoiceAnswer("0"));
        page.viewModel.saveAnswer(102, new ChoiceAnswer("1"));
        page.exerciseBar.submitView.performClick();
        await(page::isFinishing);
        Intent next;
        do {
            next = shadowOf(page).getNextStartedActivity();
        } while (next != null && !HistoryActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
    }
}
