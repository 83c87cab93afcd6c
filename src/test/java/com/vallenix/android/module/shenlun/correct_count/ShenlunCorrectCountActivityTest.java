/*
 * Opens the correction-count page through the Router for logged-in user 7 and checks its counts
 * before and after a purchase. A LocalApiServer for each case answers that user's info with the
 * current value of single. Changing single and then delivering a pay result therefore makes the
 * page's next fetch see a new count. await polls the main looper until the single-count view shows
 * the expected text.
 */
package com.vallenix.android.module.shenlun.correct_count;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.shenlun.correct_count.pay.ShenlunPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The correction-count page shows the user's counts, opens the pay page and counts again after a purchase. */
@RunWith(RobolectricTestRunner.class)
public class ShenlunCorrectCountActivityTest {
    private LocalApiServer server;
    /**
     * Read by the server lambda on every request, so assigning it mid-case changes the next
     * answer.
     */
    private int single = 2;

    @Before
    public void start() {
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/userinfo/uniuser/7")
                ? "{\"singleCorrectCount\":" + single + ",\"paperCorrectCount\":1}" : null);
        User user = new User();
        user.id = 7;
        // Logs user 7 in before the page opens; the server answers only the path ending in
        // uniuser/7.
        UserManager.getInstance().onLoginSuccess("13800000000", user);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(ShenlunCorrectCountActivity page, String single) throws InterruptedException {
        for (int i = 0; i < 200 && !single.equals(page.singleCorrectCountView.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void countsShowAndAPurchaseCountsAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/shenlun/correct/count"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShenlunCorrectCountActivity page = Robolectric.buildActivity(ShenlunCorrectCountActivity.class, intent).setup().get();
        // Counts are shown with a 次 suffix, so a count of 2 reads 2次.
        await(page, "2次");
        assertEquals("2次", page.singleCorrectCountView.getText().toString());
        assertEquals("1次", page.paperCorrectCountView.getText().toString());

        ShadowActivity shadow = shadowOf(page);
        // Drains the for-result queue so that the next entry read is the one the buy click starts.
        while (shadow.getNextStartedActivityForResult() != null) {
            // the route that opened this page
        }
        page.buyView.performClick();
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        assertEquals(ShenlunPayActivity.class.getName(), pay.intent.getComponent().getClassName());

        single = 12;
        // Delivering RESULT_OK for the pay intent makes the page fetch the counts again, now
        // getting 12.
        shadow.receiveResult(pay.intent, Activity.RESULT_OK, null);
        await(page, "12次");
        assertEquals("12次", page.singleCorrectCountView.getText().toString());
    }
}
