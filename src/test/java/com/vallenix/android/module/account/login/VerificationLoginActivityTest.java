/*
 * Runs the SMS-code screens against a local API server that logs each request as path and query,
 * and answers quicklogin with a user and everything else with plain success. Each test sets up the
 * app as after consent, builds the page, fills its inputs and taps its buttons. await() drains the
 * main looper until the expected request or state appears, and sent() checks the log for a
 * fragment of a request.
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
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The SMS-code screens: the code is asked for the number (to register or to retrieve), the verification login signs
 * in with number and code, and the password retrieve sets the new password for the number and keeps it as account.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationLoginActivityTest {
    private static LocalApiServer server;
    /**
     * Entries are path?query so that tests can match parameters. They are guarded by the list's
     * lock because the server thread writes them.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + "?" + query);
            }
            // Only quicklogin returns a user. Every other call just succeeds with code 1.
            return path.endsWith("/users/quicklogin") ? "{\"code\":1,\"data\":{\"id\":7,\"phone\":\"13800000000\"}}" : "{\"code\":1}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 rounds of 25 ms and returns without failing on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * Substring match under the lock, so a piece of a path or a single parameter is enough.
     */
    private static boolean sent(String part) {
        synchronized (requests) {
            return requests.stream().anyMatch(r -> r.contains(part));
        }
    }

    @Test
    public void signsInWithTheSmsCode() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        VerificationLoginActivity page = Robolectric.buildActivity(VerificationLoginActivity.class).setup().get();
        page.mobileInput.getInputView().setText("13800000000");
        page.verifyCodeBtn.performClick();
        await(() -> sent("/users/phone/verification?"));
        // The login screen asks for the code with type register.
        assertTrue(requests.toString(), sent("/users/phone/verification?info=13800000000&type=register"));

        page.verifyCodeInput.getInputView().setText("");
        // An empty code is refused with a toast straight away.
        page.submitLogin();
        assertEquals(page.getString(R.string.tip_veri_code_empty), ShadowToast.getTextOfLatestToast());

        page.verifyCodeInput.getInputView().setText("2468");
        page.submitLogin();
        await(() -> UserManager.getInstance().isLoggedIn());
        // The query is matched whole, so the parameters are expected in the order persistent,
        // phone, verification.
        assertTrue(requests.toString(), sent("/users/quicklogin?persistent=true&phone=13800000000&verification=2468"));
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("13800000000", UserManager.getInstance().getAccount());
    }

    @Test
    public void retrieveSetsTheNewPasswordForTheNumber() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        PasswordRetrieveActivity page = Robolectric.buildActivity(PasswordRetrieveActivity.class).setup().get();
        // Before anything is sent, the button shows the send-verification label.
        assertEquals(page.getString(R.string.account_send_verification), page.verifyCodeBtn.getText().toString());
        page.mobileInput.getInputView().setText("13900000000");
        page.verifyCodeBtn.performClick();
        await(() -> sent("type=retrieve"));
        // The retrieve screen asks for the code with type retrieve for the typed number.
        assertTrue(requests.toString(), sent("/users/phone/verification?info=13900000000&type=retrieve"));

        page.verifyCodeInput.getInputView().setText("1357");
        page.newPasswordInput.getInputView().setText("newSecret88");
        page.submit();
        await(page::isFinishing);
        // Only the password key is matched, not its value, so the sent form of the new password is
        // not pinned. The code is checked on its own.
        assertTrue(requests.toString(), sent("/users/password/reset?phone=13900000000&password="));
        assertTrue(requests.toString(), sent("&verification=1357"));
        assertTrue(page.isFinishing());
        // A finished retrieve leaves the number as the stored account.
        assertEquals("13900000000", UserManager.getInstance().getAccount());
    }
}
