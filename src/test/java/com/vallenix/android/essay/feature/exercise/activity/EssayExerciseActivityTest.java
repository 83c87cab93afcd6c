package com.vallenix.android.essay.feature.exercise.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.vallenix.android.bangong.R;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiEnvironment;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Handing in an essay: a tourist logs in first, missing answers are confirmed, and prime-manual sheets need every answer. */
@RunWith(RobolectricTestRunner.class)
public class EssayExerciseActivityTest {
    /** The exercise load is held open, so the screen stays as it is while the test hands in. */
    private static HttpServer server;
    private static final CountDownLatch release = new CountDownLatch(1);

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        System.setProperty(ApiEnvironment.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        release.countDown();
        System.clearProperty(ApiEnvironment.SERVER_PROPERTY);
        server.stop(0);
    }

    private EssayExerciseActivity open() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/shenlun/exercise/5"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(EssayExerciseActivity.class, intent).setup().get();
    }

    private static ShenlunExerciseViewModel.ExerciseState2 state(int sheetType, String... answers) {
        ShenlunExerciseViewModel.ExerciseState2 state = new ShenlunExerciseViewModel.ExerciseState2();
        Exercise exercise = new Exercise();
        Sheet sheet = new Sheet();
        sheet.setType(sheetType);
        exercise.setSheet(sheet);
        HashMap<Long, UserAnswer> userAnswers = new HashMap<>();
        for (int i = 0; i < answers.length; i++) {
            ShenlunQuestion question = new ShenlunQuestion();
            question.id = i + 1;
            state.questions.add(question);
            if (answers[i] != null) {
                UserAnswer userAnswer = new UserAnswer();
                userAnswer.setQuestionId(question.id);
                userAnswer.setAnswer(new WritingAnswer(answers[i]));
                userAnswers.put(question.id, userAnswer);
            }
        }
        exercise.setUserAnswers(userAnswers);
        state.setExercise(exercise);
        return state;
    }

    private static String latestDialogMessage() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void aSignedInUserIsAskedToConfirmMissingAnswers() {
        User user = new User();
        user.id = 7;
        UserManager.getInstance().onLoginSuccess("13800000000", user);
        EssayExerciseActivity page = open();

        page.checkAndSubmit(state(Sheet.SHEET_TYPE_SHENLUN_SINGLE_QUESTION, "第一题的答案", null));
        assertEquals("还有题目没有作答，确定交卷吗？", latestDialogMessage());
        assertNull(shadowOf(page).getNextStartedActivity());

        // prime-manual review needs a real answer to every question: blank text does not count
        page.checkAndSubmit(state(Sheet.SHEET_TYPE_SHENLUN_PRIME_MANUAL_PAPER, "第一题的答案", "   "));
        assertEquals("你有未作答的题目，老师无法为你批改。请检查并作答后重新提交。", latestDialogMessage());
    }

    @Test
    public void aTouristLogsInBeforeHandingIn() {
        UserManager.getInstance().loginById(8, "tourist-token");
        EssayExerciseActivity page = open();
        ShadowDialog.reset();

        page.checkAndSubmit(state(Sheet.SHEET_TYPE_SHENLUN_SINGLE_QUESTION, "第一题的答案", null));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
