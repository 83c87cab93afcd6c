/*
 * Builds command frames for the pen, each with a two-byte header. The methods that return a byte
 * array leave sending to the caller. respond and resumeUse send at once, through
 * BluetoothLEService.sendCommandFor with the service they are given.
 */
package com.dalrilor.bpen.common;

import android.content.Context;

import com.dalrilor.bpen.service.BluetoothLEService;

/**
 * Command frames the app writes to the pen: 0x00, a command code, then its payload.
 */
public class DeviceCommands {
    public static final byte CMD_ACK = 0x04;
    public static final byte CMD_CONTINUE_USE = 0x07;
    public static final byte CMD_SLEEP_TIME = 0x0B;
    // asks the pen to restart into its DFU bootloader (advertising on its address + 1)
    public static final byte CMD_ENTER_DFU = 0x0C;

    /**
     * The ack sent once notifications are on; it carries the phone's clock in seconds so the pen
     * can stamp its points.
     */
    public static byte[] buildAck(Context context) {
        // Six bytes: the header plus four clock bytes. copyInto keeps only the low four of the
        // eight little-endian bytes, so the seconds count goes out as an unsigned 32-bit value.
        byte[] ack = new byte[6];
        ack[0] = 0x00;
        ack[1] = CMD_ACK;
        ByteCodec.copyInto(ack, ByteCodec.toBytes(System.currentTimeMillis() / 1000), 2);
        return ack;
    }

    /**
     * Answers the pen's request (code 4) with the given text.
     */
    public static void respond(BluetoothLEService service, String text) {
        // A null text sends the header alone; getBytes uses the platform default charset, which is
        // UTF-8 on Android.
        byte[] payload = text == null ? new byte[0] : text.getBytes();
        byte[] data = new byte[2 + payload.length];
        data[0] = 0x00;
        data[1] = CMD_ACK;
        System.arraycopy(payload, 0, data, 2, payload.length);
        BluetoothLEService.sendCommandFor(service, data);
    }

    public static void resumeUse(BluetoothLEService service) {
        BluetoothLEService.sendCommandFor(service, new byte[]{0x00, CMD_CONTINUE_USE, 0x01});
    }

    public static byte[] sleepTime(int minutes) {
        // Minutes travel in one byte, so only values from 0 to 255 arrive unchanged.
        return new byte[]{0x00, CMD_SLEEP_TIME, ByteCodec.toByte(minutes)};
    }

    public static byte[] enterDfu() {
        return new byte[]{0x00, CMD_ENTER_DFU, 0x01};
    }
}
