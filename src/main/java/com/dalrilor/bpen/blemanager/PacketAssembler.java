/*
 * Reassembles a page of data sent as numbered packets into one buffer, acknowledges the packets,
 * and decodes the buffer as 5-byte records once every packet of the page has arrived.
 * receivePacket is the entry point. It records each arrival in a bitmask and copies each payload
 * into a 16-byte slot chosen by packet index. Depending on Constants.ackmode it either sends the
 * acknowledgement through the callback or keeps it in ackFrame. A complete page goes to
 * notifyPoints, which hands points to the delegate, or, when ackmode is 2, to notifyModelPoints,
 * which saves records through PenStoreWriter. All methods share the public fields, so packets are
 * meant to be fed one at a time.
 */
package com.dalrilor.bpen.blemanager;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dalrilor.bpen.callback.DataCallback;
import com.dalrilor.bpen.common.ByteCodec;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.common.PenStoreWriter;
import com.dalrilor.bpen.decode.LegacyPenDecoder;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.PenRecord;
import com.dalrilor.bpen.model.PointData;

import java.util.ArrayList;
import java.util.List;

public class PacketAssembler {

    public DataCallback ackCallback;
    public BlueDelegate delegate;
    /**
     * Bit n is set once the packet with index n of the current page has arrived. This limits a
     * page to 64 packets.
     */
    public long receivedMask = 0L;
    public int pageId = 0;
    public int lastPacketIndex = 0;
    public int dataLength = 0;
    public int lastPacketLength = 0;
    /**
     * Holds a copy of the latest acknowledgement when ackmode is non-zero, instead of sending it
     * at once.
     */
    public byte[] ackFrame = null;
    /**
     * Page that was last delivered or saved. It stops the same page from being emitted twice.
     */
    public int lastPageId = -1;
    /**
     * Each packet index owns a 16-byte slot here, so index 3 writes from offset 48.
     */
    public byte[] dataBuffer = new byte[512];

    public PacketAssembler(Context context, DataCallback callback, BlueDelegate delegate) {
        this.ackCallback = callback;
        this.delegate = delegate;
    }

