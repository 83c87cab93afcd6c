/*
 * Checks the launch screen's three paths under Robolectric. With no consent recorded it shows the
 * privacy dialog and finishes when that dialog is dismissed. Agreeing while signed out records
 * consent and starts the login route. With consent and a logged-in user it starts the home screen
 * and finishes. Each test builds a fresh activity with setup(), which runs it through create,
 * start and resume. It then reads the dialog or the started intent back from Robolectric's
 * shadows.
 */
package com.vallenix.android.module.welcome;

import android.app.Dialog;
import android.content.Intent;

import com.vallenix.android.bangong.R;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.account.privacy.UserPrivacyDialog;
import com.vallenix.android.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.vallenix.android.business.common.model.User;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstStartAsksForConsentAndClosesWithout() {
        // setup() already reaches the resumed state, so a dialog shown during start-up is the
        // latest one by now.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyDialog);
        assertTrue(dialog.isShowing());

        // Dismissal work may be posted, so the looper is idled before checking that the activity
        // is finishing.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void agreeingSignedOutOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Clicks the dialog's positive button instead of calling the manager, so consent is
        // recorded through the dialog's own handler.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_positive).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(PrivacyManager.isPrivacyAgreed());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        // Compared by class name as a string, because the login class is not referenced as a type
        // here.
        assertEquals("com.vallenix.android.module.account.login.LoginRouter", next.getComponent().getClassName());
    }

    @Test
    public void signedInGoesHome() {
        // Consent and a logged-in user with id 7 are set before the activity is built, so no
        // dialog appears and start-up goes straight to home.
        PrivacyManager.markPrivacyAgreed();
        User user = new User();
        user.id = 7;
        UserManager.getInstance().onLoginSuccess("13800000000", user);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
