/*
 * Runs the essay exercise page against a local server that serves exercise 6 and records the
 * bodies of its save and submit requests in saved. open() routes to the page and waits for the
 * first question to load; each test first signs in as a user or as a tourist. Tests then drive the
 * page by taps, by checkAndSubmit with a hand-built state, through the answer input dialog or by
 * submitExercise. saved and saveFails are static and shared by all tests, so tests that read saved
 * clear it first, and the one that sets saveFails restores it.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.dialog.WritingInputDialog;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing and handing in an essay: the answer is cut to the question's word limit and saved, a tourist logs in first, missing answers are confirmed, prime-manual sheets need every answer, a hand-in opens the report. */
@RunWith(RobolectricTestRunner.class)
public class EssayExerciseActivityTest {
    /** Serves exercise 6, one question with a limit of 5 words, and takes its saved answers. */
    private static LocalApiServer server;
    /**
     * Request bodies in arrival order: a save adds its raw body, and a submit adds its body after
     * "submit ". The server thread writes the list and the test reads it, so both sides lock on
     * it.
     */
    private static final List<String> saved = new ArrayList<>();
    /** when set, saving the answers fails */
    private static volatile boolean saveFails;

    @BeforeClass
    public static void startServer() {
        // Question 9 has a word count of 5 in its accessories, the limit the input dialog
        // enforces. A save answers NOT_FOUND while saveFails is set and an empty object otherwise;
        // a submit always gets an empty object.
        server = LocalApiServer.start((path, query, body) -> {
            String json = "{\"code\":404}";
            if (path.endsWith("/shenlun/exercises/6")) {
                json = "{\"id\":6,\"sheet\":{\"type\":26,\"questionIds\":[9],\"name\":\"单题\"},\"userAnswers\":{}}";
            } else if (path.endsWith("/shenlun/solution/questions/9")) {
                json = "{\"questions\":[{\"id\":9,\"content\":\"概括\",\"accessories\":[{\"wordCount\":5}]}],\"materials\":[]}";
            } else if (path.endsWith("/async/exercises/6/incr")) {
                synchronized (saved) {
                    saved.add(body);
                }
                json = saveFails ? LocalApiServer.NOT_FOUND : "{}";
            } else if (path.endsWith("/async/exercises/6/submit")) {
                synchronized (saved) {
                    saved.add("submit " + body);
                }
                json = "{}";
            }
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Signs nobody in; each test sets its user before calling this.
     */
    private EssayExerciseActivity open() throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/shenlun/exercise/6"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        EssayExerciseActivity page = Robolectric.buildActivity(EssayExerciseActivity.class, intent).setup().get();
        // Polls for about five seconds until question 0 exists, idling the main looper so the
        // loaded data is delivered.
        for (int i = 0; i < 200 && page.viewModel.getQuestion(0) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Clears dialogs shown while loading, so getLatestDialog later returns only one the test
        // caused, or null.
        ShadowDialog.reset();
        return page;
    }

    private static void signIn() {
        User user = new User();
        user.id = 7;
        UserManager.getInstance().onLoginSuccess("13800000000", user);
    }

    /**
     * Builds a state whose sheet has the given type and one question per answer, with ids from 1
     * upward. A null answer leaves that question with no user answer at all; text is kept as
     * given, blanks included.
     */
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
        // Idles first because dialogs are shown from posted work, and returns null when none was
        // shown.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }

    /** A finger's tap at the middle of the view, given to the page's window. */
    private static void tap(Activity page, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre in window coordinates, so the decor view routes the down and up to
        // whatever sits there, as a finger's touch would be routed.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theTitleBarHandsInAndTheBottomBarOpensTheAnswer() throws Exception {
        signIn();
        EssayExerciseActivity page = open();
        // the title bar's own 交卷 is the page's only one, and it asks to hand in
        assertSame(page.exerciseBar.submitView, page.findViewById(R.id.question_bar_submit));
        // With no answer written yet, the title bar's hand-in asks for confirmation instead of
        // submitting.
        tap(page, page.exerciseBar.submitView);
        assertEquals("还有题目没有作答，确定交卷吗？", latestDialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(page.keyboardView.isShown());
        assertEquals("输入答案...", page.keyboardView.getText().toString());
        // The bottom bar shows the input prompt, and a tap on it opens the writing input dialog.
        tap(page, page.keyboardView);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WritingInputDialog);
    }

    @Test
    public void aSignedInUserIsAskedToConfirmMissingAnswers() throws Exception {
        signIn();
        EssayExerciseActivity page = open();

        page.checkAndSubmit(state(Sheet.SHEET_TYPE_SHENLUN_SINGLE_QUESTION, "第一题的答案", null));
        assertEquals("还有题目没有作答，确定交卷吗？", latestDialogMessage());
        // The confirmation waits for the user, so no activity has been started.
        assertNull(shadowOf(page).getNextStartedActivity());

        // prime-manual review needs a real answer to every question: blank text does not count
        page.checkAndSubmit(state(Sheet.SHEET_TYPE_SHENLUN_PRIME_MANUAL_PAPER, "第一题的答案", "   "));
        // The prime-manual sheet checks the answers' text: "   " counts as missing, and the
        // message differs from the single-question one.
        assertEquals("你有未作答的题目，老师无法为你批改。请检查并作答后重新提交。", latestDialogMessage());
    }

    @Test
    public void aTouristLogsInBeforeHandingIn() throws Exception {
        // Signs in a tourist by id and token rather than going through onLoginSuccess with a User.
        UserManager.getInstance().loginById(8, "tourist-token");
        EssayExerciseActivity page = open();

        page.checkAndSubmit(state(Sheet.SHEET_TYPE_SHENLUN_SINGLE_QUESTION, "第一题的答案", null));
        Intent next = shadowOf(page).getNextStartedActivity();
        // The tourist is sent to login, and no missing-answer dialog is shown.
        assertEquals(LoginRouter.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAnswerIsCutToTheQuestionsWordLimitAndSaved() throws Exception {
        signIn();
        EssayExerciseActivity page = open();
        // Opens text input for question 0 with the page's current state; the dialog shows after
        // the looper idles.
        page.openAnswerInput(EssayExerciseActivity.EditMode.TEXT, 0, page.viewModel.getState().getValue());
        ShadowLooper.idleMainLooper();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText edit = input.findViewById(R.id.input_edit);
        TextView count = input.findViewById(R.id.input_len);
        edit.getText().append("一二三");
        // The counter shows the characters typed over the limit of 5.
        assertEquals("3/5", count.getText().toString());
        edit.getText().append("四五六七");
        // Appending 4 more characters would make 7, so the text is cut to its first 5 and the
        // counter stops at 5/5.
        assertEquals("一二三四五", edit.getText().toString());
        assertEquals("5/5", count.getText().toString());

        // closing the input saves the answer of this question
        synchronized (saved) {
            saved.clear();
        }
        // Dismissing the dialog triggers the save, which reaches the server asynchronously, so the
        // loop polls until a body is recorded.
        input.dismiss();
        for (int i = 0; i < 200 && saved.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        synchronized (saved) {
            assertEquals(1, saved.size());
            // The one body names question 9 and holds the cut text closed by a quote, so nothing
            // past the fifth character was sent.
            assertTrue(saved.get(0), saved.get(0).contains("\"questionId\":9"));
            assertTrue(saved.get(0), saved.get(0).contains("一二三四五\""));
        }
    }

    @Test
    public void spokenTextReplacesASelectionMadeBackwards() throws Exception {
        signIn();
        EssayExerciseActivity page = open();
        page.openAnswerInput(EssayExerciseActivity.EditMode.TEXT, 0, page.viewModel.getState().getValue());
        ShadowLooper.idleMainLooper();
        WritingInputDialog input = (WritingInputDialog) ShadowDialog.getLatestDialog();
        EditText edit = input.findViewById(R.id.input_edit);
        edit.getText().append("一二三");
        // The selection runs from 3 back to 1, with its start after its end. The recognised text
        // must still replace the characters between offsets 1 and 3, turning three characters into
        // two.
        edit.setSelection(3, 1);
        WritingInputDialog.insertRecognizedText(input, "四");
        assertEquals("一四", edit.getText().toString());
    }

    @Test
    public void handingInSavesSubmitsAndOpensTheReport() throws Exception {
        signIn();
        EssayExerciseActivity page = open();
        synchronized (saved) {
            saved.clear();
        }
        // Handing in saves the answers first and submits only after that; both requests are
        // recorded on the server thread.
        page.submitExercise();
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        synchronized (saved) {
            // Two bodies arrive: the save, then the submit with status=1.
            assertEquals(2, saved.size());
            assertEquals("submit status=1", saved.get(1));
        }
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ShenlunReportActivity.class.getName(), report.getComponent().getClassName());
        // The report opens for exercise 6 of the shenlun course, and the page finishes with
        // RESULT_OK and a flag saying the exercise was submitted.
        assertEquals("6", report.getStringExtra("exerciseId"));
        assertEquals("shenlun", report.getStringExtra("tiCourse"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("exercise_submitted", false));
    }

    @Test
    public void anUnsavedExerciseIsNotHandedIn() throws Exception {
        signIn();
        EssayExerciseActivity page = open();
        synchronized (saved) {
            saved.clear();
        }
        // Makes the save request fail. The finally resets the flag, so later tests using the
        // shared server save normally.
        saveFails = true;
        try {
            page.submitExercise();
            // Stops when the page finishes or the failure toast appears, whichever comes first.
            for (int i = 0; i < 200 && !page.isFinishing() && !"交卷失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
        } finally {
            saveFails = false;
        }
        assertEquals("交卷失败", ShadowToast.getTextOfLatestToast());
        synchronized (saved) {
            // Only the failed save reached the server; no submit followed it, and the page stays
            // open.
            assertEquals(1, saved.size());
        }
        assertFalse(page.isFinishing());
    }
}
