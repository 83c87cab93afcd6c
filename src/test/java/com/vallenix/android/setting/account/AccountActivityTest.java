/*
 * Signs a user in through UserManager, opens the account page and taps its logout row. It then
 * checks that the user is signed out and that the next started activity is the LoginRouter class.
 * A local API server runs for the whole class, and its handler returns null for every request.
 */
package com.vallenix.android.setting.account;

import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.setting.R;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalApiServer;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account page of a signed-in user shows 退出登录; a tap on it signs the user out and opens the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // The handler returns null for every path, query and body, so no endpoint gets an answer
        // body.
        server = LocalApiServer.start((path, query, body) -> null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void logoutSignsOutAndOpensTheLoginPage() {
        // Consent is marked before initAfterPrivacy, the same start order the other screen tests
        // use.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.id = 42;
        UserManager.getInstance().onLoginSuccess("13800000000", user);
        // This confirms the precondition: the page must be built for a signed-in user, or the
        // logout check below proves nothing.
        assertTrue(UserManager.getInstance().isLoggedIn());

        AccountActivity page = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView logout = page.findViewById(R.id.account_logout);
        assertEquals("退出登录", logout.getText().toString());
        // The checks right after this rely on the sign-out and the navigation finishing within
        // performClick, since the looper is not idled.
        logout.performClick();

        assertFalse(UserManager.getInstance().isLoggedIn());
        Intent next = shadowOf(page).getNextStartedActivity();
        // The started component is LoginRouter itself, compared by class name.
        assertEquals(LoginRouter.class.getName(), next.getComponent().getClassName());
    }
}
