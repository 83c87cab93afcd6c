/*
 * Opens NickEditActivity through the router with a stored user and a route parameter, against a
 * local API server that records only nickname-update queries. The server answers those with
 * whatever updateAnswer holds at that moment. open() resets the user and the recorded updates,
 * then builds the page. submit() types a name, taps finish and waits until the page either closes
 * or shows a toast.
 */
package com.vallenix.android.module.account.user;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.common.model.User;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the nickname: the shown name is cut to 12 characters, an unchanged name closes the page
 * without a request, and a new name is kept only once the server accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class NickEditActivityTest {
    private static LocalApiServer server;
    private static final List<String> updates = new ArrayList<>();
    /**
     * Set by the test thread and read by the server thread, hence volatile. It stays null until a
     * test sets it, and a test that expects no update never reaches the server.
     */
    private static volatile String updateAnswer;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Other paths get null. Only nickname updates are recorded and answered.
            if (!path.endsWith("/android/userinfo/nickname/update")) {
                return null;
            }
            synchronized (updates) {
                // Keeps the query, where the new name is expected.
                updates.add(query);
            }
            return updateAnswer;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Stores a user with storedNick, clears the recorded updates, then opens the edit route with
     * routeNick as the nickName parameter. The page is built from the intent the router started.
     */
    private NickEditActivity open(String storedNick, String routeNick) {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setNickname(storedNick);
        UserManager.getInstance().setUser(user);
        synchronized (updates) {
            updates.clear();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/account/nick/edit").param("nickName", routeNick).build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(NickEditActivity.class, intent).setup().get();
    }

    private static void submit(NickEditActivity page, String nick) throws InterruptedException {
        // The toast is reset first so an older one cannot end the wait early.
        ShadowToast.reset();
        page.nickInput.setInputText(nick, true);
        page.finishView.performClick();
        // Polls up to 120 rounds of 25 ms until the page closes or any toast appears, whichever
        // the server's answer leads to.
        for (int i = 0; i < 120 && !page.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void theShownNameComesFromTheUserOrTheRoute() {
        // A stored nickname wins over the route parameter.
        assertEquals("阿甲", open("阿甲", "ignored").nickInput.getInputText());
        // With no stored name, the route's 16 characters are cut to the first 12.
        assertEquals("abcdefghijkl", open(null, "abcdefghijklmnop").nickInput.getInputText());
    }

    @Test
    public void anUnchangedNameClosesWithoutARequest() throws Exception {
        NickEditActivity page = open("阿甲", null);
        submit(page, "阿甲");
        assertTrue(page.isFinishing());
        // No request was recorded, so the unchanged name is caught before anything is sent.
        assertTrue(updates.isEmpty());
    }

    @Test
    public void aNewNameIsKeptOnlyWhenTheServerAcceptsIt() throws Exception {
        // code 0 with data false is a refusal. The page stays open, the server's msg is toasted
        // and the stored nickname is untouched.
        updateAnswer = "{\"code\":0,\"msg\":\"name taken\",\"data\":false}";
        NickEditActivity page = open("阿甲", null);
        submit(page, "阿乙");
        assertFalse(page.isFinishing());
        assertEquals("name taken", ShadowToast.getTextOfLatestToast());
        assertEquals("阿甲", UserManager.getInstance().getNickname());

        // code 1 with data true is an acceptance. The page closes with RESULT_OK and UserManager
        // holds the new name.
        updateAnswer = "{\"code\":1,\"msg\":\"ok\",\"data\":true}";
        page = open("阿甲", null);
        submit(page, "阿乙");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("阿乙", UserManager.getInstance().getNickname());
        synchronized (updates) {
            // There is exactly one update, because open() cleared the list, and its query carries
            // the new name.
            assertEquals(1, updates.size());
            assertTrue(updates.get(0), updates.get(0).contains("nickName=阿乙"));
        }
    }
}
