/*
 * Robolectric tests on a fixed 360x640 dp xxhdpi screen that open mock-exam pages by route against
 * a class-wide local server. The server enrols jam 101 with status 11 and lists it as running. It
 * serves a sheet with one chapter of three questions, three two-option choice questions and a
 * plain meta object. Each test first agrees to privacy and runs post-privacy init. One test checks
 * the home's reminder and its title-bar link to the history. The other checks the exam page's stem
 * panels, its index text and the answer card's jump to a page.
 */
package com.vallenix.android.gwy.mkds;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.gwy.mkds.enroll.EnrollActivity;
import com.vallenix.android.gwy.mkds.history.HistoryActivity;
import com.vallenix.android.gwy.mkds.question.AnswerCardFragment;
import com.vallenix.android.gwy.mkds.question.ChoiceFragment;
import com.vallenix.android.gwy.mkds.question.QuestionActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mock exam opened by its routes: the list's title bar leads to the history and an enrolled exam offers its
 * reminder; the exam page shows each stem once, counts the questions without the chapter page, and the answer
 * card's numbers move the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MockExamRouterTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jams/enrollList")) {
                return "{\"metaVOs\":[{\"jamId\":101,\"status\":11}]}";
            } else if (path.endsWith("/jams/v3/jamList")) {
                return "{\"jv\":3,\"dv\":4,\"running\":[{\"id\":101,\"s\":20,\"pd\":9,\"dt\":600000}]}";
            } else if (path.contains("/jams/cdn/sheets/")) {
                return "{\"id\":70,\"name\":\"p\",\"chapters\":[{\"name\":\"常识\",\"questionCount\":3}]}";
            } else if (path.contains("/jams/cdn/uni/questions/")) {
                String options = ",\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]}";
                // The options fragment ends with the closing brace of each question object, so the
                // three pieces form a complete question array.
                return "{\"questions\":[{\"id\":1,\"type\":1,\"content\":\"一\"" + options + ",{\"id\":2,\"type\":1,\"content\":\"二\""
                        + options + ",{\"id\":3,\"type\":1,\"content\":\"三\"" + options + "],\"materials\":[]}";
            } else if (path.contains("/jams/cdn/")) {
                return "{\"id\":101,\"subject\":\"s\"}";
            }
            // userAnswers gets an empty array; every other unmatched path gets an empty object.
            return path.endsWith("/userAnswers") ? "[]" : "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void agreedStart() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
    }

    /**
     * Each round advances the main looper's clock by 20 ms, so delayed posts run too; the final
     * idle runs work posted by the step that satisfied the condition.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the started page without waiting; callers wait for their own condition.
     */
    static <T extends Activity> T open(String route, Class<T> page) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, route));
        return Robolectric.buildActivity(page, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Counts QuestionDescPanel instances in the subtree, the root included, recursing only into
     * view groups.
     */
    static int descPanels(View view) {
        int count = view instanceof QuestionDescPanel ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += descPanels(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void listTitleBarOpensTheHistoryAndAnEnrolledExamOffersItsReminder() throws Exception {
        EnrollActivity page = open("/xingce/mkds/home", EnrollActivity.class);
        // The alarm view is null until that part of the layout is inflated.
        await(() -> page.findViewById(R.id.mkds_alarm_text) != null);
        TextView alarm = page.findViewById(R.id.mkds_alarm_text);
        assertEquals("添加考前提醒", alarm.getText().toString());
        assertTrue(alarm.isShown());

        assertTrue(page.titleBar.rightTextView.isShown());
        assertEquals("模考历史", page.titleBar.rightTextView.getText().toString());
        page.titleBar.rightTextView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void examShowsEachStemOnceAndTheCardMovesThePage() throws Exception {
        QuestionActivity page = open("/xingce/mkds/101/question", QuestionActivity.class);
        await(() -> page.pagerAdapter != null);
        // Finds the fragment showing question 1; get() throws if it was never added.
        ChoiceFragment first = (ChoiceFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChoiceFragment && ((ChoiceFragment) f).questionId == 1).findFirst().get();
        await(() -> descPanels(first.getView()) > 0);
        // Exactly one panel: the stem is not shown twice.
        assertEquals(1, descPanels(first.getView()));
        // The two index views together must read 1/3, three questions with the chapter page not
        // counted.
        assertEquals("1/3", page.questionIndexView.indexView.getText() + "" + page.questionIndexView.indexTotalView.getText());

        page.answerCardView.performClick();
        // Runs the pending fragment transaction so the card can be found by its tag at once.
        page.getSupportFragmentManager().executePendingTransactions();
        AnswerCardFragment card = (AnswerCardFragment) page.getSupportFragmentManager().findFragmentByTag(AnswerCardFragment.class.getName());
        // Waits until the item at adapter position 2 has a bound holder.
        await(() -> card.recyclerView.findViewHolderForAdapterPosition(2) != null);
        // the card: the chapter's title, then the numbers 1, 2, 3
        TextView two = (TextView) card.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("2", two.getText().toString());
        two.performClick();
        // The tap moves the pager to index 1, the second question.
        await(() -> page.viewPager.getCurrentItem() == 1);
        // Choosing a number also hides the card.
        assertTrue(card.isHidden());
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals("2/3", page.questionIndexView.indexView.getText() + "" + page.questionIndexView.indexTotalView.getText());
    }
}
