/*
 * Tests the offline lecture sign-up form against a stub that serves the nation list and records
 * the sign-up request. The caller's details travel in the route request; the form is only checked
 * after the two nations load, since the spinner selection depends on them. A submit with no ticket
 * number must only toast, and a full submit must send the request, finish the page and return the
 * details with the ticket.
 */
package com.vallenix.android.ke.activity;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.pay.data.LectureUserInfo;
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

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline lecture sign-up details: the caller's details fill the form once the nations are loaded, a missing
 * ticket number is asked for, and the full form is signed up and handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineUserInfoActivityTest {
    private static LocalApiServer server;
    /**
     * Holds the last sign-up as query plus " " plus body; atomic because the stub writes it on its
     * own thread.
     */
    static final AtomicReference<String> signUp = new AtomicReference<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // The nation list uses a "datas" key.
            if (path.endsWith("/android/v3/nations")) {
                return "{\"code\":1,\"datas\":[\"汉族\",\"回族\"]}";
            } else if (path.endsWith("/android/gwy/v3/user_lectures/sign_up")) {
                // The sign-up reply has null data.
                signUp.set(query + " " + body);
                return "{\"code\":1,\"data\":null}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times at 20 ms, then asserts, so a timeout fails here and not at a later
     * line.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void filledDetailsAreSignedUpAndReturned() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        LectureUserInfo info = new LectureUserInfo();
        info.setName("张三");
        info.setPhone("13800000000");
        info.setIdNumber("110101199001011234");
        info.setGender(1);
        info.setNation("回族");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The lecture id goes in as a long and the template id as an int, along with the prefix
        // and the caller's details object.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/lecture/offline/user/info")
                .param("kePrefix", "gwy").param("lectureId", 7L).param("templateId", 2).param("lectureUserInfo", info).build()));
        OfflineUserInfoActivity page = Robolectric.buildActivity(OfflineUserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waiting for both nations also means the spinner can select "回族" from the passed details.
        await(() -> page.nationList.size() == 2);
        assertEquals("张三", page.userNameView.getText().toString());
        // Gender 1 in the details must check the female option.
        assertTrue(page.genderFemaleView.isChecked());
        assertEquals("回族", page.nationSpinner.getCurrSelected());

        page.submitView.performClick();
        // No wait here: the missing ticket number is caught before any request, so the toast is
        // already shown.
        assertEquals("请输入准考证号", ShadowToast.getTextOfLatestToast());

        page.ticketView.setText("T-9");
        page.submitView.performClick();
        // The page finishes only after the sign-up reply arrives.
        await(page::isFinishing);
        // content_id 7 comes from lectureId; gender and nation come from the passed details, the
        // ticket from the field.
        assertTrue(signUp.get(), signUp.get().contains("content_id=7") && signUp.get().contains("ticket_number=T-9")
                && signUp.get().contains("gender=1") && signUp.get().contains("nation=回族"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        // The returned details carry the ticket number typed into the form.
        assertEquals("T-9", ((LectureUserInfo) result.getSerializableExtra("user_info")).getTicketNumber());
    }
}
