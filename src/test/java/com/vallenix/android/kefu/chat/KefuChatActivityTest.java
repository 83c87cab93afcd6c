/*
 * Opens the customer-service chat page through the router against a local API server that answers
 * only the service-menu config, then checks what signed-out and signed-in users see. open()
 * reaches the page and confirms the storage-permission dialog. waitFor() drains the main looper
 * while background work completes, and the tests then read the chat presenter and adapter
 * directly. The config holds a root menu (id 1) with two branches: id 2 has its own sub-menu
 * leading to id 4, and id 3 ends in a service account.
 */
package com.vallenix.android.kefu.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.vallenix.android.kefu.R;
import com.vallenix.android.business.common.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * /kefu/chat explains the storage permission, then for a signed-out user shows the connection failure; a
 * signed-in user gets the service menu from the server, and a branch of it adds the pick and the next menu.
 */
@RunWith(RobolectricTestRunner.class)
public class KefuChatActivityTest {
    /**
     * Started before each test and stopped after it, so every test gets a fresh server.
     */
    private LocalApiServer server;

    @Before
    public void setUp() {
        // Granted up front. open() still expects the explanation dialog and confirms it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Any path other than the config gets a null answer from the handler. The tree nests
        // value/children pairs, and only the leaves carry keFuConfig.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/kefu/config")
                ? "{\"code\":1,\"data\":{\"value\":{\"id\":1,\"level\":0,\"menuTitle\":\"请选择\"},\"children\":["
                + "{\"value\":{\"id\":2,\"name\":\"课程\",\"level\":1,\"menuTitle\":\"哪类课程\"},\"children\":["
                + "{\"value\":{\"id\":4,\"name\":\"公考\",\"level\":2,\"keFuConfig\":{\"imServiceAccount\":\"kf4\"}},\"children\":[]}]},"
                + "{\"value\":{\"id\":3,\"name\":\"订单\",\"level\":1,\"keFuConfig\":{\"imServiceAccount\":\"kf3\"}},\"children\":[]}]}}"
                : null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 times at 20 ms, about 4 seconds, running queued main-thread work each round.
     * It returns quietly on timeout, so the assertions that follow are what fail.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static ChatActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router must know the route. The page is then built from the intent the host started.
        assertTrue(Router.getInstance().open(host, "/kefu/chat"));
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // the one-time explanation of the storage permission
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_btn).performClick();
        // Idles again so that work queued by the confirmation runs before the page is returned.
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void aSignedOutUserSeesTheConnectionFailure() throws Exception {
        ChatActivity page = open();
        // The failure dialog comes after the permission one, so the latest dialog is polled until
        // its title carries the failure prefix.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString().startsWith("客服连接失败"));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("客服连接失败（code 1）", ((TextView) failed.findViewById(R.id.dialog_title)).getText().toString());
        // Confirming the failure closes the page.
        failed.findViewById(R.id.dialog_positive_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSignedInUserPicksFromTheServiceMenu() throws Exception {
        User user = new User();
        user.id = 7;
        // Signing in through UserManager before opening is what makes this page load the menu,
        // where the signed-out test ends in the failure dialog.
        UserManager.getInstance().onLoginSuccess("13800000000", user);
        ChatActivity page = open();
        // The presenter may still be null while the page loads, so it is checked before its
        // messages are read.
        waitFor(() -> page.chatPresenter != null && !page.chatPresenter.getMessages().isEmpty());
        // There is one message, the root menu, and the adapter must show the same count.
        assertEquals(1, page.chatPresenter.getMessages().size());
        assertEquals(1, page.messageAdapter.getItemCount());

        // a branch echoes the pick and shows its own menu under it
        page.imServiceSelectPresenter.onItemClick("2", "课程");
        ShadowLooper.idleMainLooper();
        // Picking id 2 adds two messages, the echoed choice and its sub-menu, for 3 in all.
        assertEquals(3, page.chatPresenter.getMessages().size());
        assertEquals(3, page.messageAdapter.getItemCount());
    }

    @Test
    public void aPickFromAMenuNoLongerInTheConfigIsPassedOver() throws Exception {
        User user = new User();
        user.id = 7;
        UserManager.getInstance().onLoginSuccess("13800000000", user);
        ChatActivity page = open();
        waitFor(() -> page.chatPresenter != null && !page.chatPresenter.getMessages().isEmpty());

        // Id 99 is not in the config tree, so the pick is passed over and the list stays at the
        // single root menu.
        page.imServiceSelectPresenter.onItemClick("99", "旧菜单");
        ShadowLooper.idleMainLooper();
        assertEquals(1, page.chatPresenter.getMessages().size());
    }
}
