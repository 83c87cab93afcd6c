/*
 * Calls the destroy-account page's JavaScript bridge from a background thread, as a page would,
 * and then runs the main looper's queued work. The test expects three things: no throwable escaped
 * the call, the page's dialog manager holds a dialog, and the next started activity is
 * LoginRouter. The bridge is looked up on the shadow WebView under the name "hybridAccount", so
 * the test relies on that registration name.
 */
package com.vallenix.android.module.account.user;

import android.content.Intent;

import com.vallenix.android.module.account.login.LoginRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The destroy-account page's bridge is called by the page off the main thread; going to login still shows the
 * loading dialog and opens the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class DestroyAccountWebActivityTest {

    @Test
    public void toLoginRegisterPageFromTheBridgeThreadOpensLogin() throws InterruptedException {
        DestroyAccountWebActivity page = Robolectric.buildActivity(DestroyAccountWebActivity.class).setup().get();
        DestroyAccountWebActivity.HybridAccountBridge bridge = (DestroyAccountWebActivity.HybridAccountBridge)
                shadowOf(page.webView).getJavascriptInterface("hybridAccount");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Any throwable from the bridge call is caught and stored, not lost with the thread, so
        // the assertion below can report it.
        Thread javaBridge = new Thread(() -> {
            try {
                bridge.toLoginRegisterPage();
            } catch (Throwable e) {
                failure.set(e);
            }
        }, "JavaBridge");
        javaBridge.start();
        // Joining first means whatever the call posted is already queued when the main looper is
        // drained on the next line.
        javaBridge.join();
        ShadowLooper.idleMainLooper();

        assertNull(failure.get());
        assertNotNull(page.getDialogManager().dialog);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginRouter.class.getName(), next.getComponent().getClassName());
    }
}
