/*
 * Wires a live Callback to a stub BaseEngine, hands the engine to a MessagePresenter and records
 * what its listener receives. Ban and unban commands and top and @ messages are checked as
 * immediate listener events, in order. The chat list arrives later in batches, so the test polls
 * for it. Finally, pause and resume switch the list between the teacher-only view and the full
 * one.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Callback;
import com.vallenix.android.module.video.engine.EngineConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogInitializer;
import unnamed.MessageListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The live room's chat: messages from the room reach the chat view's list in batches, a top message and an @ message
 * are shown at once, the room's ban state reaches the input, and the teacher-only view leaves out user type 2.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePresenterTest {

    /**
     * Holds the latest list given to the view; it is replaced on every batch.
     */
    List<Message> shown;
    /**
     * Immediate listener events in the order they arrive.
     */
    final List<String> events = new ArrayList<>();

    final MessageListener view = new MessageListener() {
        public View getView() { return null; }
        public void setMessages(List<Message> messages) { shown = messages; }
        public void showTopMessage(Message message) { events.add("top " + message.getContent()); }
        public void showAtMessage(Message message) { events.add("at " + message.getContent()); }
        public void setChatBanned(boolean banned) { events.add("banned " + banned); }
    };

    /**
     * Builds a chat payload whose sender id is 10 plus the message id. The extra text is spliced
     * in as more JSON fields, such as message_type or at_feature.
     */
    static byte[] chat(long id, int userType, String extra) {
        return ("{\"message_id\":" + id + ",\"chat_message\":\"m" + id + "\",\"user\":{\"id\":" + (10 + id)
                + ",\"type\":" + userType + "}" + extra + "}").getBytes();
    }

    @Test
    public void chatReachesTheView() throws InterruptedException {
        LogInitializer.init(RuntimeEnvironment.getApplication(), false);
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Callback callback = new Callback(new Handler(Looper.getMainLooper()), EngineConstant.VIDEO_TYPE_LIVE);
        BaseEngine engine = new BaseEngine() {
            public void dispose() { }
            public int getSpeechOutputLevel(int limit) { return 0; }
        };
        engine.setCallback(callback);
        callback.onRoomInfo("{\"room_id\":7,\"userCount\":3}".getBytes());

        MessagePresenter presenter = new MessagePresenter(owner, engine);
        presenter.addListener(view);
        ShadowLooper.idleMainLooper();
        // Before any ban, the unbanned state reaches the view twice.
        assertEquals("[banned false, banned false]", events.toString());
        // The emitter is awaited by sleeping alone, up to 500 rounds of 10 ms, before any messages
        // are sent.
        for (int i = 0; i < 500 && presenter.messageEmitter == null; i++) {
            Thread.sleep(10);
        }

        events.clear();
        callback.onAllUserBanned();
        callback.onChatMessageReceived(chat(1, 1, ""));
        callback.onChatMessageReceived(chat(2, 2, ""));
        // message_type 1 marks m3 as a top message.
        callback.onChatMessageReceived(chat(3, 1, ",\"message_type\":1"));
        callback.onSystemMessage("class starts".getBytes());
        // at_feature 2 makes m4 an @ message.
        callback.onChatMessageReceived(chat(4, 2, ",\"at_feature\":2"));
        callback.onAllUserUnBanned();
        ShadowLooper.idleMainLooper();
        assertEquals("[banned true, top m3, at m4, banned false]", events.toString());

        // Polls for up to about 5 seconds, idling the looper each round, until all five messages
        // are listed.
        for (int i = 0; i < 500 && shown.size() < 5; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<String> texts = new ArrayList<>();
        for (Message message : shown) {
            texts.add(message.getContent());
        }
        // The system message keeps its place among the chat messages.
        assertEquals("[m1, m2, m3, class starts, m4]", texts.toString());

        presenter.pause();
        assertTrue(presenter.isPaused());
        // While paused, the list drops the two user-type-2 messages, m2 and m4, leaving 3 of 5;
        // index 1 of the stored list is m2.
        assertEquals(3, shown.size());
        assertFalse(shown.contains(presenter.normalMessages.toList().get(1)));
        presenter.resume();
        assertEquals(5, shown.size());
    }
}
