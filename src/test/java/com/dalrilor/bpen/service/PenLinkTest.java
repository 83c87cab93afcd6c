/*
 * Drives the connect handshake and the pen's answer packets through FakePen and checks both
 * directions: what the app writes back to the pen, and which callback events it records, in order.
 */
package com.dalrilor.bpen.service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pen link as the app joins it (CurrentPenManager bound to BluetoothLEService): the connect handshake acks the pen
 * with the phone's clock, and the pen's device answers (battery, firmware, sync state, continue-to-use) reach the
 * app's pen callbacks, a continue-to-use answer also sending the pen its commands.
 */
@RunWith(RobolectricTestRunner.class)
public class PenLinkTest {
    FakePen pen;

    @Before
    public void connect() {
        pen = new FakePen();
    }

    @After
    public void close() {
        pen.close();
    }

    @Test
    public void handshakeAcksThePenWithThePhoneClock() {
        // The ack is six bytes: 0x00 0x04, then the phone's time in seconds, least significant
        // byte first, so bytes 10 20 30 40 hex read as 0x40302010. Sixty seconds of slack absorbs
        // the time between the ack and this check.
        pen.await(() -> pen.events.contains("connect " + FakePen.ADDRESS));
        byte[] ack = pen.written();
        assertEquals(6, ack.length);
        assertEquals(0x00, ack[0]);
        assertEquals(0x04, ack[1]);
        long seconds = (ack[2] & 0xffL) | (ack[3] & 0xffL) << 8 | (ack[4] & 0xffL) << 16 | (ack[5] & 0xffL) << 24;
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - seconds) < 60);
    }

    @Test
    public void deviceAnswersReachTheAppCallbacks() {
        // Each answer starts with 0x00 and a code, and the events come in the same order; the
        // model event follows the firmware answer without a packet of its own.
        pen.send(0x00, 3, 85);
        pen.send(0x00, 5, '1', '.', '2', '0');
        pen.send(0x00, 6, 40);
        pen.send(0x00, 17, 3);
        pen.send(0x00, 20);
        pen.send(0x00, 7, 2);
        pen.await(() -> pen.events.contains("continue fail"));
        assertEquals(Arrays.asList("connect " + FakePen.ADDRESS, "battery 85", "firmware 1.20", "model B2",
                "unsynced 0.4", "sync mode 3", "sync complete", "continue fail"), pen.events);
        assertEquals("1.20", BluetoothLEService.firmwareVersion);

        // the pen lets the user go on: the app confirms it and then sets the pen's sleep time to 15 minutes
        pen.send(0x00, 7, 1);
        pen.await(() -> pen.events.contains("continue ok"));
        // The confirmation is written first, and written keeps only the latest frame, so the test
        // waits for the second byte to turn 0x0B before comparing.
        pen.await(() -> pen.written()[1] == 0x0B);
        assertArrayEquals(FakePen.bytes(0x00, 0x0B, 15), pen.written());
    }
}
