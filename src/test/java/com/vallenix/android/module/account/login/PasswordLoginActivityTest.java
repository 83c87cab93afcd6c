/*
 * Runs PasswordLoginActivity end to end against a local API server that records every requested
 * path and answers each with a signed-in user. submit() sets up the app as after privacy consent,
 * fills the form and taps the login button. The tests then check either the request and the
 * UserManager state, or the toast shown when the form is refused before any request.
 */
package com.vallenix.android.module.account.login;

import com.vallenix.android.bangong.R;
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
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginActivityTest {
    /** A local stand-in of the app's API server, named by ApiEnvironment's setting. */
    private static LocalApiServer server;
    /**
     * The server thread writes this list and the test reads it, so every access locks on the list
     * itself.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path);
            }
            return "{\"code\":1,\"data\":{\"id\":7,\"phone\":\"13800000000\"}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private PasswordLoginActivity submit(String account, String password, boolean termsAccepted) {
        // Done before the activity is built on every call, so each page starts as after consent.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        PasswordLoginActivity page = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        page.accountInput.getInputView().setText(account);
        page.passwordInput.getInputView().setText(password);
        // The terms acceptance is carried by the checkbox's selected state, not a checked state.
        page.privacyCheckbox.setSelected(termsAccepted);
        page.passwordLoginBtn.submitBtn.performClick();
        return page;
    }

    @Test
    public void signsInWithTheServersAnswer() throws Exception {
        submit("13800000000", "secret123", true);
        // Polls up to 200 times at 50 ms for the sign-in to complete, draining the main looper
        // each round.
        for (int i = 0; i < 200 && !UserManager.getInstance().isLoggedIn(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        synchronized (requests) {
            // The request list goes into the failure message, so a miss shows every path the page
            // did call.
            assertTrue(requests.toString(), requests.contains("/login.service.example/android/users/loginV2"));
        }
        assertTrue(UserManager.getInstance().isLoggedIn());
        // The stored account is the number that was typed.
        assertEquals("13800000000", UserManager.getInstance().getAccount());
    }

    @Test
    public void termsMustBeAcceptedFirst() {
        PasswordLoginActivity page = submit("13800000000", "secret123", false);
        // The refusal shows at once, so the toast is read without polling.
        assertEquals(page.getString(R.string.account_login_privacy_uncheck_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void inputsAreCheckedBeforeSending() {
        // A two-digit account is refused as invalid. A valid number with a two-character password
        // is refused as too short.
        PasswordLoginActivity page = submit("12", "secret123", true);
        assertEquals(page.getString(R.string.tip_account_invalid), ShadowToast.getTextOfLatestToast());

        page = submit("13800000000", "12", true);
        assertEquals(page.getString(R.string.tip_password_too_short), ShadowToast.getTextOfLatestToast());
    }
}
