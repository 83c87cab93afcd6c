/*
 * Feeds raw byte payloads into the live room's Callback and checks what reaches a registered
 * EngineCallback. Parsing happens on the calling thread, so a malformed event throws at once.
 * Delivery is posted to the main-looper handler and arrives only when that looper is idled. After
 * release() nothing more is delivered.
 */
package com.vallenix.android.module.video.engine;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room's engine events and chat: each is parsed by its type and handed to the room's screens on the main
 * thread, until the room is released.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackEventTest {

    /**
     * Every delivered object in arrival order, so the indexes checked below follow the order of
     * the calls that produced a delivery.
     */
    final List<Object> received = new ArrayList<>();
    Callback callback;

    @Before
    public void setUp() {
        LogInitializer.init(RuntimeEnvironment.getApplication(), false);
        // Deliveries are posted through this main-looper handler, which is why nothing arrives
        // until the looper is idled.
        callback = new Callback(new Handler(Looper.getMainLooper()), EngineConstant.VIDEO_TYPE_LIVE);
        callback.addCallback(new EngineCallback() {
            public void onRoomEvent(RoomEvent event) { received.add(event); }
            public void onSystemMessage(Message message) { received.add(message); }
            public void onChatMessagedReceived(Message message) { received.add(message); }
            // Only the loss rate is kept, so a Float entry marks the statistics delivery.
            public void onNetStatistics(int q, float lossRate, int rtt, int up, int down) { received.add(lossRate); }
        });
    }

    @Test
    public void eventsAndMessagesReachTheScreensParsedByType() {
        // Type 3 becomes a BszxRoomEvent whose elapsedTime is taken from lapsed_time, 12.
        callback.onRoomEvent("{\"type\":3,\"action\":1,\"extra\":\"1\",\"lapsed_time\":12}".getBytes());
        // Type 4 carries a JSON string in extra, which is parsed again into the lottery data:
        // activityId 9, status 2.
        callback.onRoomEvent("{\"type\":4,\"extra\":\"{\\\"activityId\\\":9,\\\"status\\\":2}\"}".getBytes());
        callback.onSystemMessage("class is over".getBytes());
        // A JSON null chat payload delivers nothing, so these six calls give five entries.
        callback.onChatMessageReceived("null".getBytes());
        callback.onChatMessageReceived("{\"message_id\":2,\"chat_message\":\"hi\",\"at_feature\":1,\"at_target_users\":[{\"id\":8}]}".getBytes());
        // A loss value of 64 is delivered as 0.25f, the value checked below.
        callback.onNetStatistics(20, 64, 30, 1, 1);
        try {
            // A JSON array is rejected during parsing, on the calling thread, with
            // JsonParseException.
            callback.onRoomEvent("[]".getBytes());
            fail("an event that is not an object");
        } catch (JsonParseException expected) {
        }
        // Empty so far: every delivery is still waiting on the main looper.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, received.size());
        assertEquals(12, ((RoomEvent.BszxRoomEvent) received.get(0)).elapsedTime);
        RoomEvent lottery = (RoomEvent) received.get(1);
        assertFalse(lottery instanceof RoomEvent.BszxRoomEvent);
        assertEquals(9, lottery.getLottery().activityId);
        assertEquals(RoomEvent.LotteryData.STATUS_RESULT, lottery.getLottery().status);
        Message system = (Message) received.get(2);
        assertEquals(Message.MESSAGE_TYPE_ADMIN, system.getMessageType());
        assertEquals("class is over", system.getContent());
        Message chat = (Message) received.get(3);
        assertEquals("hi", chat.getContent());
        assertTrue(chat.isAtSomebody(8));
        assertFalse(chat.isAtSomebody(5));
        assertEquals(0.25f, (Float) received.get(4), 0);

        // After release, a system message adds nothing, even once the looper runs.
        callback.release();
        callback.onSystemMessage("late".getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, received.size());
    }
}
