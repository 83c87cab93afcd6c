/*
 * Drives PasswordResetActivity with a plain intent against a local API server that logs each
 * request's path with its body and always answers code 1. The test submits once with a mismatched
 * confirmation, which must be refused with a toast. It then submits a matching one and polls until
 * the page closes, and the log shows that exactly one password request carried the typed values.
 */
package com.vallenix.android.module.account.user;

import android.content.Intent;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Changing the password: a confirmation that differs is refused before any request, a matching one sends the old and
 * new password (as PasswordCrypto gives them; no key is set here) and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetActivityTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Keeps the path and body together so one string check can tie the request path to
                // its JSON body.
                requests.add(path + " " + body);
            }
            return "{\"code\":1}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aMatchingConfirmationChangesThePassword() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // The page is started by a plain intent, not through the router.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordResetActivity.class);
        PasswordResetActivity page = Robolectric.buildActivity(PasswordResetActivity.class, intent).setup().get();
        page.oldPasswordInput.getInputView().setText("oldSecret11");
        page.newPasswordInput.getInputView().setText("newSecret22");
        page.confirmPasswordInput.getInputView().setText("newSecret23");
        page.submit();
        // A confirmation one character off is refused at once with a toast, and the page stays
        // open.
        assertEquals(page.getString(R.string.tip_password_different), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        page.confirmPasswordInput.getInputView().setText("newSecret22");
        page.submit();
        // Polls up to 200 rounds of 25 ms for the page to close after the server answers.
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(page.isFinishing());
        synchronized (requests) {
            // Exactly one password request was made, so the refused first submit sent none.
            assertEquals(requests.toString(), 1, requests.stream().filter(r -> r.contains("/android/user/password")).count());
            // The body is expected to hold both passwords as typed, with the old one first.
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("\"oldPassword\":\"oldSecret11\",\"newPassword\":\"newSecret22\"")));
        }
    }
}
