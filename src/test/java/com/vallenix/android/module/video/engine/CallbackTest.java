/*
 * Drives a live-type Callback on a main-looper handler with hand-built JSON byte payloads and
 * checks the RoomInfo it maintains. Before every test, setUp seeds a room with a teacher (id 1,
 * type 1) and an open-audio student (id 5, type 2), so both tests start from that state. The first
 * test runs one ordered sequence of user, queue, approve, mute, ban and cancel commands, and each
 * later assertion depends on the steps before it. The second test feeds question, answer, summary
 * and end commands keyed by question id.
 */
package com.vallenix.android.module.video.engine;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LogInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The live room's engine callbacks: each command from the room engine is parsed and applied to the room state
 * (users, mic queue and speakers, mute, ban, questions).
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    Callback callback;
    long setUpTime;

    @Before
    public void setUp() {
        // Taken before onRoomInfo so the student's speech start has a lower bound; the assertions
        // expect that start to be the arrival time minus speakerDuration.
        setUpTime = System.currentTimeMillis();
        LogInitializer.init(RuntimeEnvironment.getApplication(), false);
        callback = new Callback(new Handler(Looper.getMainLooper()), EngineConstant.VIDEO_TYPE_LIVE);
        // The assertions expect the first micStatusList entry to set micTime 300 and remain 120.
        // User 1 ends up as the teacher, and user 5 carries a 30,000 ms speaking duration.
        callback.onRoomInfo(("{\"room_id\":7,\"userCount\":10,\"micStatusList\":[{\"timer\":300,\"valid\":120},{\"timer\":9,\"valid\":9}],"
                + "\"speakingUserList\":[{\"id\":1,\"type\":1},{\"id\":5,\"type\":2,\"isAudioOpen\":1,\"speakerDuration\":30000}]}").getBytes());
    }

    /**
     * Builds minimal user JSON with the name "u" plus the id, e.g. id 8 gives name u8.
     */
    static byte[] user(int id) {
        return ("{\"id\":" + id + ",\"name\":\"u" + id + "\"}").getBytes();
    }

    @Test
    public void roomStateFollowsUserMicAndBanCommands() {
        RoomInfo room = callback.getRoomInfo();
        assertEquals(300, room.getMicTime());
        assertEquals(120, room.getMicTimeRemain());
        long now = System.currentTimeMillis();
        Speaker student = RoomInfoMaintainer.getSpeakerFromList(room.getSpeakingUserList(), 5);
        // With a speakerDuration of 30,000 ms, speakStart must fall between setUpTime − 30,000 and
        // now − 30,000.
        assertTrue(student.getSpeakStart() >= setUpTime - 30000 && student.getSpeakStart() <= now - 30000);

        callback.onUserEntered(user(8));
        callback.onUserQuitted(9);
        // An enter followed by a quit leaves the count at the room info's 10.
        assertEquals(10, room.getUserCount());

        callback.onMicrophoneQueueOpened(0, RoomInfo.MIC_MODE_FREE_MIC);
        callback.onMicrophoneApplied(user(8));
        // A second apply by the same user adds no duplicate, so the queue holds one entry.
        callback.onMicrophoneApplied(user(8));
        assertTrue(room.isMicrophoneQueueOpen());
        assertEquals(RoomInfo.MIC_MODE_FREE_MIC, room.getMicMode());
        assertEquals(1, room.getMicrophoneList().size());

        // Approval moves user 8 from the queue to the speakers with mic id 3. The flags give open
        // audio and audio permission but no video permission.
        callback.onMicrophoneApproved(user(8), 3, true, false, true, false);
        assertTrue(room.getMicrophoneList().isEmpty());
        Speaker approved = RoomInfoMaintainer.getSpeakerFromList(room.getSpeakingUserList(), 8);
        assertEquals(3, approved.getMicId());
        assertTrue(approved.isAudioOpen() && approved.hasAudioPermission() && !approved.hasVideoPermission());

        // User id 0 acts on every speaker: both 8 and 5 lose open audio, and 8 also loses audio
        // permission. The later unmute of 8 reopens only that speaker.
        callback.onMuteMic(0, true);
        assertFalse(approved.isAudioOpen() || approved.hasAudioPermission() || student.isAudioOpen());
        callback.onMuteMic(8, false);
        assertTrue(approved.isAudioOpen() && !student.isAudioOpen());

        callback.onUserBanned(1, 5, 10);
        // A repeated ban of user 5 still leaves one entry, and it removes that speaker's audio
        // permission until the unban.
        callback.onUserBanned(1, 5, 10);
        assertEquals(1, room.getBannedUserList().size());
        assertFalse(student.hasAudioPermission());
        callback.onUserUnBanned(1, 5);
        assertTrue(room.getBannedUserList().isEmpty());
        assertTrue(student.hasAudioPermission());

        // a speaker who queues again is first taken out of the queue, then off the mic
        callback.onMicrophoneApplied(user(8));
        // The first cancel only takes user 8 out of the queue, so the speakers stay at 1, 5 and 8;
        // the second cancel takes 8 off the mic.
        callback.onMicrophoneCanceled(8);
        assertTrue(room.getMicrophoneList().isEmpty());
        assertEquals(3, room.getSpeakingUserList().size());
        callback.onMicrophoneCanceled(8);
        assertEquals(2, room.getSpeakingUserList().size());
        // Closing the queue sets mode CLOSE, empties the queue and leaves only the teacher, id 1,
        // speaking.
        callback.onMicrophoneQueueClosed();
        assertFalse(room.isMicrophoneQueueOpen());
        assertEquals(RoomInfo.MIC_MODE_CLOSE, room.getMicMode());
        assertTrue(room.getMicrophoneList().isEmpty());
        assertEquals(1, room.getSpeakingUserList().size());
        assertEquals(1, room.getTeacherId());
    }

    @Test
    public void questionsAnswersAndSummariesMatchTheCurrentQuestion() {
        RoomInfo room = callback.getRoomInfo();
        // An answer to question 4 arrives before question 5 starts; once 5 is added, getMyAnswer
        // is null.
        callback.onMyAnswer("{\"questionId\":4,\"selectedOptions\":[1]}".getBytes());
        callback.onAddQuestion("{\"questionId\":5,\"type\":1,\"correctOptions\":[2,0]}".getBytes());
        assertNull(room.getMyAnswer());
        assertTrue(room.getQuestion().isAnswering());
        // Correct options are compared regardless of order: [2,0] matches {0,2}, while the subset
        // {0} does not.
        assertTrue(room.getQuestion().isCorrectAnswer(new int[]{0, 2}));
        assertFalse(room.getQuestion().isCorrectAnswer(new int[]{0}));

        // Summaries and ends for question 4 are ignored because the current question is 5.
        callback.onAnswerSummary("{\"questionId\":4,\"answerSummary\":{\"attendStudents\":3}}".getBytes());
        assertNull(room.getQuestion().getAnswerSummary());
        callback.onAnswerSummary("{\"questionId\":5,\"answerSummary\":{\"attendStudents\":30}}".getBytes());
        assertEquals(30, room.getQuestion().getAnswerSummary().attendStudents);
        callback.onEndQuestion(4);
        assertTrue(room.getQuestion().isAnswering());
        callback.onEndQuestion(5);
        assertTrue(room.getQuestion().isAnswerEnd());
    }
}
