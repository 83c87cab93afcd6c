package com.dalrilor.bpen.service;

import com.dalrilor.bpen.model.PointData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pen points from the bytes the pen notifies to the points the app's pen callbacks receive: real-time packets
 * (0x00 0x01), status packets split over several notifications (0x01, reassembled and acked per page), offline
 * batches (0x02); five-byte frames decoded to millimetres, pressure, paper type and 64-bit page id; packets too
 * short or out of the assembler's range dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class PenPointStreamTest {
    static final float MM = 0.021167F;
    FakePen pen;

    @Before
    public void connect() {
        pen = new FakePen();
    }

    @After
    public void close() {
        pen.close();
    }

    static void assertPoint(PointData p, int rawX, int rawY, int press, long page, int paper, boolean strokeStart) {
        assertEquals(rawX * MM, p.get_x(), 1e-4);
        assertEquals(rawY * MM, p.get_y(), 1e-4);
        assertEquals(press, p.getPress());
        assertEquals(page, p.getPage_id());
        assertEquals(paper, p.getPaper_type());
        assertEquals(strokeStart, p.isStroke_start());
    }

    @Test
    public void realTimePacketIsDecodedToPoints() {
        // paper type 5 on page 0x01020304, high page half 1, two points of one stroke, the packet counter
        pen.send(0x00, 0x01, 5, 0x04, 0x03, 0x02, 0x01, 26, 0x01, 0, 0, 0,
                0x40, 0x08, 0x01, 0x03, 0x02, 0x50, 0x0C, 0x01, 0x03, 0x02, 0x07);
        pen.await(() -> pen.realTime.size() == 2);
        assertPoint(pen.realTime.get(0), 16450, 257, 0x40, 0x101020304L, 5, true);
        assertPoint(pen.realTime.get(1), 16451, 257, 0x50, 0x101020304L, 5, false);
    }

    @Test
    public void splitStatusPacketIsAssembledAndAcked() {
        // 25 bytes of frames: paper 3 on page 0x2010, then four points, the fourth frame split over both packets
        pen.send(0x01, 9, 0, 2, 3, 0x10, 0x20, 0, 0, 0x60, 0x08, 0x01, 0x03, 0x02, 0x61, 0x11, 0x02, 0x05, 0x04, 0x62);
        pen.send(0x00, 3, 50);
        pen.await(() -> pen.events.contains("battery 50"));
        assertTrue(pen.batch.isEmpty());
        assertArrayEquals(FakePen.bytes(0x01, 9, 0x01, 0, 0, 0), pen.written());

        pen.send(0x01, 9, 1, 2, 0x21, 0x03, 0x07, 0x06, 0x63, 0x25, 0x03, 0x07, 0x06);
        pen.await(() -> pen.batch.size() == 4);
        assertArrayEquals(FakePen.bytes(0x01, 9, 0x03, 0, 0, 0), pen.written());
        assertPoint(pen.batch.get(0), 16450, 257, 0x60, 0x2010, 3, true);
        assertPoint(pen.batch.get(1), (1 << 14) | (2 << 6) | 4, (4 << 7) | 2, 0x61, 0x2010, 3, true);
        assertPoint(pen.batch.get(2), (1 << 14) | (3 << 6) | 8, (6 << 7) | 3, 0x62, 0x2010, 3, false);
        assertPoint(pen.batch.get(3), (1 << 14) | (3 << 6) | 9, (6 << 7) | 3, 0x63, 0x2010, 3, false);
    }

    @Test
    public void singlePacketStatusPageIsDelivered() {
        // a page of one packet: paper 3 on page 0x2010, then two points
        pen.send(0x01, 9, 0, 1, 3, 0x10, 0x20, 0, 0, 0x60, 0x08, 0x01, 0x03, 0x02, 0x61, 0x11, 0x02, 0x05, 0x04);
        pen.await(() -> pen.batch.size() == 2);
        assertPoint(pen.batch.get(0), 16450, 257, 0x60, 0x2010, 3, true);
        assertPoint(pen.batch.get(1), (1 << 14) | (2 << 6) | 4, (4 << 7) | 2, 0x61, 0x2010, 3, true);
    }

    @Test
    public void statusPageWithoutTimestampFrameIsStampedWithTheCurrentSecond() {
        long now = System.currentTimeMillis() / 1000;
        pen.send(0x01, 9, 0, 1, 3, 0x10, 0x20, 0, 0, 0x60, 0x08, 0x01, 0x03, 0x02);
        pen.await(() -> !pen.batch.isEmpty());
        assertEquals(now, pen.batch.get(0).getTime_stamp(), 5);
    }

    @Test
    public void shortAndOutOfRangePacketsAreDropped() {
        byte[] handshakeAck = pen.written();
        pen.send(0x01, 9, 0);
        pen.send(0x01, 9, 64, 65, 3, 0x10, 0x20, 0, 0);
        pen.send(0x01, 9, 32, 33, 3, 0x10, 0x20, 0, 0, 0x60, 0x08, 0x01, 0x03, 0x02, 0x61, 0x10, 0x02, 0x05, 0x04, 0x62);
        pen.send(0x03, 9, 0, 1, 0x60, 0x08, 0x01, 0x03, 0x02);
        pen.send(0x00, 3, 50);
        pen.await(() -> pen.events.contains("battery 50"));
        assertTrue(pen.batch.isEmpty());
        assertArrayEquals(handshakeAck, pen.written());
    }

    @Test
    public void offlineBatchOnANewHighPageHalfTakesThatHalf() {
        // the same low page half 0x55 under high halves 1, then 2
        pen.send(0x02, 0x01, 7, 0x55, 0, 0, 0, 26, 0x01, 0, 0, 0, 0x41, 0x08, 0x01, 0x03, 0x02);
        pen.send(0x02, 0x01, 7, 0x55, 0, 0, 0, 26, 0x02, 0, 0, 0, 0x42, 0x0C, 0x01, 0x03, 0x02);
        pen.await(() -> pen.batch.size() == 2);
        assertEquals(0x100000055L, pen.batch.get(0).getPage_id());
        assertEquals(0x200000055L, pen.batch.get(1).getPage_id());
    }

    @Test
    public void offlineBatchKeepsPenPointsAndStartsAStrokeOnAFreshBatch() {
        // paper 7 on page 0x55, a time stamp, two points with the same stroke bits, a reserved frame
        pen.send(0x02, 0x01, 7, 0x55, 0, 0, 0, 27, 0x10, 0, 0, 0x60,
                0x41, 0x08, 0x01, 0x03, 0x02, 0x42, 0x0C, 0x01, 0x03, 0x02, 28, 0, 0, 0, 0);
        // same stroke bits again: a batch marked 0 starts a stroke with its first point, one marked 1 goes on
        pen.send(0x02, 0x00, 0x43, 0x10, 0x01, 0x03, 0x02);
        pen.send(0x02, 0x01, 0x44, 0x14, 0x01, 0x03, 0x02);
        pen.await(() -> pen.batch.size() == 4);
        assertPoint(pen.batch.get(0), 16450, 257, 0x41, 0x55, 7, true);
        assertPoint(pen.batch.get(1), 16451, 257, 0x42, 0x55, 7, false);
        assertPoint(pen.batch.get(2), 16452, 257, 0x43, 0x55, 7, true);
        assertPoint(pen.batch.get(3), 16453, 257, 0x44, 0x55, 7, false);
        assertFalse(pen.batch.get(1).isIs_last());
    }
}
