/*
 * Opens a quick-ask chat through the router with the question's ids against a local server that
 * answers only the ask endpoint. Setup shows a dialog; the test types a question, presses send,
 * and polls until the server has recorded the posted body.
 */
package com.vallenix.android.im.chat;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.vallenix.android.im.R;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A quick-ask chat, opened from a question's teacher list with the question's ids, asks for the question and sends it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void aQuickAskChatSendsTheTypedQuestion() throws Exception {
        // Appended on the server's thread and polled on the test thread until it is not empty.
        StringBuilder asked = new StringBuilder();
        // The server lives only inside this test and is stopped in finally, so a failing assertion
        // does not leave it running.
        LocalApiServer server = LocalApiServer.start((path, query, body) -> {
            if (!path.endsWith("/user_quick_questions/ask")) return null;
            asked.append(body);
            return "{\"code\":1,\"data\":true}";
        });
        try {
            PrivacyManager.markPrivacyAgreed();
            UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // Chat id 77 is in the path, and the teacher, course, bank, question and lecture ids
            // travel as route parameters.
            assertTrue(Router.getInstance().open(host, new RouteRequest.Builder().uri("/im/quickAsk/chat/77")
                    .param("teacherId", 7).param("tiCourse", "xingce").param("tikuId", 3).param("tikuIdType", 1)
                    .param("questionId", 11).param("userPrimeLectureId", 5).param("quickType", "1").build()));
            Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            // The quick-ask dialog is already showing once setup finishes. Without it, the asserts
            // below fail before any view lookup.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            ((EditText) dialog.findViewById(R.id.quick_ask_content)).setText("这道题怎么做");
            dialog.findViewById(R.id.quick_ask_send).performClick();
            for (int i = 0; i < 200 && asked.length() == 0; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            // The body must carry both the typed text and questionId 11 from the route.
            assertTrue(asked.toString(), asked.toString().contains("这道题怎么做") && asked.toString().contains("\"questionId\":11"));
        } finally {
            server.stop();
        }
    }
}