    /**
     * Header layout: byte 0 is echoed back, byte 1 is the page id, byte 2 is the packet index,
     * byte 3 is the packet count, and the payload starts at byte 4.
     */
    @RequiresApi(api = 26)
    public void receivePacket(byte[] packet) {
        if (packet == null || packet.length < 4) {
            return;
        }
        byte[] ack = new byte[6];
        ack[0] = packet[0];
        ack[1] = packet[1];
        int pageId = ByteCodec.toUnsigned(packet[1]);
        int packetIndex = ByteCodec.toUnsigned(packet[2]);
        int packetCount = ByteCodec.toUnsigned(packet[3]);
        // Drops packets whose index cannot fit in the mask, or whose payload would run past the
        // 512-byte buffer.
        if (packetIndex >= Long.SIZE || packetIndex * 16 + (packet.length - 4) > dataBuffer.length) {
            return;
        }
        // A new page id discards progress on the previous page, including any part of it still
        // missing.
        if (pageId != this.pageId) {
            this.receivedMask = 0;
            this.pageId = pageId;
            this.lastPacketIndex = 0;
            dataLength = 0;
        }
        receivedMask |= 1L << packetIndex;
        // The acknowledgement carries the running mask after the two echoed header bytes, so the
        // sender can see which packets arrived.
        ByteCodec.copyInto(ack, ByteCodec.toBytes(receivedMask), 2);
        System.arraycopy(packet, 4, dataBuffer, packetIndex * 16, packet.length - 4);
        //  Populate data length from the last packet.
        if (packetIndex > packetCount -2 || lastPacketIndex + 1 != packetIndex){
            if (packetIndex == packetCount - 1) {
                lastPacketLength =  packet.length - 4;
            }
            if (Constants.ackmode != 0) {
                ackFrame = new byte[6];
                System.arraycopy(ack, 0, ackFrame, 0, 6);
            }else{
                ackCallback.sendAck(ack);
            }
        }else if(packetCount == 1){
            if (Constants.ackmode != 0){
                ackFrame = new byte[6];
                System.arraycopy(ack, 0, ackFrame, 0, 6);
            }else{
                ackCallback.sendAck(ack);
            }
        }

        //  Check if all packets have received.
        if (receivedMask == ((1L << packetCount) - 1)) {
            if (packetCount >= 1) {
                if (Constants.ackmode == 2){
                    notifyModelPoints(packetCount);
                }else {
                    notifyPoints(packetCount);
                }
            }
        }
        // Kept for the next call's sequence check.
        lastPacketIndex = packetIndex;
    }
    /**
     * Example: 3 packets with a final payload of 10 bytes give 2*16+10=42 bytes. That is eight
     * records at offsets 0 to 35, and the last 2 bytes are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void notifyPoints(int packetCount){
        dataLength = Math.min((packetCount - 1) * 16 + lastPacketLength, dataBuffer.length);
        List<PointData> modelList = new ArrayList<>();
        // Records with no timestamp inherit the last positive one seen, starting from the current
        // time in seconds.
        long oldtimestamp = System.currentTimeMillis() / 1000;
        long timestamp = 0;
        for (int i = 0; i <= dataLength - 5; i += 5) {
            PointData model = LegacyPenDecoder.decodePoint(dataBuffer, i);
            PointData model1 = new PointData(model.getPaper_type(), model.getPage_id(), model.get_x(), model.get_y(), model.getPress(), model.isStroke_start(), model.getTime_stamp(), false);
            if (model.getTime_stamp() > 0) {
                timestamp = model.getTime_stamp();
                oldtimestamp = timestamp;
            } else {
                timestamp = oldtimestamp;
            }
            // Each point at or above the minimum pressure is added after a marker entry with zero
            // coordinates, zero pressure and its last flag set to true.
            if (model.getPress() >= Constants.MIN_PRESSURE_VALUE) {
                PointData lastmodel = new PointData(model.getPaper_type(), model.getPage_id(), 0, 0, 0, false, model1.getTime_stamp(), true);
                modelList.add(lastmodel);
                modelList.add(model1);
            }
        }
        // Every entry ends up with the same final timestamp, narrowed to int.
        for (int m = 0;m<modelList.size();m++){
            modelList.get(m).setTime_stamp((int) timestamp);
        }
        // lastPageId is updated even when no points qualified, so a repeat of this page is not
        // emitted.
        if( lastPageId != pageId){
            lastPageId = pageId;
            if (modelList.size()>0) {
                delegate.notifyBatchPointData( modelList);
            }
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void notifyModelPoints(int packetCount) {
        // Decodes the same way as notifyPoints but builds PenRecord objects and saves them instead
        // of notifying the delegate.
        dataLength = Math.min((packetCount - 1) * 16 + lastPacketLength, dataBuffer.length);
        List<PenRecord> modelList = new ArrayList<>();
        long oldtimestamp = System.currentTimeMillis() / 1000;
        long timestamp = 0;
        for (int i = 0; i <= dataLength - 5; i += 5) {
            PenRecord model = LegacyPenDecoder.decodeRecord(dataBuffer, i);
            PenRecord model1 = new PenRecord(model.getPaperType(), model.getPageId(), model.getX(), model.getY(), model.getPress(), model.isStrokeStart(), model.getTimeStamp(), false);
            if (model.getTimeStamp() > 0) {
                timestamp = model.getTimeStamp();
                oldtimestamp = timestamp;
            } else {
                timestamp = oldtimestamp;
            }
            if (model.getPress() >= Constants.MIN_PRESSURE_VALUE) {
                PenRecord lastmodel = new PenRecord(model.getPaperType(), model.getPageId(), 0, 0, 0, false, model1.getTimeStamp(), true);
                modelList.add(lastmodel);
                modelList.add(model1);
            }
        }
        for (int m = 0;m<modelList.size();m++){
            modelList.get(m).setTimeStamp((int) timestamp);
        }
        if( lastPageId != pageId){
            lastPageId = pageId;
            if (modelList.size()>0) {
                PenStoreWriter.saveRecords(modelList);
            }
        }

    }
}
