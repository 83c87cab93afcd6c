/*
 * Follows the same setup as the explore room test but on the plain live route, with an episode
 * that has no type and a signed-in user who has a nickname and no id. The first test sends a chat
 * message through the engine's callback and waits for it to appear in the landscape chat list. It
 * then double-taps the row and follows the report menu item to the complain page, checking the
 * extras that page receives. The second test checks the bar presenter's tap toggling against the
 * bottom bar's root visibility.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.video.complain.ComplainCommentActivity;
import com.vallenix.android.module.video.refact.webrtc.common.MessageBaseView;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room: opened from its route it loads the episode and the room ticket, enters the room, the chat
 * messages the room sends are listed in the chat area, and a message can be reported from there.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/gwy/v3/ticket")) {
                return "{\"code\":1,\"data\":{\"id\":5,\"host\":\"room.local\",\"signature\":\"sig\"}}";
            } else if (path.endsWith("/config/server/list")) {
                return "{\"code\":1,\"data\":{\"version\":3}}";
            } else if (path.endsWith("/android/gwy/episodes/5")) {
                // Episode 5 without a type field, served for the plain live route.
                return "{\"code\":1,\"data\":{\"id\":5,\"title\":\"Lesson 5\",\"mediaType\":0,\"playStatus\":1}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Waits at most 300 rounds of 20 ms, idling the main looper each round. On timeout it returns,
     * and the next assertion fails.
     */
    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static LiveActivity openRoom() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // a student without a nickname is sent to set one first
        User user = new User();
        // Only the nickname is set here; the user has no id.
        user.setNickname("阿甲");
        UserManager.getInstance().setUser(user);
        // the room asks for a mounted storage with 300 MB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With Robolectric's 4,096-byte blocks, 200,000 available blocks give about 819 MB, above
        // the 300 MB asked for.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 200_000, 200_000, 200_000);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/webrtc/live/gwy/episode/5?bizId=9&bizType=2"));
        return Robolectric.buildActivity(LiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void chatMessagesOfTheRoomAreListed() throws Exception {
        LiveActivity page = openRoom();
        // Every later step reads the chat area presenter, so the wait ends only once the page has
        // set it.
        waitUntil(() -> page.chatAreaPresenter != null);
        assertNotNull(page.liveEngine);
        assertEquals("Lesson 5", page.episode.getTitle());
        // the full-screen switch stays tappable while the area beside the video shows
        assertTrue(page.bottomBar.fullScreenSwitchView.isEnabled());

        page.liveEngine.getCallback().onRoomInfo("{\"room_id\":7,\"userCount\":3}".getBytes());
        page.liveEngine.getCallback().onChatMessageReceived(
                "{\"message_id\":1,\"chat_message\":\"hello\",\"user\":{\"id\":11,\"type\":2,\"name\":\"u11\"}}".getBytes());
        // The landscape chat presenter is cast to MessageBaseView to reach its adapter and list.
        MessageBaseView chat = (MessageBaseView) page.chatAreaPresenter.landChatPresenter;
        waitUntil(() -> chat.adapter.getItemCount() > 0);
        assertEquals(1, chat.adapter.getItemCount());
        RecyclerView list = chat.msgRecyclerView;
        // A fixed measure and layout give the list a size, so row 0 gets a bound view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertTrue(texts(row.itemView).contains("hello"));

        // a double tap on a message offers to report it, which opens the complain page for it
        Dialog shown = ShadowDialog.getLatestDialog();
        // Clicks the row in pairs, up to 5 times, until a dialog other than the one shown before
        // appears.
        for (int i = 0; i < 5 && ShadowDialog.getLatestDialog() == shown; i++) {
            row.itemView.performClick();
            row.itemView.performClick();
        }
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ArrayList<View> report = new ArrayList<>();
        // The report entry is found by its visible text, and the first match is clicked.
        menu.findViewsWithText(report, "举报", View.FIND_VIEWS_WITH_TEXT);
        report.get(0).performClick();
        Intent complain = shadowOf(page).getNextStartedActivity();
        assertEquals(ComplainCommentActivity.class.getName(), complain.getComponent().getClassName());
        ComplainCommentActivity target = new ComplainCommentActivity();
        // Injecting the extras into a bare instance reads what the page passed without starting
        // that page.
        Router.getInstance().inject(complain.getExtras(), target);
        // The comment is the sender name, a colon and the message: u11 and hello give "u11:
        // hello".
        assertEquals("u11: hello", target.comment);
        assertEquals(2, target.type);
        // The id joins 5, the sender id 11 and the message id 1 with underscores; 5 is the id
        // carried by both the episode and the ticket.
        assertEquals("5_11_1", target.id);
    }

    @Test
    public void aTapShowsTheHiddenBarsAgain() throws Exception {
        LiveActivity page = openRoom();
        waitUntil(() -> page.barPresenter != null);
        // a hidden bottom bar counts as hidden, so a tap shows it again
        page.bottomBar.setVisibility(View.GONE);
        // Visibility is judged from the bar itself, so setting GONE on it counts as hidden.
        assertFalse(page.bottomBar.isVisible());
        page.barPresenter.toggleBar();
        assertEquals(View.VISIBLE, page.bottomBar.rootView.getVisibility());
        // and later taps hide, show and hide them again
        for (int tap = 0; tap < 3; tap++) {
            // Starting from visible, three taps go hidden, shown, hidden, ending at GONE.
            page.barPresenter.toggleBar();
        }
        assertEquals(View.GONE, page.bottomBar.rootView.getVisibility());
    }

    /**
     * Collects a view tree's text depth-first: a TextView gives its text, a group joins its
     * children's text with each followed by '|', and any other view gives an empty string.
     */
    static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }
}
